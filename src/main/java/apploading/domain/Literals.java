/*
 * Holds user-facing text as public String fields, grouped by area: menu, errors and validations,
 * alarms, notifications, widget and location info. It has no logic, and each field stays null
 * until the loader assigns it. EntropyInteractor reads currentAlarmTitle from the instance
 * returned by LiteralsDatasource.load() and uses it as the name of the current-location alarm.
 */
package apploading.domain;

public class Literals {

    //Menu
    public String menuNotifications;
    public String menuAlarms;
    public String menuMap;
    public String menuTermsConditions;

    //Errors and validations
    public  String validationError;
    public  String maxAlarmError;
    public String duplicateCurrentAlarmError;
    public String deleteAlarmError;

    //Alarms
    public String alarmsDisabledMessage;
    public String alarmsDisabledActionButton;
    public String alarmCreatedSuccess;
    public String deleteAlarmTitle;
    public String deleteAlarmMessage;
    public String alarmsNewAlarm;
    public String createAlarmCurrentLocation;
    public String createAlarmFromPosition;
    public String createAlarmFromSearch;
    public String createAlarmName;
    public String createAlarmLocation;
    public String createAlarmTitle;
    public String alarmCurrentDescription;
    /**
     * Used as the title of the alarm that follows the device location when that alarm is re-sent
     * with new coordinates.
     */
    public String currentAlarmTitle;
    public String alarmStatusDisabled;
    public String alarmStatusActive;
    public String emptyAlarms;
    public String alarmSingleStatusActive;
    public String alarmSingleStatusDisabled;
    public String editAlarmButton;

    //Notifications
    public   String emptyNotifications;

    //Widget
    public String widgetNoAlerts;

    //Location info
    public String locationInfoTitle;
    public String locationInfoMsg;
}
