package apploading.android.app.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the Retrofit instance that talks to the app's backend.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface RetrofitApi {
}
