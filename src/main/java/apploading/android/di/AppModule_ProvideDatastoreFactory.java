/*
 * Dagger factory that builds a Datastore from the Context its provider returns. The module wraps
 * that context's private shared preferences named datastore, so every instance uses the same
 * stored file.
 */
package apploading.android.di;

import android.content.Context;

import apploading.android.app.store.Datastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatastoreFactory implements Factory<Datastore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatastoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Datastore get() {
    // A null Datastore throws a NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.provideDatastore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Datastore> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDatastoreFactory(module, contextProvider);
  }
}
