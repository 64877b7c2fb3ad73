/*
 * Accept-Language request header that starts with no value until setValue supplies one.
 */
package apploading.android.app.api.header;

public class LanguageHeader extends HttpHeader {
    public LanguageHeader() {
        super("Accept-Language", null);
    }
}
