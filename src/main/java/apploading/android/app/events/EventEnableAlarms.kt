package apploading.android.app.events

/**
 * Event fired to enable alarms of each terminal
 */
class EventEnableAlarms
