/*
 * Dagger factory for RequestManager. Every get() call builds a new RequestManager from the current
 * values of the two providers; it keeps no instance of its own.
 */
package apploading.android.app.api;

import apploading.android.app.screens.splash.interactor.RenewTerminalToken;
import apploading.android.app.store.Datastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestManager_Factory implements Factory<RequestManager> {
  /**
   * Asked again on every get(), so scoping is left to the provider.
   */
  private final Provider<Datastore> datastoreProvider;

  private final Provider<RenewTerminalToken> renewTerminalTokenProvider;

  public RequestManager_Factory(
      Provider<Datastore> datastoreProvider,
      Provider<RenewTerminalToken> renewTerminalTokenProvider) {
    this.datastoreProvider = datastoreProvider;
    this.renewTerminalTokenProvider = renewTerminalTokenProvider;
  }

  @Override
  public RequestManager get() {
    return new RequestManager(datastoreProvider.get(), renewTerminalTokenProvider.get());
  }

  /**
   * A static entry point equivalent to calling the constructor.
   */
  public static Factory<RequestManager> create(
      Provider<Datastore> datastoreProvider,
      Provider<RenewTerminalToken> renewTerminalTokenProvider) {
    return new RequestManager_Factory(datastoreProvider, renewTerminalTokenProvider);
  }
}
