/*
 * Interceptor that refreshes the shared header objects on each request and adds the non-empty ones
 * to a copy of the outgoing request. The session token comes from Datastore and the language from
 * the default locale. The user agent header is added without being changed here.
 */
package apploading.android.app.api.header;

import android.text.TextUtils;

import apploading.android.app.store.Datastore;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class ApiHeaders implements Interceptor {

    private AuthHeader authHeader;
    private LanguageHeader languageHeader;
    private UserAgentHeader userAgentHeader;
    private Datastore datastore;

    public ApiHeaders(AuthHeader authHeader, LanguageHeader languageHeader, UserAgentHeader userAgentHeader, Datastore datastore) {
        this.authHeader = authHeader;
        this.languageHeader = languageHeader;
        this.userAgentHeader = userAgentHeader;
        this.datastore = datastore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // If the token cannot be read, the error is printed and the request still goes out, using
        // whatever value authHeader held before.
        try {
            String sessionToken = datastore.sessionToken().get();
            // A null token also clears the shared AuthHeader, so a removed token is not sent again.
            authHeader.setValue(sessionToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read on every request, so a locale change applies to the next call, for example "en" or
        // "es".
        languageHeader.setValue(Locale.getDefault().getLanguage());

        final Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        addHeader(requestBuilder, authHeader);
        addHeader(requestBuilder, languageHeader);
        addHeader(requestBuilder, userAgentHeader);

        return chain.proceed(requestBuilder.build());

    }

    /**
     * Null and empty values are both skipped, because TextUtils.isEmpty is true for null.
     */
    private void addHeader(Request.Builder builder, HttpHeader headerToAdd) {
        String value = headerToAdd.getValue();
        if (TextUtils.isEmpty(value)) {
            Timber.v("Skipping header with empty value: %s", headerToAdd);
            return;
        }

        // addHeader appends rather than replaces, so a header already on the original request is
        // sent twice.
        builder.addHeader(headerToAdd.getKey(), value);
    }
}
