/*
 * Holds a latitude and longitude pair as doubles.
 */
package apploading.domain.weather.request

data class WeatherDataRequest(
    val latitude: Double,
    val longitude: Double
)
