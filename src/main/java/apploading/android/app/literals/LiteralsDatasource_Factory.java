/*
 * Dagger factory that builds a new LiteralsDatasource around the Datastore from its provider on
 * every get() call. It does no null check, because the value comes straight from a constructor.
 */
package apploading.android.app.literals;

import apploading.android.app.store.Datastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiteralsDatasource_Factory implements Factory<LiteralsDatasource> {
  private final Provider<Datastore> datastoreProvider;

  public LiteralsDatasource_Factory(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public LiteralsDatasource get() {
    return new LiteralsDatasource(datastoreProvider.get());
  }

  public static Factory<LiteralsDatasource> create(Provider<Datastore> datastoreProvider) {
    return new LiteralsDatasource_Factory(datastoreProvider);
  }
}
