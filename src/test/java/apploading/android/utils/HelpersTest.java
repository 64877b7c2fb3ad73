/*
 * Checks BitmapUtils file writing, DateUtils hour formatting and two widget views under
 * Robolectric, using texts from the base class to read what a view shows.
 */
package apploading.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import apploading.android.testing.AppTestBase;

import java.io.File;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import widget.apploading.meteoclim.view.WidgetDayView;
import widget.apploading.meteoclim.view.WidgetStatView;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTestBase {

    @Test
    public void savedBitmapIsAPngOfTheSameSize() throws Exception {
        // Width and height differ (4 by 3) so a swap of the two dimensions would be caught.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);

        File file = BitmapUtils.saveBitmap(context(), bitmap, "snapshot.png");

        assertEquals("snapshot.png", file.getName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals(4, options.outWidth);
        assertEquals(3, options.outHeight);
        byte[] magic = new byte[4];
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            in.read(magic);
        }
        assertEquals("\u0089PNG", new String(magic, java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    @Test
    public void photoFilesAreNamedByFormatAndTimestamp() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

        // Without the timestamp flag the name is the base name plus the format's extension; with
        // it, an underscore and 14 digits are added; a null bitmap gives null.
        assertEquals("x.png", BitmapUtils.writePhotoFile(bitmap, "x", "meteo", BitmapUtils.PNG, false).getName());
        assertTrue(BitmapUtils.writePhotoFile(bitmap, "x", "meteo", BitmapUtils.JPEG, true).getName().matches("x_\\d{14}\\.jpeg"));
        assertEquals(null, BitmapUtils.writePhotoFile(null, "x", "meteo", BitmapUtils.PNG, false));
    }

    @Test
    public void hoursDifferenceIsShownInHoursAndMinutes() {
        // 5,400,000 ms is 90 minutes, shown as "1h 30m"; the later date is passed first.
        assertEquals("1h 30m", DateUtils.getHoursDifference(new Date(5_400_000L), new Date(0)));
    }

    @Test
    public void customViewsShowWhatTheyAreGiven() {
        WidgetDayView day = new WidgetDayView(context());
        // texts skips hidden and empty text views, so only the four given strings are expected.
        day.loadData(day.new WidgetDayItem("Today", null, "12º", "14º", "3º"));
        assertEquals(java.util.Arrays.asList("Today", "12º", "14º", "3º"), texts(day));

        WidgetStatView stat = new WidgetStatView(context());
        stat.loadData(stat.new WidgetStatItem(null, "12", null, "Lightning"));
        // Without a unit, the unit view is gone; given " Km", it shows next to the value and the
        // label.
        assertEquals(View.GONE, stat.findViewById(apploading.android.R.id.widget_stat_data_type).getVisibility());
        stat.loadData(stat.new WidgetStatItem(null, "12", " Km", "Lightning"));
        assertEquals(java.util.Arrays.asList("12", " Km", "Lightning"), texts(stat));
    }
}
