/*
 * Permission helpers: a synchronous granted check, and single or batch runtime requests through
 * the Dexter library, which report to the given listener.
 */
package apploading.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

public class PermissionsUtils {

    public static boolean checkExternalPermission(Context context, String permission) {
        // Also counts as granted when the calling process holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, PermissionListener listener) {
        // check() starts the request. The result arrives later through the listener, not as a
        // return value.
        Dexter.withActivity(activity).withPermission(permission).withListener(listener).check();
    }

    public static void requestMultiplePermissions(Activity activity, List<String> permissions, MultiplePermissionsListener listener) {
        Dexter.withActivity(activity).withPermissions(permissions).withListener(listener).check();
    }
}
