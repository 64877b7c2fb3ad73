/*
 * Builds a RenewTerminalToken on each get from a single ApiService provider. Unlike the other
 * terminal factories, it takes no request manager or activity context owner, and each get creates
 * a new object.
 */
package apploading.android.app.screens.splash.interactor;

import apploading.android.app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenewTerminalToken_Factory implements Factory<RenewTerminalToken> {
  private final Provider<ApiService> apiServiceProvider;

  public RenewTerminalToken_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RenewTerminalToken get() {
    return new RenewTerminalToken(apiServiceProvider.get());
  }

  public static Factory<RenewTerminalToken> create(Provider<ApiService> apiServiceProvider) {
    return new RenewTerminalToken_Factory(apiServiceProvider);
  }
}
