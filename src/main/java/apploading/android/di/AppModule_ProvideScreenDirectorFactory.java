/*
 * Dagger factory that builds a ScreenDirector around the activity holder from its provider, via
 * the module's provideScreenDirector.
 */
package apploading.android.di;

import apploading.android.director.ActivityContextOwner;
import apploading.android.director.ScreenDirector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScreenDirectorFactory implements Factory<ScreenDirector> {
  private final AppModule module;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public AppModule_ProvideScreenDirectorFactory(AppModule module,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.module = module;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public ScreenDirector get() {
    // The director receives the holder object, not the activity it holds at this moment. The
    // module builds a new director on every call, and a null result would throw a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideScreenDirector(activityContextOwnerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenDirector> create(AppModule module,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new AppModule_ProvideScreenDirectorFactory(module, activityContextOwnerProvider);
  }
}
