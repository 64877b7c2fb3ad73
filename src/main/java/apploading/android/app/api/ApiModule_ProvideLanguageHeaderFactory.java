/*
 * Dagger factory that obtains the LanguageHeader from the module's provideLanguageHeader on every
 * get() call, needing nothing but the module itself.
 */
package apploading.android.app.api;

import apploading.android.app.api.header.LanguageHeader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideLanguageHeaderFactory implements Factory<LanguageHeader> {
  private final ApiModule module;

  public ApiModule_ProvideLanguageHeaderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LanguageHeader get() {
    // A null from the module ends in a NullPointerException with this message rather than a null
    // header.
    return Preconditions.checkNotNull(module.provideLanguageHeader(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageHeader> create(ApiModule module) {
    return new ApiModule_ProvideLanguageHeaderFactory(module);
  }
}
