/*
 * Builds the app's HTTP stack for dependency injection: an OkHttpClient with timeouts and two
 * interceptors, a Retrofit instance on that client, and the ApiService generated from it. Requests
 * pass through the interceptors in the order they are added, so ApiHeaders attaches headers before
 * the second interceptor checks connectivity and sends the request. The header objects are
 * singletons handed to ApiHeaders, which refreshes their values on every request. The Retrofit
 * provider also stores its result in the static retrofit field, so code outside injection can
 * reach the same instance once injection has created it.
 */
package apploading.android.app.api;

import android.content.Context;

import androidx.annotation.NonNull;

import apploading.android.BuildConfig;
import apploading.android.app.api.header.ApiHeaders;
import apploading.android.app.api.header.AuthHeader;
import apploading.android.app.api.header.LanguageHeader;
import apploading.android.app.api.header.UserAgentHeader;
import apploading.android.app.api.mock.MockResponse;
import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.store.Datastore;
import apploading.android.director.ActivityContextOwner;
import apploading.android.utils.ConnectionManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

    /**
     * Null until provideRetrofitApi runs; that provider overwrites it with the Retrofit instance
     * it returns.
     */
    public static Retrofit retrofit;

    @Provides @Singleton
    OkHttpClient provideOkHttpClient(final Context context,
                                     final MockResponse mockResponse,
                                     final Datastore datastore,
                                     final ActivityContextOwner activity,
                                     final ConnectionManager connectionManager,
                                     final LiteralsDatasource literalsDatasource,
                                     final ApiHeaders headers) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both limits are ApiConstants.TIMEOUT seconds. A read that exceeds its limit reaches the
        // interceptor below as SocketTimeoutException.
        builder.connectTimeout(ApiConstants.TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(ApiConstants.TIMEOUT, TimeUnit.SECONDS);

        // Add api headers
        builder.addInterceptor(headers);

        // Runs after ApiHeaders, so the request it sees already carries the auth, language and
        // user agent headers.
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response;
                try {
                    // Offline requests are never sent; handleNetworkError throws an IOException,
                    // which Retrofit reports to the caller as a failed call.
                    if (!connectionManager.hasInternetConnection()) {
                        return handleNetworkError(activity, literalsDatasource);
                    }

                    // Rebuilds the request without changes before it is sent.
                    Request request = chain.request().newBuilder().build();
                    response = chain.proceed(request);

                    // Callers receive whatever MockResponse returns for this request, the real
                    // response and the context, not the raw response itself.
                    return mockResponse.getMockResponse(request, response, context);
                }
                // When the request times out
                catch (SocketTimeoutException e) {
                    // A timeout takes the same path as having no connection.
                    return handleNetworkError(activity, literalsDatasource);
                }
            }
        });

        return builder.build();
    }

    /**
     * Never returns normally, because it always throws. The Response return type only lets callers
     * write "return handleNetworkError(...)".
     */
    private Response handleNetworkError(final ActivityContextOwner activity,
                                        final LiteralsDatasource literalsDatasource) throws IOException {
        // Passes a null message, so no error text reaches the error display.
        ApiUtils.handleNoNetworkAvailable(activity, null);
        throw new IOException("No network available");
    }

    @NonNull
    private Response getOriginalResponse(Interceptor.Chain chain, Request request, Response response, ActivityContextOwner activity) throws IOException {
        response = doAutoRetryPolicy(chain, request, response);
        if (!response.isSuccessful() && !ApiUtils.isResponseUnauthorized(response)) {
            ApiUtils.handleApiError(response.body(), activity);
        }
        return response;
    }

    @NonNull
    private Response doAutoRetryPolicy(Interceptor.Chain chain, Request request, Response response) throws IOException {
        if (!response.isSuccessful()) {
            ApiUtils.isResponseUnauthorized(response);
        }
        return response;
    }


    @Provides
    @Singleton
    UserAgentHeader provideUserAgentHeader() {
        return new UserAgentHeader();
    }

    @Provides
    @Singleton
    AuthHeader provideAuthHeader() {
        return new AuthHeader();
    }

    @Provides
    @Singleton
    LanguageHeader provideLanguageHeader() {
        return new LanguageHeader();
    }

    /**
     * Receives the same singleton header objects the other providers create, so every request
     * updates and reads one shared set of header values.
     */
    @Provides
    @Singleton
    ApiHeaders provideApiHeaders(AuthHeader authHeader, LanguageHeader languageHeader, UserAgentHeader userAgentHeader, Datastore datastore) {
        return new ApiHeaders(authHeader, languageHeader, userAgentHeader, datastore);
    }

    private Retrofit buildRetrofit(final OkHttpClient okHttpClient) {
        // Create a new Retrofit client
        Gson gson = new GsonBuilder().create();

        // BASE_URL ends in "/", which Retrofit needs for relative endpoint paths to append to it.
        // The "meteoclim.baseUrl" system property, when set, points the app at another backend.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("meteoclim.baseUrl", BuildConfig.BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * The RetrofitApi qualifier ties this instance to provideApiService.
     */
    @Provides @Singleton @RetrofitApi
    Retrofit provideRetrofitApi(final OkHttpClient okHttpClient) {
        retrofit = buildRetrofit(okHttpClient);
        return retrofit;
    }

    @Provides @Singleton
    public ApiService provideApiService(@RetrofitApi Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
