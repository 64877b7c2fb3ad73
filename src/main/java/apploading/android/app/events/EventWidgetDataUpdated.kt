package apploading.android.app.events

/**
 * Event of widget data changed
 */
class EventWidgetDataUpdated
