/*
 * Dagger factory that asks the module for an ActivityContextOwner on each get(). The module method
 * creates a new holder on every call, so this class alone does not give callers one shared holder.
 */
package apploading.android.di;

import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideActivityContextOwnerFactory
    implements Factory<ActivityContextOwner> {
  private final AppModule module;

  public AppModule_ProvideActivityContextOwnerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ActivityContextOwner get() {
    return Preconditions.checkNotNull(module.provideActivityContextOwner(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityContextOwner> create(AppModule module) {
    return new AppModule_ProvideActivityContextOwnerFactory(module);
  }
}
