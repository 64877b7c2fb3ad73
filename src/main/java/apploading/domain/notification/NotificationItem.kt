/*
 * Holds one notification's display data; every field defaults, so NotificationItem() gives id 0
 * and null texts.
 */
package apploading.domain.notification

data class NotificationItem(
    val id: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
    val location: String? = null,
    val date: String? = null
)
