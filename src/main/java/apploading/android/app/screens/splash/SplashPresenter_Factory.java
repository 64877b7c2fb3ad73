/*
 * Builds a SplashPresenter on every get from four collaborators, each taken from its own provider:
 * a screen director, a DoGetLiterals interactor, a TerminalInteractor and a Datastore. The
 * providers are kept in final fields set by the constructor or by the static create method, and
 * none of them is queried until get runs.
 */
package apploading.android.app.screens.splash;

import apploading.android.app.literals.DoGetLiterals;
import apploading.android.app.store.Datastore;
import apploading.android.director.ScreenDirector;

import dagger.internal.Factory;

import entropy.TerminalInteractor;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<ScreenDirector> screenDirectorProvider;

  private final Provider<DoGetLiterals> doGetLiteralsProvider;

  private final Provider<TerminalInteractor> terminalInteractorProvider;

  private final Provider<Datastore> datastoreProvider;

  public SplashPresenter_Factory(
      Provider<ScreenDirector> screenDirectorProvider,
      Provider<DoGetLiterals> doGetLiteralsProvider,
      Provider<TerminalInteractor> terminalInteractorProvider,
      Provider<Datastore> datastoreProvider) {
    this.screenDirectorProvider = screenDirectorProvider;
    this.doGetLiteralsProvider = doGetLiteralsProvider;
    this.terminalInteractorProvider = terminalInteractorProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public SplashPresenter get() {
    // The arguments are fetched in constructor order, so a provider that throws prevents the later
    // ones from being asked and no presenter is built.
    return new SplashPresenter(
        screenDirectorProvider.get(),
        doGetLiteralsProvider.get(),
        terminalInteractorProvider.get(),
        datastoreProvider.get());
  }

  /**
   * This does the same as the constructor but returns the factory typed as Factory.
   */
  public static Factory<SplashPresenter> create(
      Provider<ScreenDirector> screenDirectorProvider,
      Provider<DoGetLiterals> doGetLiteralsProvider,
      Provider<TerminalInteractor> terminalInteractorProvider,
      Provider<Datastore> datastoreProvider) {
    return new SplashPresenter_Factory(
        screenDirectorProvider,
        doGetLiteralsProvider,
        terminalInteractorProvider,
        datastoreProvider);
  }
}
