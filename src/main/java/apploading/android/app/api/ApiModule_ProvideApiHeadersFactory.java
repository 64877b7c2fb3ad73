/*
 * Dagger factory that builds ApiHeaders by calling the module's provideApiHeaders with one get()
 * from each of its four providers. Every get() call repeats this. The class keeps no built
 * headers, so whether callers share one result depends on how the providers passed to create are
 * scoped.
 */
package apploading.android.app.api;

import apploading.android.app.api.header.ApiHeaders;
import apploading.android.app.api.header.AuthHeader;
import apploading.android.app.api.header.LanguageHeader;
import apploading.android.app.api.header.UserAgentHeader;
import apploading.android.app.store.Datastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiHeadersFactory implements Factory<ApiHeaders> {
  private final ApiModule module;

  private final Provider<AuthHeader> authHeaderProvider;

  private final Provider<LanguageHeader> languageHeaderProvider;

  private final Provider<UserAgentHeader> userAgentHeaderProvider;

  private final Provider<Datastore> datastoreProvider;

  public ApiModule_ProvideApiHeadersFactory(ApiModule module,
      Provider<AuthHeader> authHeaderProvider, Provider<LanguageHeader> languageHeaderProvider,
      Provider<UserAgentHeader> userAgentHeaderProvider, Provider<Datastore> datastoreProvider) {
    this.module = module;
    this.authHeaderProvider = authHeaderProvider;
    this.languageHeaderProvider = languageHeaderProvider;
    this.userAgentHeaderProvider = userAgentHeaderProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ApiHeaders get() {
    // Arguments are fetched in the order auth, language, user agent, datastore, matching the
    // module method's parameter order. A null result from the module is not handed to the caller:
    // checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideApiHeaders(authHeaderProvider.get(),
        languageHeaderProvider.get(), userAgentHeaderProvider.get(), datastoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiHeaders> create(ApiModule module,
      Provider<AuthHeader> authHeaderProvider, Provider<LanguageHeader> languageHeaderProvider,
      Provider<UserAgentHeader> userAgentHeaderProvider, Provider<Datastore> datastoreProvider) {
    return new ApiModule_ProvideApiHeadersFactory(module, authHeaderProvider,
        languageHeaderProvider, userAgentHeaderProvider, datastoreProvider);
  }
}
