/*
 * Declares the app's persisted key-value settings as one method per key. Each @Preference names
 * the storage key, and the return type fixes the stored kind: strings for tokens and several
 * last-update markers, ints for positions and the current alarm id, booleans for flags, and object
 * entries for the terminal, literals and weather data.
 */
package apploading.android.app.store;

import apploading.domain.Literals;
import apploading.domain.weather.WeatherData;

import com.lacronicus.easydatastorelib.BooleanEntry;
import com.lacronicus.easydatastorelib.IntEntry;
import com.lacronicus.easydatastorelib.ObjectEntry;
import com.lacronicus.easydatastorelib.Preference;
import com.lacronicus.easydatastorelib.StringEntry;

import entropy.model.Terminal;

public interface Datastore {
    /**
     * Key strings are the storage identity, so renaming one loses whatever was saved under the old
     * name.
     */
    @Preference("sessionToken") StringEntry sessionToken();

    @Preference("firebaseToken") StringEntry firebaseToken();

    @Preference("terminal") ObjectEntry<Terminal> terminal();

    @Preference("lastPositionSent") StringEntry lastPositionSent();

    @Preference("literals") ObjectEntry<Literals> literals();

    @Preference("weatherData") ObjectEntry<WeatherData> weatherData();

    @Preference("lastWidgetDataUpdate") StringEntry lastWidgetDataUpdate();

    @Preference("lastWidgetRefresh") StringEntry lastWidgetRefresh();

    @Preference("widgetLastAlertPos") IntEntry widgetLastAlertPos();

    @Preference("widgetAlarmPosition") IntEntry widgetAlarmPosition();

    @Preference("alarmsEnabled") BooleanEntry alarmsEnabled();

    @Preference("currentAlarmState") BooleanEntry currentAlarmState();

    @Preference("currentAlarmId") IntEntry currentAlarmId();

    @Preference("locationPermissionInfoShown") BooleanEntry locationPermissionInfoShown();
}
