/*
 * Builds EntropyInteractor instances for Dagger. It keeps one Provider for each constructor
 * dependency. On every get() it asks each provider for an instance and constructs a new
 * interactor, so it caches nothing itself. Whether a dependency such as Datastore is shared
 * between interactors depends on how its own provider is scoped. create is a static shorthand for
 * the constructor and returns the factory as the Factory interface.
 */
package entropy;

import android.content.Context;

import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.screens.alarms.create.interactor.SetAlarm;
import apploading.android.app.store.Datastore;

import dagger.internal.Factory;

import entropy.services.GetWeatherData;
import entropy.services.SetCell;
import entropy.services.SetNetwork;
import entropy.services.SetSample;

import javax.inject.Provider;

public final class EntropyInteractor_Factory implements Factory<EntropyInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<Datastore> datastoreProvider;

  private final Provider<SetNetwork> setNetworkProvider;

  private final Provider<SetCell> setCellProvider;

  private final Provider<SetSample> setSampleProvider;

  private final Provider<GetWeatherData> getWeatherDataProvider;

  private final Provider<SetAlarm> setAlarmProvider;

  private final Provider<LiteralsDatasource> literalsDatasourceProvider;

  /**
   * The providers are stored without being called; no dependency is created until get() runs.
   */
  public EntropyInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<Datastore> datastoreProvider,
      Provider<SetNetwork> setNetworkProvider,
      Provider<SetCell> setCellProvider,
      Provider<SetSample> setSampleProvider,
      Provider<GetWeatherData> getWeatherDataProvider,
      Provider<SetAlarm> setAlarmProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider) {
    this.contextProvider = contextProvider;
    this.datastoreProvider = datastoreProvider;
    this.setNetworkProvider = setNetworkProvider;
    this.setCellProvider = setCellProvider;
    this.setSampleProvider = setSampleProvider;
    this.getWeatherDataProvider = getWeatherDataProvider;
    this.setAlarmProvider = setAlarmProvider;
    this.literalsDatasourceProvider = literalsDatasourceProvider;
  }

  @Override
  public EntropyInteractor get() {
    // The arguments are passed by position, so their order must match the EntropyInteractor
    // constructor: context, datastore, network, cell, sample, weather, alarm, literals. Each call
    // returns a fresh interactor, so a caller that needs a single one must keep it.
    return new EntropyInteractor(
        contextProvider.get(),
        datastoreProvider.get(),
        setNetworkProvider.get(),
        setCellProvider.get(),
        setSampleProvider.get(),
        getWeatherDataProvider.get(),
        setAlarmProvider.get(),
        literalsDatasourceProvider.get());
  }

  /**
   * Takes the same providers in the same order as the constructor.
   */
  public static Factory<EntropyInteractor> create(
      Provider<Context> contextProvider,
      Provider<Datastore> datastoreProvider,
      Provider<SetNetwork> setNetworkProvider,
      Provider<SetCell> setCellProvider,
      Provider<SetSample> setSampleProvider,
      Provider<GetWeatherData> getWeatherDataProvider,
      Provider<SetAlarm> setAlarmProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider) {
    return new EntropyInteractor_Factory(
        contextProvider,
        datastoreProvider,
        setNetworkProvider,
        setCellProvider,
        setSampleProvider,
        getWeatherDataProvider,
        setAlarmProvider,
        literalsDatasourceProvider);
  }
}
