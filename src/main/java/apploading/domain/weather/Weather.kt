/*
 * Mutable per-date weather summary where every field is nullable, so each missing value must be
 * handled separately; data-class equality compares all ten fields.
 */
package apploading.domain.weather

data class Weather(
    var date: String?,
    var temperatureMax: Int?,
    var temperatureMin: Int?,
    var humidityMax: Int?,
    var humidityMin: Int?,
    var windMax: Int?,
    var windMin: Int?,
    var windAngleMean: Int?,
    var precipitation: Int?,
    var weatherIcon: Int?
)
