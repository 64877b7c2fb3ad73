/*
 * Dagger factory that builds a ConnectionManager from the Context its provider gives, through the
 * module's provideConnectionManager.
 */
package apploading.android.di;

import android.content.Context;

import apploading.android.utils.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectionManagerFactory implements Factory<ConnectionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectionManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    // The module constructs a new ConnectionManager on every call, so each get() returns a
    // different object. The not-null check cannot fail here, since the module returns a
    // constructor result.
    return Preconditions.checkNotNull(module.provideConnectionManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionManager> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectionManagerFactory(module, contextProvider);
  }
}
