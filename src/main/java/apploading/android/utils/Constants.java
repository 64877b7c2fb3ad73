/*
 * Shared string and number constants for date patterns, push payload keys, display units, limits
 * and bundle or widget keys, read by the utilities and screens.
 */
package apploading.android.utils;

public class Constants {

    /*API RELATED*/
    public static final String HTTP = "http";
    public static final String POINT = "point";
    public static final String PLATFORM = "ANDROID";
    public static final String PUSH_KEY_ALARM_ID = "alarm";
    public static final String ON_PUSH_RECEIVED_FUNCTION_NAME = "onPushReceived";
    public static final String PRECIPITATION_DATE = "yyyy-MM-ddzHH:mm:ss"; //"2019-07-29z17:29:52"
    public static final String INPUT_DATE_NO_HOURS_FORMAT = "yyyy-MM-dd";
    /**
     * The wire date pattern that DateUtils parses and produces.
     */
    public static final String INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String HOURS_FORMAT = "HH:mm";
    public final static int NO_VALUE = -1;
    public static final String TEMPERATURE_UNIT = "\u00ba";
    public final static String MAX_WIND_UNIT = "km/h";
    /**
     * Upper limit on the number of alarms.
     */
    public static final int MAX_ALARM_AMOUNT = 5;

    /*PERSISTENCE RELATED*/
    public final static String ALARM_BUNDLE_KEY = "alarmBundle";

    /*WIDGET RELATED*/
    public static final String WIDGET_ID_KEY ="meteowidgetproviderwidgetid";
    public static final String MY_LOCATION = "myLocation";
}
