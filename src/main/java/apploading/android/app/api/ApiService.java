/*
 * Declares the backend endpoints as a Retrofit interface; each path is an ApiConstants value
 * resolved against the base URL chosen in ApiModule. Most calls pass the session token explicitly
 * as a "token" header, in addition to the headers ApiHeaders adds.
 */
package apploading.android.app.api;

import apploading.domain.alarm.AlarmFilter;
import apploading.domain.alarm.AlarmItem;
import apploading.domain.notification.NotificationItem;
import apploading.domain.weather.WeatherData;

import entropy.model.Cell;
import entropy.model.Network;
import entropy.model.Sample;
import entropy.model.Terminal;

import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @GET(ApiConstants.GET_NOTIFICATIONS)
    Call<List<NotificationItem>> getNotifications();

    @GET(ApiConstants.GET_WIDGET)
    Call<WeatherData> getWeatherData(@Header("token") String token,
                                     @Query("latitude") Double latitude,
                                     @Query("longitude") Double longitude);

    /**
     * A POST, so the AlarmFilter can travel as a JSON body rather than as query parameters.
     */
    @POST(ApiConstants.GET_ALARMS)
    Call<List<AlarmItem>> getAlarms(@Header("token") String token, @Body AlarmFilter filter);

    @POST(ApiConstants.SET_ALARM)
    Call<AlarmItem> setAlarm(@Header("token") String token, @Body AlarmItem alarm);

    /**
     * A GET whose alarm id fills the {id} placeholder in the path. The Void result means no body
     * is read.
     */
    @GET(ApiConstants.DEL_ALARM)
    Call<Void> deleteAlarm(@Path("id") Integer id, @Header("token") String token);

    @GET(ApiConstants.UPDATE_GENERIC_ALARM_STATE)
    Call<Void> updateAlarmsGeneralState(@Header("token") String token, @Query("terminalId") Integer terminalId,
                                        @Query("active") Boolean active);

    @POST(ApiConstants.SET_SAMPLE)
    Call<Sample> setSample(@Header("token") String token, @Body Sample message);

    @POST(ApiConstants.SET_NETWORK)
    Call<Network> setNetwork(@Header("token") String token, @Body Network message);

    @POST(ApiConstants.SET_CELL)
    Call<Cell> setCell(@Header("token") String token, @Body Cell message);

    @POST(ApiConstants.SET_TERMINAL)
    Call<Terminal> setTerminal(@Header("token") String token, @Body Terminal message);

    // Register / activate terminal
    @PATCH(ApiConstants.REGISTER_TERMINAL)
    Call<Unit> registerTerminal(@Header("token") String token, @Query("token") String mToken);

    @PATCH(ApiConstants.ACTIVATE_TERMINAL)
    Call<Unit> activateTerminal(@Header("token") String token, @Query("token") String mToken);
}
