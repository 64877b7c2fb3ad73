/*
 * Fills the datastore, literalsDatasource and getWeatherData fields of a MeteoclimWidget that
 * already exists. injectMembers pulls one value from each of the three providers, in that order,
 * and delegates each assignment to a static setter. The setters write the widget's fields
 * directly, so those fields cannot be private. The widget only has its dependencies after
 * injectMembers has run on it.
 */
package widget.apploading.meteoclim;

import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.store.Datastore;

import dagger.MembersInjector;

import entropy.services.GetWeatherData;

import javax.inject.Provider;

public final class MeteoclimWidget_MembersInjector implements MembersInjector<MeteoclimWidget> {
  private final Provider<Datastore> datastoreProvider;

  private final Provider<LiteralsDatasource> literalsDatasourceProvider;

  private final Provider<GetWeatherData> getWeatherDataProvider;

  public MeteoclimWidget_MembersInjector(
      Provider<Datastore> datastoreProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<GetWeatherData> getWeatherDataProvider) {
        this.datastoreProvider = datastoreProvider;
        this.literalsDatasourceProvider = literalsDatasourceProvider;
        this.getWeatherDataProvider = getWeatherDataProvider;
  }

  public static MembersInjector<MeteoclimWidget> create(
      Provider<Datastore> datastoreProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<GetWeatherData> getWeatherDataProvider) {
    return new MeteoclimWidget_MembersInjector(
        datastoreProvider, literalsDatasourceProvider, getWeatherDataProvider);
  }

  /**
   * Every call takes fresh values from the providers, so re-injecting one widget may replace its
   * objects, depending on provider scope.
   */
  @Override
  public void injectMembers(MeteoclimWidget instance) {
    injectDatastore(instance, datastoreProvider.get());
    injectLiteralsDatasource(instance, literalsDatasourceProvider.get());
    injectGetWeatherData(instance, getWeatherDataProvider.get());
  }

  /**
   * Assigns without any check, so a null argument is stored unchanged.
   */
  public static void injectDatastore(MeteoclimWidget instance, Datastore datastore) {
    instance.datastore = datastore;
  }

  /**
   * Lets the component set this one field with a value it already holds, without going through a
   * provider.
   */
  public static void injectLiteralsDatasource(MeteoclimWidget instance,
      LiteralsDatasource literalsDatasource) {
    instance.literalsDatasource = literalsDatasource;
  }

  /**
   * Overwrites any GetWeatherData the widget held before.
   */
  public static void injectGetWeatherData(MeteoclimWidget instance, GetWeatherData getWeatherData) {
    instance.getWeatherData = getWeatherData;
  }
}
