/*
 * Immutable current, maximum and minimum integers; none may be null, and no ordering among them is
 * checked.
 */
package apploading.domain.weather

data class Temperature(
    val current: Int,
    val maximum: Int,
    val minimum: Int
)
