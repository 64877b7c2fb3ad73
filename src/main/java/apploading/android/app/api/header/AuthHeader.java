package apploading.android.app.api.header;

/**
 * Session token of the terminal, empty until one is stored.
 */
public class AuthHeader extends HttpHeader {
    public AuthHeader() {
        super("Authorization", null);
    }
}
