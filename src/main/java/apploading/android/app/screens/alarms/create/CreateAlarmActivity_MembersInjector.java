/*
 * Fills a CreateAlarmActivity's dependency fields by writing them straight into the instance,
 * taking one value from each of three Providers. injectMembers calls each provider once per call
 * and delegates to a static per-field setter, in a fixed order: context owner, presenter, snackbar
 * manager. The static setters can also be called alone to set one field without building an
 * injector.
 */
package apploading.android.app.screens.alarms.create;

import apploading.android.director.ActivityContextOwner;
import apploading.android.utils.SnackbarManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the three providers; each injectMembers call asks them for fresh values rather than
 * caching anything here.
 */
public final class CreateAlarmActivity_MembersInjector implements MembersInjector<CreateAlarmActivity> {
  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  private final Provider<CreateAlarmPresenter> presenterProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  public CreateAlarmActivity_MembersInjector(
      Provider<ActivityContextOwner> activityContextOwnerProvider,
      Provider<CreateAlarmPresenter> presenterProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.activityContextOwnerProvider = activityContextOwnerProvider;
    this.presenterProvider = presenterProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<CreateAlarmActivity> create(
      Provider<ActivityContextOwner> activityContextOwnerProvider,
      Provider<CreateAlarmPresenter> presenterProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new CreateAlarmActivity_MembersInjector(
        activityContextOwnerProvider, presenterProvider, snackbarManagerProvider);
  }

  @Override
  public void injectMembers(CreateAlarmActivity instance) {
    // Fields are assigned in this order, so if a later provider throws, the earlier fields are
    // already set and the rest stay untouched.
    injectActivityContextOwner(instance, activityContextOwnerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
  }

  public static void injectActivityContextOwner(CreateAlarmActivity instance,
      ActivityContextOwner activityContextOwner) {
    // A direct field write, which needs the activity's field to be visible from this package
    // rather than private.
    instance.activityContextOwner = activityContextOwner;
  }

  public static void injectPresenter(CreateAlarmActivity instance,
      CreateAlarmPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSnackbarManager(CreateAlarmActivity instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }
}
