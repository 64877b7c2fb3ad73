/*
 * Builds TerminalInteractor instances for Dagger. It keeps five Providers and, on each get(),
 * creates a new interactor from their current instances. create is a static wrapper around the
 * constructor and returns the factory through the Factory interface.
 */
package entropy;

import android.content.Context;

import apploading.android.app.screens.splash.interactor.ActivateTerminal;
import apploading.android.app.screens.splash.interactor.RegisterTerminal;
import apploading.android.app.screens.splash.interactor.SetTerminal;
import apploading.android.app.store.Datastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalInteractor_Factory implements Factory<TerminalInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<Datastore> datastoreProvider;

  private final Provider<SetTerminal> doSetTerminalProvider;

  private final Provider<ActivateTerminal> doActivateTerminalProvider;

  private final Provider<RegisterTerminal> doRegisterTerminalProvider;

  /**
   * The providers are only stored here; none is called before get().
   */
  public TerminalInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<Datastore> datastoreProvider,
      Provider<SetTerminal> doSetTerminalProvider,
      Provider<ActivateTerminal> doActivateTerminalProvider,
      Provider<RegisterTerminal> doRegisterTerminalProvider) {
    this.contextProvider = contextProvider;
    this.datastoreProvider = datastoreProvider;
    this.doSetTerminalProvider = doSetTerminalProvider;
    this.doActivateTerminalProvider = doActivateTerminalProvider;
    this.doRegisterTerminalProvider = doRegisterTerminalProvider;
  }

  @Override
  public TerminalInteractor get() {
    // The instances are passed by position, in the order context, datastore, set, activate,
    // register, so a change to TerminalInteractor's constructor must be mirrored here. A new
    // interactor is returned on every call.
    return new TerminalInteractor(
        contextProvider.get(),
        datastoreProvider.get(),
        doSetTerminalProvider.get(),
        doActivateTerminalProvider.get(),
        doRegisterTerminalProvider.get());
  }

  public static Factory<TerminalInteractor> create(
      Provider<Context> contextProvider,
      Provider<Datastore> datastoreProvider,
      Provider<SetTerminal> doSetTerminalProvider,
      Provider<ActivateTerminal> doActivateTerminalProvider,
      Provider<RegisterTerminal> doRegisterTerminalProvider) {
    return new TerminalInteractor_Factory(
        contextProvider,
        datastoreProvider,
        doSetTerminalProvider,
        doActivateTerminalProvider,
        doRegisterTerminalProvider);
  }
}
