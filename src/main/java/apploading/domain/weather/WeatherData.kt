/*
 * Weather response model read by Gson; every field is nullable.
 */
package apploading.domain.weather

import com.google.gson.annotations.SerializedName

/**
 * alerts is filled from the JSON key warningsAemet.
 */
data class WeatherData(
    var lightning: Lightning?,
    var precipitation: Precipitation?,
    var weather: List<Weather>?,
    @SerializedName("warningsAemet") var alerts: List<Alert>?,
    var location: String?


)
