/*
 * Pairs a nullable arrival string with a nullable accumulated Double amount; both are
 * reassignable.
 */
package apploading.domain.weather

data class Precipitation(var arrival: String?, var accumulate: Double?)
