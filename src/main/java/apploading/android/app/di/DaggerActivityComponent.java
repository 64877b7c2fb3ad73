/*
 * Implements ActivityComponent by wiring every dependency by hand. Shared objects such as the
 * context owner, datastore, HTTP client and ApiService sit in DoubleCheck providers that
 * initialize sets up once; each is built on its first get and then reused for the component's
 * life. Presenters, interactors, RequestManager and LiteralsDatasource are built fresh by the
 * private get methods on every call, and they pull the shared objects from those providers. The
 * inject methods pass these objects to each screen's members injector. Builder requires an
 * AppModule, defaults the ApiModule, and is the only way to create the component.
 */
package apploading.android.app.di;

import android.content.Context;

import apploading.android.app.api.ApiModule;
import apploading.android.app.api.ApiModule_ProvideApiHeadersFactory;
import apploading.android.app.api.ApiModule_ProvideApiServiceFactory;
import apploading.android.app.api.ApiModule_ProvideAuthHeaderFactory;
import apploading.android.app.api.ApiModule_ProvideLanguageHeaderFactory;
import apploading.android.app.api.ApiModule_ProvideOkHttpClientFactory;
import apploading.android.app.api.ApiModule_ProvideRetrofitApiFactory;
import apploading.android.app.api.ApiModule_ProvideUserAgentHeaderFactory;
import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.app.api.header.ApiHeaders;
import apploading.android.app.api.header.AuthHeader;
import apploading.android.app.api.header.LanguageHeader;
import apploading.android.app.api.header.UserAgentHeader;
import apploading.android.app.api.mock.MockResponse_Factory;
import apploading.android.app.literals.DoGetLiterals;
import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.literals.LiteralsDatasource_Factory;
import apploading.android.app.screens.alarms.create.CreateAlarmActivity;
import apploading.android.app.screens.alarms.create.CreateAlarmActivity_MembersInjector;
import apploading.android.app.screens.alarms.create.CreateAlarmPresenter;
import apploading.android.app.screens.alarms.create.interactor.SetAlarm;
import apploading.android.app.screens.alarms.list.AlarmsFragment;
import apploading.android.app.screens.alarms.list.AlarmsFragment_MembersInjector;
import apploading.android.app.screens.alarms.list.AlarmsPresenter;
import apploading.android.app.screens.alarms.list.interactor.DeleteAlarm;
import apploading.android.app.screens.map.MapFragment;
import apploading.android.app.screens.map.MapFragment_MembersInjector;
import apploading.android.app.screens.map.MapPresenter;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.menu.MenuActivity_MembersInjector;
import apploading.android.app.screens.menu.MenuPresenter;
import apploading.android.app.screens.notifications.NotificationsFragment;
import apploading.android.app.screens.notifications.NotificationsFragment_MembersInjector;
import apploading.android.app.screens.notifications.NotificationsPresenter;
import apploading.android.app.screens.notifications.interactor.GetAlarms;
import apploading.android.app.screens.notifications.interactor.GetNotifications;
import apploading.android.app.screens.notifications.interactor.UpdateGeneralAlarmsState;
import apploading.android.app.screens.splash.SplashActivity;
import apploading.android.app.screens.splash.SplashActivity_MembersInjector;
import apploading.android.app.screens.splash.SplashPresenter;
import apploading.android.app.screens.splash.interactor.ActivateTerminal;
import apploading.android.app.screens.splash.interactor.RegisterTerminal;
import apploading.android.app.screens.splash.interactor.RenewTerminalToken;
import apploading.android.app.screens.splash.interactor.SetTerminal;
import apploading.android.app.screens.termsconditions.TermsConditionsFragment;
import apploading.android.app.screens.termsconditions.TermsConditionsFragment_MembersInjector;
import apploading.android.app.screens.termsconditions.TermsConditionsPresenter;
import apploading.android.app.store.Datastore;
import apploading.android.di.AppModule;
import apploading.android.di.AppModule_ProvideActivityContextOwnerFactory;
import apploading.android.di.AppModule_ProvideApplicationContextFactory;
import apploading.android.di.AppModule_ProvideConnectionManagerFactory;
import apploading.android.di.AppModule_ProvideCustomProgressDialogFactory;
import apploading.android.di.AppModule_ProvideDatastoreFactory;
import apploading.android.di.AppModule_ProvideScreenDirectorFactory;
import apploading.android.dialogs.DialogManager;
import apploading.android.director.ActivityContextOwner;
import apploading.android.director.ScreenDirector;
import apploading.android.utils.ConnectionManager;
import apploading.android.utils.SnackbarManager;
import apploading.android.widget.CustomProgressDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import entropy.EntropyInteractor;
import entropy.TerminalInteractor;
import entropy.services.GetWeatherData;
import entropy.services.SetCell;
import entropy.services.SetNetwork;
import entropy.services.SetSample;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Every provider field except literalsDatasourceProvider is wrapped in DoubleCheck, so each
   * returns the same instance on every get.
   */
  private Provider<ActivityContextOwner> provideActivityContextOwnerProvider;

  private Provider<ScreenDirector> provideScreenDirectorProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Datastore> provideDatastoreProvider;

  private Provider<ConnectionManager> provideConnectionManagerProvider;

  /**
   * Not cached, so each get makes a new LiteralsDatasource; it is only passed to the OkHttp client
   * factory, while the get methods call getLiteralsDatasource instead.
   */
  private Provider<LiteralsDatasource> literalsDatasourceProvider;

  private Provider<AuthHeader> provideAuthHeaderProvider;

  private Provider<LanguageHeader> provideLanguageHeaderProvider;

  private Provider<UserAgentHeader> provideUserAgentHeaderProvider;

  private Provider<ApiHeaders> provideApiHeadersProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitApiProvider;

  private Provider<ApiService> provideApiServiceProvider;

  /**
   * One dialog instance, built from the ActivityContextOwner, is shared by MapFragment,
   * AlarmsFragment and TermsConditionsFragment.
   */
  private Provider<CustomProgressDialog> provideCustomProgressDialogProvider;

  /**
   * Private, so only Builder.build can create the component, and only after its module checks.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new datasource on each call, but always over the single shared Datastore.
   */
  private LiteralsDatasource getLiteralsDatasource() {
    return new LiteralsDatasource(provideDatastoreProvider.get());
  }

  /**
   * Each RequestManager gets its own RenewTerminalToken, all over the one ApiService.
   */
  private RenewTerminalToken getRenewTerminalToken() {
    return new RenewTerminalToken(provideApiServiceProvider.get());
  }

  /**
   * Rebuilt on every call, so each interactor has its own RequestManager; what they share is the
   * single Datastore and ApiService behind them.
   */
  private RequestManager getRequestManager() {
    return new RequestManager(provideDatastoreProvider.get(), getRenewTerminalToken());
  }

  /**
   * DoGetLiterals gets its own LiteralsDatasource and RequestManager plus the shared context,
   * ApiService and context owner.
   */
  private DoGetLiterals getDoGetLiterals() {
    return new DoGetLiterals(
        provideApiServiceProvider.get(),
        getLiteralsDatasource(),
        provideApplicationContextProvider.get(),
        getRequestManager(),
        provideActivityContextOwnerProvider.get());
  }

  private SetTerminal getSetTerminal() {
    return new SetTerminal(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  private ActivateTerminal getActivateTerminal() {
    return new ActivateTerminal(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  private RegisterTerminal getRegisterTerminal() {
    return new RegisterTerminal(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  /**
   * TerminalInteractor bundles three terminal interactors, so building it creates three separate
   * RequestManagers.
   */
  private TerminalInteractor getTerminalInteractor() {
    return new TerminalInteractor(
        provideApplicationContextProvider.get(),
        provideDatastoreProvider.get(),
        getSetTerminal(),
        getActivateTerminal(),
        getRegisterTerminal());
  }

  /**
   * A new SplashPresenter is made on each inject, so injecting a recreated activity gives it a
   * fresh presenter with fresh interactors.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(
        provideScreenDirectorProvider.get(),
        getDoGetLiterals(),
        getTerminalInteractor(),
        provideDatastoreProvider.get());
  }

  private UpdateGeneralAlarmsState getUpdateGeneralAlarmsState() {
    return new UpdateGeneralAlarmsState(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  private SetNetwork getSetNetwork() {
    return new SetNetwork(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  private SetCell getSetCell() {
    return new SetCell(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  private SetSample getSetSample() {
    return new SetSample(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  private GetWeatherData getGetWeatherData() {
    return new GetWeatherData(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  private SetAlarm getSetAlarm() {
    return new SetAlarm(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  /**
   * Built fresh on each call, so MenuPresenter, MapPresenter and CreateAlarmPresenter each hold a
   * separate EntropyInteractor with its own SetAlarm and other interactors.
   */
  private EntropyInteractor getEntropyInteractor() {
    return new EntropyInteractor(
        provideApplicationContextProvider.get(),
        provideDatastoreProvider.get(),
        getSetNetwork(),
        getSetCell(),
        getSetSample(),
        getGetWeatherData(),
        getSetAlarm(),
        getLiteralsDatasource());
  }

  /**
   * One MenuPresenter builds six RequestManagers: one for UpdateGeneralAlarmsState and five inside
   * EntropyInteractor (SetNetwork, SetCell, SetSample, GetWeatherData, SetAlarm). DialogManager is
   * created directly, with no provider.
   */
  private MenuPresenter getMenuPresenter() {
    return new MenuPresenter(
        provideDatastoreProvider.get(),
        getLiteralsDatasource(),
        provideScreenDirectorProvider.get(),
        getUpdateGeneralAlarmsState(),
        getEntropyInteractor(),
        provideApplicationContextProvider.get(),
        new DialogManager(),
        provideActivityContextOwnerProvider.get());
  }

  private MapPresenter getMapPresenter() {
    return new MapPresenter(
        provideActivityContextOwnerProvider.get(),
        provideDatastoreProvider.get(),
        getEntropyInteractor());
  }

  private GetNotifications getGetNotifications() {
    return new GetNotifications(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  private NotificationsPresenter getNotificationsPresenter() {
    return new NotificationsPresenter(getGetNotifications());
  }

  private GetAlarms getGetAlarms() {
    return new GetAlarms(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  private DeleteAlarm getDeleteAlarm() {
    return new DeleteAlarm(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  /**
   * This SetAlarm is separate from the one CreateAlarmPresenter receives, even though both talk to
   * the same ApiService.
   */
  private AlarmsPresenter getAlarmsPresenter() {
    return new AlarmsPresenter(
        getGetAlarms(),
        getLiteralsDatasource(),
        provideScreenDirectorProvider.get(),
        provideDatastoreProvider.get(),
        getSetAlarm(),
        getDeleteAlarm());
  }

  private CreateAlarmPresenter getCreateAlarmPresenter() {
    return new CreateAlarmPresenter(
        getLiteralsDatasource(),
        provideScreenDirectorProvider.get(),
        provideDatastoreProvider.get(),
        getSetAlarm(),
        getEntropyInteractor());
  }

  /**
   * Order matters here, because each factory receives provider fields that must already be
   * assigned. The context owner comes before ScreenDirector, the application context before
   * Datastore, the headers before OkHttpClient, OkHttpClient before Retrofit, and Retrofit before
   * ApiService. Swapping them would hand a factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck delays creation until the first get and then returns that one instance even
    // under concurrent calls.
    this.provideActivityContextOwnerProvider =
        DoubleCheck.provider(AppModule_ProvideActivityContextOwnerFactory.create(builder.appModule));

    this.provideScreenDirectorProvider =
        DoubleCheck.provider(
            AppModule_ProvideScreenDirectorFactory.create(
                builder.appModule, provideActivityContextOwnerProvider));

    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideDatastoreProvider =
        DoubleCheck.provider(
            AppModule_ProvideDatastoreFactory.create(
                builder.appModule, provideApplicationContextProvider));

    this.provideConnectionManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideConnectionManagerFactory.create(
                builder.appModule, provideApplicationContextProvider));

    // Left unwrapped, unlike the other providers, so every get builds a new LiteralsDatasource
    // over the shared Datastore.
    this.literalsDatasourceProvider = LiteralsDatasource_Factory.create(provideDatastoreProvider);

    this.provideAuthHeaderProvider =
        DoubleCheck.provider(ApiModule_ProvideAuthHeaderFactory.create(builder.apiModule));

    this.provideLanguageHeaderProvider =
        DoubleCheck.provider(ApiModule_ProvideLanguageHeaderFactory.create(builder.apiModule));

    this.provideUserAgentHeaderProvider =
        DoubleCheck.provider(ApiModule_ProvideUserAgentHeaderFactory.create(builder.apiModule));

    // The combined headers draw on the auth, language and user-agent headers and on the Datastore,
    // so all three header providers must be set before this one.
    this.provideApiHeadersProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiHeadersFactory.create(
                builder.apiModule,
                provideAuthHeaderProvider,
                provideLanguageHeaderProvider,
                provideUserAgentHeaderProvider,
                provideDatastoreProvider));

    // The single OkHttp client gets a MockResponse provider alongside the context, datastore,
    // context owner, connection manager, literals datasource and headers.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule,
                provideApplicationContextProvider,
                MockResponse_Factory.create(),
                provideDatastoreProvider,
                provideActivityContextOwnerProvider,
                provideConnectionManagerProvider,
                literalsDatasourceProvider,
                provideApiHeadersProvider));

    // OkHttpClient feeds Retrofit and Retrofit feeds ApiService, each held once, so every
    // interactor sends its requests through the same client.
    this.provideRetrofitApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitApiFactory.create(builder.apiModule, provideOkHttpClientProvider));

    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(builder.apiModule, provideRetrofitApiProvider));

    this.provideCustomProgressDialogProvider =
        DoubleCheck.provider(
            AppModule_ProvideCustomProgressDialogFactory.create(
                builder.appModule, provideActivityContextOwnerProvider));
  }

  /**
   * Each inject delegates to a private method that returns the instance; the return value is
   * dropped.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(MenuActivity menuActivity) {
    injectMenuActivity(menuActivity);
  }

  @Override
  public void inject(MapFragment mapFragment) {
    injectMapFragment(mapFragment);
  }

  @Override
  public void inject(NotificationsFragment notificationsFragment) {
    injectNotificationsFragment(notificationsFragment);
  }

  @Override
  public void inject(AlarmsFragment alarmsFragment) {
    injectAlarmsFragment(alarmsFragment);
  }

  @Override
  public void inject(CreateAlarmActivity createAlarmActivity) {
    injectCreateAlarmActivity(createAlarmActivity);
  }

  @Override
  public void inject(TermsConditionsFragment termsConditionsFragment) {
    injectTermsConditionsFragment(termsConditionsFragment);
  }

  /**
   * SplashActivity receives the shared ActivityContextOwner and a newly built SplashPresenter.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectActivityContextOwner(
        instance, provideActivityContextOwnerProvider.get());
    SplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
    return instance;
  }

  private MenuActivity injectMenuActivity(MenuActivity instance) {
    MenuActivity_MembersInjector.injectActivityContextOwner(
        instance, provideActivityContextOwnerProvider.get());
    MenuActivity_MembersInjector.injectPresenter(instance, getMenuPresenter());
    // SnackbarManager is created anew for each injected screen, not shared.
    MenuActivity_MembersInjector.injectSnackbarManager(instance, new SnackbarManager());
    return instance;
  }

  private MapFragment injectMapFragment(MapFragment instance) {
    MapFragment_MembersInjector.injectPresenter(instance, getMapPresenter());
    // The same progress dialog instance as the alarms and terms fragments.
    MapFragment_MembersInjector.injectProgressDialog(instance, provideCustomProgressDialogProvider.get());
    return instance;
  }

  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    NotificationsFragment_MembersInjector.injectPresenter(instance, getNotificationsPresenter());
    // Each field gets its own LiteralsDatasource, separate from any the presenter holds.
    NotificationsFragment_MembersInjector.injectLiteralsDatasource(instance, getLiteralsDatasource());
    return instance;
  }

  private AlarmsFragment injectAlarmsFragment(AlarmsFragment instance) {
    AlarmsFragment_MembersInjector.injectPresenter(instance, getAlarmsPresenter());
    AlarmsFragment_MembersInjector.injectProgressDialog(instance, provideCustomProgressDialogProvider.get());
    AlarmsFragment_MembersInjector.injectSnackbarManager(instance, new SnackbarManager());
    // AlarmsFragment's LiteralsDatasource is a separate instance from the one inside its
    // presenter.
    AlarmsFragment_MembersInjector.injectLiteralsDatasource(instance, getLiteralsDatasource());
    return instance;
  }

  private CreateAlarmActivity injectCreateAlarmActivity(CreateAlarmActivity instance) {
    CreateAlarmActivity_MembersInjector.injectActivityContextOwner(
        instance, provideActivityContextOwnerProvider.get());
    CreateAlarmActivity_MembersInjector.injectPresenter(instance, getCreateAlarmPresenter());
    CreateAlarmActivity_MembersInjector.injectSnackbarManager(instance, new SnackbarManager());
    return instance;
  }

  private TermsConditionsFragment injectTermsConditionsFragment(TermsConditionsFragment instance) {
    // TermsConditionsPresenter has no dependencies, so it is built with new directly.
    TermsConditionsFragment_MembersInjector.injectPresenter(
        instance, new TermsConditionsPresenter());
    TermsConditionsFragment_MembersInjector.injectProgressDialog(
        instance, provideCustomProgressDialogProvider.get());
    TermsConditionsFragment_MembersInjector.injectLiteralsDatasource(
        instance, getLiteralsDatasource());
    return instance;
  }

  /**
   * Collects the modules before the component is built; every setter returns the builder for
   * chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * AppModule has no default, so a missing one fails with IllegalStateException naming the
     * class; a missing ApiModule is replaced by new ApiModule().
     */
    public ActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerActivityComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws on null, so null cannot be used to clear a module that was already
      // set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // Passing a custom ApiModule replaces the default that build would otherwise create.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
