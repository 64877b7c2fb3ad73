/*
 * User-Agent header fixed at construction as the application id, a slash and the version name,
 * then the Android release in parentheses, in the form id/version (Android release).
 */
package apploading.android.app.api.header;

import android.os.Build;

import apploading.android.BuildConfig;

public class UserAgentHeader extends HttpHeader {
    public UserAgentHeader() {
        super("User-Agent", BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME
                + " (Android " + Build.VERSION.RELEASE + ")");
    }
}
