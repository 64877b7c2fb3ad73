package apploading.android.app.api.error;

/**
 * Error body sent by the backend.
 */
public class ApiResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
