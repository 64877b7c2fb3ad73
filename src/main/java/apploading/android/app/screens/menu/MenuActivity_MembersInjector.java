/*
 * Sets three fields of a MenuActivity after the activity exists: its activity context owner,
 * presenter and snackbar manager. injectMembers reads each stored provider once and assigns the
 * result. The three static methods each assign a single field from a value the caller supplies.
 * Neither the instance nor the provided values are checked, so a null from a provider is stored as
 * null.
 */
package apploading.android.app.screens.menu;

import apploading.android.director.ActivityContextOwner;
import apploading.android.utils.SnackbarManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  private final Provider<MenuPresenter> presenterProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  public MenuActivity_MembersInjector(
      Provider<ActivityContextOwner> activityContextOwnerProvider,
      Provider<MenuPresenter> presenterProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.activityContextOwnerProvider = activityContextOwnerProvider;
    this.presenterProvider = presenterProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  public static MembersInjector<MenuActivity> create(
      Provider<ActivityContextOwner> activityContextOwnerProvider,
      Provider<MenuPresenter> presenterProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new MenuActivity_MembersInjector(
        activityContextOwnerProvider, presenterProvider, snackbarManagerProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // Fields are assigned in the order context owner, presenter, snackbar manager. Each provider
    // is called exactly once per injection.
    instance.activityContextOwner = activityContextOwnerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.snackbarManager = snackbarManagerProvider.get();
  }

  public static void injectActivityContextOwner(
      MenuActivity instance, ActivityContextOwner activityContextOwner) {
    instance.activityContextOwner = activityContextOwner;
  }

  public static void injectPresenter(
      MenuActivity instance, MenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSnackbarManager(
      MenuActivity instance, SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }
}
