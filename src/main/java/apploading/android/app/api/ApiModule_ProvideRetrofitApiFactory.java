/*
 * Dagger factory that builds the Retrofit instance from the OkHttpClient its provider returns,
 * through the module's provideRetrofitApi, each time get() is called.
 */
package apploading.android.app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitApiFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is called inside get, not in the constructor, so it is not touched until
    // a Retrofit is requested. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideRetrofitApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitApiFactory(module, okHttpClientProvider);
  }
}
