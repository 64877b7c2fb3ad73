/*
 * Mutable alert record whose three fields may be null and can be reassigned after construction.
 */
package apploading.domain.weather

data class Alert(
    var warning: Int?,
    var severity: Int?,
    var msg: String?
)
