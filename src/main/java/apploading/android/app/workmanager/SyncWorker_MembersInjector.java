/*
 * Sets SyncWorker's datastore and entropyInteractor fields, reading each from its provider at
 * injection time. DaggerAppComponent calls the static setters directly, passing the shared
 * Datastore and a freshly built EntropyInteractor instead of going through injectMembers.
 */
package apploading.android.app.workmanager;

import apploading.android.app.store.Datastore;

import dagger.MembersInjector;

import entropy.EntropyInteractor;

import javax.inject.Provider;

public final class SyncWorker_MembersInjector implements MembersInjector<SyncWorker> {
  private final Provider<Datastore> datastoreProvider;

  private final Provider<EntropyInteractor> entropyInteractorProvider;

  public SyncWorker_MembersInjector(
      Provider<Datastore> datastoreProvider,
      Provider<EntropyInteractor> entropyInteractorProvider) {
    this.datastoreProvider = datastoreProvider;
    this.entropyInteractorProvider = entropyInteractorProvider;
  }

  public static MembersInjector<SyncWorker> create(
      Provider<Datastore> datastoreProvider,
      Provider<EntropyInteractor> entropyInteractorProvider) {
    return new SyncWorker_MembersInjector(datastoreProvider, entropyInteractorProvider);
  }

  /**
   * The Datastore is written before the interactor, and each provider is asked once per call.
   */
  @Override
  public void injectMembers(SyncWorker instance) {
    injectDatastore(instance, datastoreProvider.get());
    injectEntropyInteractor(instance, entropyInteractorProvider.get());
  }

  /**
   * Direct field assignment, so SyncWorker's fields must stay visible within this package.
   */
  public static void injectDatastore(SyncWorker instance, Datastore datastore) {
    instance.datastore = datastore;
  }

  public static void injectEntropyInteractor(
      SyncWorker instance, EntropyInteractor entropyInteractor) {
    instance.entropyInteractor = entropyInteractor;
  }
}
