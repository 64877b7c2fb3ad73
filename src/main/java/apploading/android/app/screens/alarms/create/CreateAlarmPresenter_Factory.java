/*
 * Builds CreateAlarmPresenter instances from five Providers, one per constructor argument. Each
 * get() call pulls a value from every provider and passes them positionally, so a new presenter is
 * constructed on every request. The static create method returns the same factory typed as the
 * Factory interface.
 */
package apploading.android.app.screens.alarms.create;

import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.screens.alarms.create.interactor.SetAlarm;
import apploading.android.app.store.Datastore;
import apploading.android.director.ScreenDirector;

import dagger.internal.Factory;

import entropy.EntropyInteractor;

import javax.inject.Provider;

/**
 * Keeps no presenter between calls; any sharing of the underlying dependencies depends entirely on
 * what each provider returns.
 */
public final class CreateAlarmPresenter_Factory implements Factory<CreateAlarmPresenter> {
  private final Provider<LiteralsDatasource> literalsDatasourceProvider;

  private final Provider<ScreenDirector> screenDirectorProvider;

  private final Provider<Datastore> datastoreProvider;

  private final Provider<SetAlarm> doSetAlarmProvider;

  private final Provider<EntropyInteractor> entropyInteractorProvider;

  public CreateAlarmPresenter_Factory(Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<ScreenDirector> screenDirectorProvider,
      Provider<Datastore> datastoreProvider,
      Provider<SetAlarm> doSetAlarmProvider,
      Provider<EntropyInteractor> entropyInteractorProvider) {
    this.literalsDatasourceProvider = literalsDatasourceProvider;
    this.screenDirectorProvider = screenDirectorProvider;
    this.datastoreProvider = datastoreProvider;
    this.doSetAlarmProvider = doSetAlarmProvider;
    this.entropyInteractorProvider = entropyInteractorProvider;
  }

  /**
   * Providers are read left to right: literals, screen director, datastore, SetAlarm, entropy
   * interactor.
   */
  @Override
  public CreateAlarmPresenter get() {
    // Argument positions must match the CreateAlarmPresenter constructor exactly, and a provider
    // that throws aborts the whole construction.
    return new CreateAlarmPresenter(literalsDatasourceProvider.get(), screenDirectorProvider.get(), datastoreProvider.get(), doSetAlarmProvider.get(), entropyInteractorProvider.get());
  }

  public static Factory<CreateAlarmPresenter> create(
      Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<ScreenDirector> screenDirectorProvider,
      Provider<Datastore> datastoreProvider,
      Provider<SetAlarm> doSetAlarmProvider,
      Provider<EntropyInteractor> entropyInteractorProvider) {
    return new CreateAlarmPresenter_Factory(literalsDatasourceProvider, screenDirectorProvider, datastoreProvider, doSetAlarmProvider, entropyInteractorProvider);
  }
}
