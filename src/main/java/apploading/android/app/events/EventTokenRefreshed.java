/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package apploading.android.app.events;

public class EventTokenRefreshed {}
