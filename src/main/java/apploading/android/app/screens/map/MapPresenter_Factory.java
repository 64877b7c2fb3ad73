/*
 * Creates MapPresenter objects from three providers: the activity context owner, the datastore and
 * the entropy interactor. Each get() call reads all three and passes them to the MapPresenter
 * constructor in that order. create() is a static shortcut to the constructor that returns the
 * result as a Factory, so callers need not name this class.
 */
package apploading.android.app.screens.map;

import apploading.android.app.store.Datastore;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import entropy.EntropyInteractor;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  private final Provider<Datastore> datastoreProvider;

  private final Provider<EntropyInteractor> entropyInteractorProvider;

  public MapPresenter_Factory(
      Provider<ActivityContextOwner> activityContextOwnerProvider,
      Provider<Datastore> datastoreProvider,
      Provider<EntropyInteractor> entropyInteractorProvider) {
    this.activityContextOwnerProvider = activityContextOwnerProvider;
    this.datastoreProvider = datastoreProvider;
    this.entropyInteractorProvider = entropyInteractorProvider;
  }

  @Override
  public MapPresenter get() {
    // Nothing is cached here, so two get() calls yield two separate MapPresenter objects.
    return new MapPresenter(
        activityContextOwnerProvider.get(),
        datastoreProvider.get(),
        entropyInteractorProvider.get());
  }

  public static Factory<MapPresenter> create(
      Provider<ActivityContextOwner> activityContextOwnerProvider,
      Provider<Datastore> datastoreProvider,
      Provider<EntropyInteractor> entropyInteractorProvider) {
    return new MapPresenter_Factory(
        activityContextOwnerProvider, datastoreProvider, entropyInteractorProvider);
  }
}
