/*
 * Produces MenuPresenter objects from eight dependencies: the datastore, literals source, screen
 * director, general-alarms update interactor, entropy interactor, Android Context, dialog manager
 * and activity context owner. The constructor only stores the eight providers, and nothing is
 * resolved until get() runs. get() then asks every provider for a value and hands the values
 * straight to the MenuPresenter constructor. create() wraps the constructor and returns the
 * Factory interface type.
 */
package apploading.android.app.screens.menu;

import android.content.Context;

import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.screens.notifications.interactor.UpdateGeneralAlarmsState;
import apploading.android.app.store.Datastore;
import apploading.android.dialogs.DialogManager;
import apploading.android.director.ActivityContextOwner;
import apploading.android.director.ScreenDirector;

import dagger.internal.Factory;

import entropy.EntropyInteractor;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final Provider<Datastore> datastoreProvider;

  private final Provider<LiteralsDatasource> literalsDatasourceProvider;

  private final Provider<ScreenDirector> screenDirectorProvider;

  private final Provider<UpdateGeneralAlarmsState> updateGeneralAlarmsStateProvider;

  private final Provider<EntropyInteractor> entropyInteractorProvider;

  /**
   * The Context is read from its provider at every get(). Which Context the presenter receives
   * therefore depends on how that provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public MenuPresenter_Factory(
      Provider<Datastore> datastoreProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<ScreenDirector> screenDirectorProvider,
      Provider<UpdateGeneralAlarmsState> updateGeneralAlarmsStateProvider,
      Provider<EntropyInteractor> entropyInteractorProvider,
      Provider<Context> contextProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.datastoreProvider = datastoreProvider;
    this.literalsDatasourceProvider = literalsDatasourceProvider;
    this.screenDirectorProvider = screenDirectorProvider;
    this.updateGeneralAlarmsStateProvider = updateGeneralAlarmsStateProvider;
    this.entropyInteractorProvider = entropyInteractorProvider;
    this.contextProvider = contextProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public MenuPresenter get() {
    // The arguments follow the exact parameter order of the MenuPresenter constructor. If that
    // constructor gains, loses or reorders a parameter, the fields, the constructor and create()
    // of this class, and this call must all change together. Each get() builds a new presenter and
    // calls all eight providers again.
    return new MenuPresenter(
        datastoreProvider.get(),
        literalsDatasourceProvider.get(),
        screenDirectorProvider.get(),
        updateGeneralAlarmsStateProvider.get(),
        entropyInteractorProvider.get(),
        contextProvider.get(),
        dialogManagerProvider.get(),
        activityContextOwnerProvider.get());
  }

  /**
   * Takes the same eight providers, in the same order, as the public constructor.
   */
  public static Factory<MenuPresenter> create(
      Provider<Datastore> datastoreProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<ScreenDirector> screenDirectorProvider,
      Provider<UpdateGeneralAlarmsState> updateGeneralAlarmsStateProvider,
      Provider<EntropyInteractor> entropyInteractorProvider,
      Provider<Context> contextProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new MenuPresenter_Factory(
        datastoreProvider,
        literalsDatasourceProvider,
        screenDirectorProvider,
        updateGeneralAlarmsStateProvider,
        entropyInteractorProvider,
        contextProvider,
        dialogManagerProvider,
        activityContextOwnerProvider);
  }
}
