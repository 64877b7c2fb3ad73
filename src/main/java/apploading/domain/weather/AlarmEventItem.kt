/*
 * Holds one alarm event that Gson can read from JSON; every field defaults to null.
 */
package apploading.domain.weather

import com.google.gson.annotations.SerializedName

/**
 * Only description and location carry SerializedName, so Gson's configured naming policy decides
 * which key fills title.
 */
data class AlarmEventItem(
    @SerializedName(value = "description") val description: String? = null,
    @SerializedName(value = "location") val location: String? = null,
    val title: String? = null
)
