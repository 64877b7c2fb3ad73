/*
 * Builds AlarmsPresenter instances from six Providers covering fetching, setting and deleting
 * alarms plus literals, screen direction and the datastore. Each get() call reads every provider
 * in argument order and constructs a new presenter from the results. The SetAlarm dependency is
 * the same type the create-alarm presenter uses, and GetAlarms comes from the notifications
 * package. The static create method exposes the same factory typed as the Factory interface.
 */
package apploading.android.app.screens.alarms.list;

import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.screens.alarms.create.interactor.SetAlarm;
import apploading.android.app.screens.alarms.list.interactor.DeleteAlarm;
import apploading.android.app.screens.notifications.interactor.GetAlarms;
import apploading.android.app.store.Datastore;
import apploading.android.director.ScreenDirector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Field order mirrors the presenter's constructor parameters, which get() relies on when passing
 * values positionally.
 */
public final class AlarmsPresenter_Factory implements Factory<AlarmsPresenter> {
  private final Provider<GetAlarms> getAlarmsProvider;

  private final Provider<LiteralsDatasource> literalsDatasourceProvider;

  private final Provider<ScreenDirector> screenDirectorProvider;

  private final Provider<Datastore> datastoreProvider;

  private final Provider<SetAlarm> doSetAlarmProvider;

  private final Provider<DeleteAlarm> doDeleteAlarmProvider;

  public AlarmsPresenter_Factory(Provider<GetAlarms> getAlarmsProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<ScreenDirector> screenDirectorProvider,
      Provider<Datastore> datastoreProvider,
      Provider<SetAlarm> doSetAlarmProvider,
      Provider<DeleteAlarm> doDeleteAlarmProvider) {
    this.getAlarmsProvider = getAlarmsProvider;
    this.literalsDatasourceProvider = literalsDatasourceProvider;
    this.screenDirectorProvider = screenDirectorProvider;
    this.datastoreProvider = datastoreProvider;
    this.doSetAlarmProvider = doSetAlarmProvider;
    this.doDeleteAlarmProvider = doDeleteAlarmProvider;
  }

  /**
   * Constructs a fresh presenter on each call; nothing is cached here.
   */
  @Override
  public AlarmsPresenter get() {
    // Order matters: GetAlarms, literals, screen director, datastore, SetAlarm, DeleteAlarm must
    // line up with the constructor signature.
    return new AlarmsPresenter(getAlarmsProvider.get(), literalsDatasourceProvider.get(), screenDirectorProvider.get(), datastoreProvider.get(), doSetAlarmProvider.get(), doDeleteAlarmProvider.get());
  }

  public static Factory<AlarmsPresenter> create(
      Provider<GetAlarms> getAlarmsProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider,
      Provider<ScreenDirector> screenDirectorProvider,
      Provider<Datastore> datastoreProvider,
      Provider<SetAlarm> doSetAlarmProvider,
      Provider<DeleteAlarm> doDeleteAlarmProvider) {
    return new AlarmsPresenter_Factory(getAlarmsProvider, literalsDatasourceProvider, screenDirectorProvider, datastoreProvider, doSetAlarmProvider, doDeleteAlarmProvider);
  }
}
