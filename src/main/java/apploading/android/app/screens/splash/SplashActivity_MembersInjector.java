/*
 * Fills the activityContextOwner and presenter fields of an existing SplashActivity from two
 * providers. injectMembers asks each provider once per call and assigns the context owner before
 * the presenter. The static inject methods let a caller set either field directly with a value it
 * already has.
 */
package apploading.android.app.screens.splash;

import apploading.android.director.ActivityContextOwner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      Provider<ActivityContextOwner> activityContextOwnerProvider,
      Provider<SplashPresenter> presenterProvider) {
    this.activityContextOwnerProvider = activityContextOwnerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ActivityContextOwner> activityContextOwnerProvider,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(activityContextOwnerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each injectMembers call takes new values from the providers, so calling it twice may replace
    // the fields with different objects.
    injectActivityContextOwner(instance, activityContextOwnerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectActivityContextOwner(
      SplashActivity instance, ActivityContextOwner activityContextOwner) {
    instance.activityContextOwner = activityContextOwner;
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
