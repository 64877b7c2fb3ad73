/*
 * Every field defaults to null, so Sample() builds an empty record.
 */
package entropy.model

data class Sample(
    var id: Int? = null,
    var terminalId: Int? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var date: String? = null,
)
