/*
 * Mutable holder for an optional alarm name and terminal id, both null by default.
 */
package apploading.domain.alarm

data class AlarmFilter(
    var name: String? = null,
    var terminalId: Int? = null
)
