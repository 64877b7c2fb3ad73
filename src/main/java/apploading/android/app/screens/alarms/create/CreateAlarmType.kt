/*
 * The two location sources for an alarm; each name is stored as the alarm type.
 */
package apploading.android.app.screens.alarms.create

enum class CreateAlarmType {
    CURRENT, MANUAL
}
