/*
 * Converts between the API's date strings (INPUT_DATE_FORMAT, usually read as UTC), epoch millis
 * and display strings. Most methods build a fresh SimpleDateFormat on each call. Parse failures
 * end as null, 0 or true instead of exceptions. "Today" and "tomorrow" checks run in the device's
 * local time zone.
 */
package apploading.android.utils;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public class DateUtils {

    public static final String DATE_FORMAT = "dd/MM/yy";
    public static final String HOUR_FORMAT = "HH:mm";

    /**
     * Compares calendar fields in the local zone, so any time of day on the next local day counts.
     * Month and year rollovers are handled by Calendar.add.
     */
    private static boolean isTomorrow(long dateAsMillis) {
        Calendar tomorrow = Calendar.getInstance();

        Calendar dateToCompare = Calendar.getInstance();
        dateToCompare.setTimeInMillis(dateAsMillis);

        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        return tomorrow.get(Calendar.YEAR) == dateToCompare.get(Calendar.YEAR) && tomorrow.get(Calendar.MONTH) == dateToCompare.get(Calendar.MONTH)
                && tomorrow.get(Calendar.DAY_OF_MONTH) == dateToCompare.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Parses in the device's default zone, not UTC. Any parse failure counts as past.
     */
    public static boolean isPastDate(String date) {
        try {
            final SimpleDateFormat inputFormat = new SimpleDateFormat(Constants.INPUT_DATE_FORMAT, Locale.getDefault());
            return inputFormat.parse(date).before(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Takes an INPUT_DATE_FORMAT string. Unparseable input becomes 0 and is therefore not today.
     */
    public static boolean isToday(String date) {
        return android.text.format.DateUtils.isToday(getMillisFromDate(date));
    }

    /**
     * Returns null when the string cannot be parsed. Otherwise it gives only the date, in the
     * device locale's long form.
     */
    public static String getFormattedDate(Context context, String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(Constants.INPUT_DATE_FORMAT, Locale.getDefault());
        Date date = null;
        try {
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC")); //TODO pasar formato fecha a generic?
            date = inputFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(context);
        return dateFormat.format(date);
    }

    @Nullable
    private static String getDataFromInput(String dateString, SimpleDateFormat outputFormat) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(Constants.INPUT_DATE_FORMAT, Locale.getDefault());
        Date date = null;
        try {
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC")); //TODO pasar formato fecha a generic?
            date = inputFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (date != null) ? outputFormat.format(date) : null;
    }

    public static String getNotificationDateFormat(String dateString) {
        // Output uses the device's default zone, so an input of 17:29:52 UTC reads "17:29" on a
        // UTC device and "19:29" at UTC+2.
        return getDataFromInput(dateString, new SimpleDateFormat(DATE_FORMAT + " " + HOUR_FORMAT, Locale.getDefault()));
    }

    /**
     * Formats the instant in UTC, so it mirrors getMillisFromDate to whole seconds. Millis 0 gives
     * midnight of the epoch day.
     */
    public static String getDateFromMilliseconds(long milliseconds) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(Constants.INPUT_DATE_FORMAT, Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC")); //TODO pasar formato fecha a generic?

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);

        return inputFormat.format(calendar.getTime());
    }

    /**
     * Null and unparseable strings both return 0, which isToday and the planner header treat as an
     * ordinary long-past instant.
     */
    public static long getMillisFromDate(String date) {
        if (date == null) return 0;
        SimpleDateFormat inputFormat = new SimpleDateFormat(Constants.INPUT_DATE_FORMAT, Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC")); //TODO pasar formato fecha a generic?
        long timeInMillis = 0;
        try {
            timeInMillis = inputFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

    /**
     * Reads the date as UTC midnight. Any failure gives 0.
     */
    public static long getMillisFromDateWithoutHours(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(Constants.INPUT_DATE_NO_HOURS_FORMAT, Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC")); //TODO pasar formato fecha a generic?
        long timeInMillis = 0;
        try {
            timeInMillis = inputFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

    /**
     * Uses the default zone and locale, not UTC.
     */
    public static String getFormattedStringFromDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(Constants.INPUT_DATE_FORMAT);
        return format.format(date);
    }

    /**
     * Full weekday name in the default locale. 0 gives today and 1 gives tomorrow.
     */
    public static String getDayNameFromNow(int addDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        Date theDate = calendar.getTime();
        java.text.DateFormat dateFormat = new SimpleDateFormat("EEEE");
        return dateFormat.format(theDate);
    }

    /**
     * Integer division truncates. 5,400,000 ms gives 90 minutes, shown as "1h 30m", and a negative
     * 90 minutes gives "-1h -30m".
     */
    public static String getHoursDifference(Date finalDate, Date initialDate) {
        // Calculate difference in milliseconds
        long diff = finalDate.getTime() - initialDate.getTime();

        long diffMinutes = diff / 1000 / 60;
        return String.format("%s%s %s%s", diffMinutes / 60, "h", diffMinutes % 60, "m");
    }

    public static String getPlannerHeaderDate(String date) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault());
        // Checks in order: today, tomorrow, then a weekday-day-month label. An unparseable date
        // skips the first two and yields null from getDataFromInput.
        return (android.text.format.DateUtils.isToday(getMillisFromDate(date))) ? "Hoy" : (isTomorrow(getMillisFromDate(date))) ? "Mañana" : getDataFromInput(date, dateFormat);
    }

    public static String getWidgetFormattedText(@NotNull Date date) {
        // kk counts hours 1 to 24, so five past midnight shows as "24:05".
        return new SimpleDateFormat("dd/MM   kk:mm").format(date);
    }
}
