/*
 * Dagger factory that needs nothing beyond the module. Each get() asks provideAuthHeader for an
 * AuthHeader and rejects a null with a NullPointerException.
 */
package apploading.android.app.api;

import apploading.android.app.api.header.AuthHeader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAuthHeaderFactory implements Factory<AuthHeader> {
  private final ApiModule module;

  public ApiModule_ProvideAuthHeaderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AuthHeader get() {
    return Preconditions.checkNotNull(module.provideAuthHeader(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module and holds no header between calls.
   */
  public static Factory<AuthHeader> create(ApiModule module) {
    return new ApiModule_ProvideAuthHeaderFactory(module);
  }
}
