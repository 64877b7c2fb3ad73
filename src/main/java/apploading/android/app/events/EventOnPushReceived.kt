package apploading.android.app.events

/**
 * Event fired when a new fcm push is received
 */
data class EventOnPushReceived(var alarmId: String)
