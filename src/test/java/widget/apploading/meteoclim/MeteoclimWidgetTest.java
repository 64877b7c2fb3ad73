/*
 * Renders MeteoclimWidget through Robolectric's AppWidgetManager shadow, replaced by HomeScreen so
 * that full and partial updates reach the views shown, then reads those inflated views. The tests
 * cover stored weather, missing weather, a refresh against the mock server that succeeds and one
 * that fails, wrapping of the alert arrows, and a resize. setUp stores the literals and makes
 * every full update inflate new views, so the tests call getViewFor again after any action instead
 * of keeping an earlier view. weather() supplies three days and three alerts whose values the
 * assertions trace.
 */
package widget.apploading.meteoclim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import apploading.android.R;
import apploading.android.testing.AppTestBase;
import apploading.domain.weather.Alert;
import apploading.domain.weather.Lightning;
import apploading.domain.weather.Precipitation;
import apploading.domain.weather.Weather;
import apploading.domain.weather.WeatherData;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Installs HomeScreen in place of the default AppWidgetManager shadow, for this test class only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeteoclimWidgetTest.HomeScreen.class)
public class MeteoclimWidgetTest extends AppTestBase {

    /**
     * Like a home screen: a full update replaces the widget's views, also when it names the
     * provider, and a partial update is applied onto the views shown. Robolectric's own shadow
     * leaves out both of these.
     */
    @Implements(AppWidgetManager.class)
    public static class HomeScreen extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Resolves every widget id of the provider and hands them to the id-array form, so an
            // update that names the provider replaces the views just as an update by id does.
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            // reapply runs the RemoteViews' actions on the view already shown instead of inflating
            // a new one, so views the update leaves alone keep their content.
            for (int id : appWidgetIds) views.reapply(context(), getViewFor(id));
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // The single-id form wraps the id in an array so both forms share one path.
            partiallyUpdateAppWidget(new int[] {appWidgetId}, views);
        }
    }

    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        storeLiterals();
        widgets = shadowOf(AppWidgetManager.getInstance(context()));
        // Each full update inflates fresh views, so a view fetched before an update may be stale
        // afterwards.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
    }

    private static Weather day(int max, int min, int wind, int icon) {
        // Only max, min, wind and icon are filled; the other fields are null.
        return new Weather(null, max, min, null, null, wind, null, null, null, icon);
    }

    private static WeatherData weather() {
        // Day 1 gives "14º", day 3's min gives "1º", day 2's wind gives "25km/h", the lightning
        // count 12 fills stat 2, and 0.0 precipitation gives "No rain expected".
        return new WeatherData(new Lightning(12), new Precipitation(null, 0.0),
                Arrays.asList(day(14, 3, 20, 1), day(12, 2, 25, 2), day(10, 1, 30, 3)),
                Arrays.asList(new Alert(2, 1, "Wind"), new Alert(5, 3, "Rain"), new Alert(7, 4, "Snow")), "Madrid");
    }

    private static String text(View widget, int id) {
        // The cast fails if the id does not belong to a TextView.
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void storedWeatherFillsTheWidget() {
        datastore().weatherData().put(weather());
        datastore().lastWidgetDataUpdate().put("17/12   10:00");

        // createWidget runs the provider's update, which fills the views from the datastore.
        View widget = widgets.getViewFor(widgets.createWidget(MeteoclimWidget.class, R.layout.meteoclim_widget));

        assertEquals(View.GONE, widget.findViewById(R.id.widget_empty_view).getVisibility());
        assertEquals("Today", text(widget, R.id.widget_day1_name));
        assertEquals("Tomorrow", text(widget, R.id.widget_day2_name));
        assertEquals("14º", text(widget, R.id.widget_day1_max_temperature));
        assertEquals("1º", text(widget, R.id.widget_day3_min_temperature));
        assertEquals("25km/h", text(widget, R.id.widget_day2_wind_data));
        assertEquals("12", text(widget, R.id.widget_stat2_data));
        assertEquals(" Km", text(widget, R.id.widget_stat2_data_type));
        assertEquals("No rain expected", text(widget, R.id.widget_stat1_data_error));
        // The location is shown with a trailing ", ".
        assertEquals("Madrid, ", text(widget, R.id.widget_location));
        assertEquals("Updated: 17/12   10:00", text(widget, R.id.txt_widget_update_text));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.img_widget_alert).getVisibility());
        // The default -1 tells a never-stored position apart from index 0, the first alert.
        assertEquals(0, datastore().widgetLastAlertPos().get(-1));
    }

    @Test
    public void withoutWeatherTheWidgetShowsTheError() {
        View widget = widgets.getViewFor(widgets.createWidget(MeteoclimWidget.class, R.layout.meteoclim_widget));

        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_empty_view).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.widget_days_container).getVisibility());
        assertEquals(context().getString(R.string.widget_error_message), text(widget, R.id.widget_empty_view_text));
    }

    @Test
    public void refreshFetchesAndStoresTheWeatherOfTheLastPosition() throws Exception {
        storeTerminal(7, "tok");
        // The stored "40.4|-3.7" is split into the latitude and longitude of the query expected
        // below.
        datastore().lastPositionSent().put("40.4|-3.7");
        route("/meteo/widget", 200, weather());
        View widget = widgets.getViewFor(widgets.createWidget(MeteoclimWidget.class, R.layout.meteoclim_widget));

        widget.findViewById(R.id.btn_widget_refresh).performClick();

        // The whole path is compared, so the query order and number format must match exactly.
        assertEquals("/meteo/widget?latitude=40.4&longitude=-3.7", takeRequest().getPath());
        waitFor(() -> datastore().weatherData().get() != null);
        assertEquals("Madrid", datastore().weatherData().get().getLocation());
    }

    @Test
    public void refreshFailureShowsTheErrorAndKeepsRefreshAndOpen() throws Exception {
        storeTerminal(7, "tok");
        datastore().lastPositionSent().put("40.4|-3.7");
        // No route is set, so the dispatcher answers the weather request with an immediate 404.
        int id = widgets.createWidget(MeteoclimWidget.class, R.layout.meteoclim_widget);

        widgets.getViewFor(id).findViewById(R.id.btn_widget_refresh).performClick();
        takeRequest();
        // The spinner going away marks the end of the failed refresh.
        waitFor(() -> widgets.getViewFor(id).findViewById(R.id.widget_empty_view_spinner).getVisibility() == View.GONE);

        View widget = widgets.getViewFor(id);
        assertEquals(context().getString(R.string.widget_error_message), text(widget, R.id.widget_empty_view_text));
        // performClick returns true only when a click handler runs, so this checks that refresh
        // and the wrapper still respond after the error.
        assertTrue(widget.findViewById(R.id.btn_widget_refresh).performClick());
        assertTrue(widget.findViewById(R.id.widget_wrapper).performClick());
    }

    @Test
    public void leftArrowFromTheFirstAlertWrapsToTheLastAndKeepsTheWeather() {
        datastore().weatherData().put(weather());
        int id = widgets.createWidget(MeteoclimWidget.class, R.layout.meteoclim_widget);

        // From alert index 0 of three, the left arrow wraps to the last index, 2.
        widgets.getViewFor(id).findViewById(R.id.img_widget_alert_left_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, datastore().widgetLastAlertPos().get(-1));
        // The day name still being shown means the arrow's update left the weather views in place.
        assertEquals("Today", text(widgets.getViewFor(id), R.id.widget_day1_name));
    }

    @Test
    public void lowWidgetHidesTheWindButKeepsTheDaysAndTheirWeather() {
        datastore().weatherData().put(weather());
        int id = widgets.createWidget(MeteoclimWidget.class, R.layout.meteoclim_widget);
        Bundle options = new Bundle();
        // This maximum height of 150 is what the provider is expected to save as
        // prefWidgetMaxSize.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 150);

        // The intent is handed straight to the provider's onReceive, as the system delivers an
        // options-changed broadcast.
        widgets.getAppWidgetProviderFor(id).onReceive(context(), new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));

        View widget = widgets.getViewFor(id);
        assertEquals(View.GONE, widget.findViewById(R.id.widget_day1_wind_data).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.widget_day3_wind_img).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_days_container).getVisibility());
        assertEquals("14º", text(widget, R.id.widget_day1_max_temperature));
        assertTrue(context().getSharedPreferences("wigetPreferences", 0).getInt("prefWidgetMaxSize", 0) == 150);
    }
}
