/*
 * Dagger factory whose get() returns the module's provideUserAgentHeader result and turns a null
 * into a NullPointerException with the fixed not-null message.
 */
package apploading.android.app.api;

import apploading.android.app.api.header.UserAgentHeader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideUserAgentHeaderFactory implements Factory<UserAgentHeader> {
  private final ApiModule module;

  public ApiModule_ProvideUserAgentHeaderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UserAgentHeader get() {
    return Preconditions.checkNotNull(module.provideUserAgentHeader(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each create call returns a new factory wrapping the same module.
   */
  public static Factory<UserAgentHeader> create(ApiModule module) {
    return new ApiModule_ProvideUserAgentHeaderFactory(module);
  }
}
