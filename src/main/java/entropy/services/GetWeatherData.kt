/*
 * Fetches weather data for a token and coordinates by enqueuing an asynchronous Retrofit call
 * through the inherited base interactor.
 */
package entropy.services

import apploading.android.app.api.ApiService
import apploading.android.app.api.RequestManager
import apploading.android.app.api.interactor.CustomBaseAsyncInteractor
import apploading.android.director.ActivityContextOwner
import apploading.domain.weather.WeatherData

import javax.inject.Inject

import retrofit2.Callback

class GetWeatherData @Inject constructor(
    apiService: ApiService,
    requestManager: RequestManager,
    activityContextOwner: ActivityContextOwner,
) : CustomBaseAsyncInteractor<WeatherData, GetWeatherData.Arguments>(apiService, requestManager, activityContextOwner) {

    /**
     * Calls super.execute first, then enqueues the request with the inherited customCallback, and
     * returns the result of super unchanged.
     */
    override fun execute(arguments: Arguments, callback: Callback<WeatherData>?) =
        super.execute(arguments, callback).also {
            apiService.getWeatherData(arguments.token, arguments.latitude, arguments.longitude)
                .enqueue(customCallback)
        }

    /**
     * All fields are nullable and go to the ApiService call without checks.
     */
    data class Arguments(
        val token: String?,
        val latitude: Double?,
        val longitude: Double?
    )
}
