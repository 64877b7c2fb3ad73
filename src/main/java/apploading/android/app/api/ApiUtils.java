/*
 * Static helpers for API errors. They detect 401 responses and pass an error message to
 * showFullScreenErrorInUiThread, which first checks the owner and the shared dialog flag.
 */
package apploading.android.app.api;

import apploading.android.app.api.error.ApiErrorUtils;
import apploading.android.app.api.error.ApiResponse;
import apploading.android.director.ActivityContextOwner;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiUtils {

    /**
     * Process-wide flag; while it is true, showFullScreenErrorInUiThread returns at once.
     */
    public static boolean showingDialog;

    public static boolean isResponseUnauthorized(Response response) {
        return response.code() == 401;
    }

    /**
     * If parsing yields null, getMessage throws, and the exception is swallowed, so the message
     * stays null.
     */
    public static void handleApiError(ResponseBody responseBody, ActivityContextOwner parentActivity) {
        ApiResponse apiError = ApiErrorUtils.parseError(responseBody);
        String errorMessage = null;
        try {
            errorMessage = apiError.getMessage();
        } catch (Exception ignored) {
        }

        showFullScreenErrorInUiThread(parentActivity, errorMessage);
    }

    public static void handleApiError(ApiResponse errResponse, ActivityContextOwner parentActivity) {
        String errorMessage = null;
        try {
            errorMessage = errResponse.getMessage();
        } catch (Exception ignored) {
        }

        showFullScreenErrorInUiThread(parentActivity, errorMessage);
    }

    public static void handleNoNetworkAvailable(ActivityContextOwner owner, String errorMessage) {
        showFullScreenErrorInUiThread(owner, errorMessage);
    }

    private static void showFullScreenErrorInUiThread(ActivityContextOwner owner, String errorMessage) {
        // Returns early with no owner, with no activity, or when the activity is finishing.
        if (owner == null || owner.getActivity() == null || owner.getActivity().isFinishing()) {
            return;
        }

        if (showingDialog) {
            return;
        }
    }
}
