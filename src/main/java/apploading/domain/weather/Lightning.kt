/*
 * Wraps a single nullable, reassignable distanceMin value as a data class.
 */
package apploading.domain.weather

data class Lightning(var distanceMin: Int?)
