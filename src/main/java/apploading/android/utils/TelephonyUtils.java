/*
 * Reads the device identifier when READ_PHONE_STATE is granted, using getImei on API 26 and up and
 * getDeviceId below. It returns null when the permission is missing or there is no telephony
 * service.
 */
package apploading.android.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class TelephonyUtils {

    public static String getImei(Context context) {

        if (PermissionsUtils.checkExternalPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String strImeiNumber; // String representation of the IMEI #
            // check API level
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (tm != null) {
                    strImeiNumber = tm.getImei();
                } else {
                    return null;
                }
            } else {
                // Pre-O behavior.
                if (tm != null) {
                    strImeiNumber = tm.getDeviceId();
                } else {
                    return null;
                }
            }
            return strImeiNumber;
        }
        return null;
    }
}
