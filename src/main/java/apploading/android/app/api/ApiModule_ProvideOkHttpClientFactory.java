/*
 * Dagger factory that assembles the OkHttpClient by calling the module's provideOkHttpClient with
 * the current value of seven providers: application context, mock response, datastore, activity
 * context owner, connection manager, literals datasource and API headers. Each get() pulls every
 * dependency again and builds through the module again, and this class keeps no built client. The
 * constructor and create take the same arguments in the same order. A new dependency must
 * therefore be added to the fields, both signatures and the call in get together.
 */
package apploading.android.app.api;

import android.content.Context;

import apploading.android.app.api.header.ApiHeaders;
import apploading.android.app.api.mock.MockResponse;
import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.store.Datastore;
import apploading.android.director.ActivityContextOwner;
import apploading.android.utils.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MockResponse> mockResponseProvider;

  private final Provider<Datastore> datastoreProvider;

  /**
   * Provides the holder of the current activity, not an activity; it is resolved anew at each
   * get().
   */
  private final Provider<ActivityContextOwner> activityProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<LiteralsDatasource> literalsDatasourceProvider;

  private final Provider<ApiHeaders> headersProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<MockResponse> mockResponseProvider, Provider<Datastore> datastoreProvider,
      Provider<ActivityContextOwner> activityProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<ApiHeaders> headersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mockResponseProvider = mockResponseProvider;
    this.datastoreProvider = datastoreProvider;
    this.activityProvider = activityProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.literalsDatasourceProvider = literalsDatasourceProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public OkHttpClient get() {
    // Provider values are passed by position, so their order here must match provideOkHttpClient's
    // parameter list. A null client throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideOkHttpClient(contextProvider.get(),
        mockResponseProvider.get(), datastoreProvider.get(), activityProvider.get(),
        connectionManagerProvider.get(), literalsDatasourceProvider.get(), headersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<Context> contextProvider,
      Provider<MockResponse> mockResponseProvider, Provider<Datastore> datastoreProvider,
      Provider<ActivityContextOwner> activityProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<ApiHeaders> headersProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, contextProvider, mockResponseProvider,
        datastoreProvider, activityProvider, connectionManagerProvider, literalsDatasourceProvider,
        headersProvider);
  }
}
