package apploading.android.app.api.error;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

public class ApiErrorUtils {

    /**
     * Returns null when there is no body or it is not an error object.
     */
    public static ApiResponse parseError(ResponseBody responseBody) {
        if (responseBody == null) {
            return null;
        }
        try {
            return new Gson().fromJson(responseBody.charStream(), ApiResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
