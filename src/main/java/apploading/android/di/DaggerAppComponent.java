/*
 * Implements AppComponent by wiring providers from AppModule and ApiModule into one object graph.
 * initialize builds the provider chain once, in dependency order, and wraps most providers in
 * DoubleCheck so each yields one cached instance per component. The get helpers instead construct
 * new service objects on every call. The widget and worker inject methods mix both kinds: shared
 * singletons such as the Datastore and ApiService, plus freshly built interactors. The Builder
 * requires an AppModule and supplies a default ApiModule.
 */
package apploading.android.di;

import android.content.Context;

import apploading.android.AppController;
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
import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.literals.LiteralsDatasource_Factory;
import apploading.android.app.screens.alarms.create.interactor.SetAlarm;
import apploading.android.app.screens.splash.interactor.RenewTerminalToken;
import apploading.android.app.store.Datastore;
import apploading.android.app.workmanager.SyncWorker;
import apploading.android.app.workmanager.SyncWorker_MembersInjector;
import apploading.android.director.ActivityContextOwner;
import apploading.android.utils.ConnectionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import entropy.EntropyInteractor;
import entropy.services.GetWeatherData;
import entropy.services.SetCell;
import entropy.services.SetNetwork;
import entropy.services.SetSample;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import widget.apploading.meteoclim.MeteoclimWidget;
import widget.apploading.meteoclim.MeteoclimWidget_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field is assigned once in initialize and only read afterwards;
   * literalsDatasourceProvider is the only one left uncached.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Datastore> provideDatastoreProvider;

  private Provider<ActivityContextOwner> provideActivityContextOwnerProvider;

  private Provider<ConnectionManager> provideConnectionManagerProvider;

  private Provider<LiteralsDatasource> literalsDatasourceProvider;

  private Provider<AuthHeader> provideAuthHeaderProvider;

  private Provider<LanguageHeader> provideLanguageHeaderProvider;

  private Provider<UserAgentHeader> provideUserAgentHeaderProvider;

  private Provider<ApiHeaders> provideApiHeadersProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitApiProvider;

  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Private so instances come only from Builder.build, which guarantees appModule and apiModule
   * are non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives provider fields already assigned above, so moving a
   * line ahead of its dependencies would pass a null provider. For example, the Datastore provider
   * takes provideApplicationContextProvider, which must therefore be set first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get() call into the module, and every later get() returns that
    // same Context.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideDatastoreProvider =
        DoubleCheck.provider(
            AppModule_ProvideDatastoreFactory.create(
                builder.appModule, provideApplicationContextProvider));

    this.provideActivityContextOwnerProvider =
        DoubleCheck.provider(
            AppModule_ProvideActivityContextOwnerFactory.create(builder.appModule));

    this.provideConnectionManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideConnectionManagerFactory.create(
                builder.appModule, provideApplicationContextProvider));

    // Not wrapped in DoubleCheck, so this provider gets no component-level caching; it is given
    // the cached Datastore provider.
    this.literalsDatasourceProvider = LiteralsDatasource_Factory.create(provideDatastoreProvider);

    this.provideAuthHeaderProvider =
        DoubleCheck.provider(ApiModule_ProvideAuthHeaderFactory.create(builder.apiModule));

    this.provideLanguageHeaderProvider =
        DoubleCheck.provider(ApiModule_ProvideLanguageHeaderFactory.create(builder.apiModule));

    this.provideUserAgentHeaderProvider =
        DoubleCheck.provider(ApiModule_ProvideUserAgentHeaderFactory.create(builder.apiModule));

    // Combines the three header providers with the Datastore into one ApiHeaders singleton.
    this.provideApiHeadersProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiHeadersFactory.create(
                builder.apiModule,
                provideAuthHeaderProvider,
                provideLanguageHeaderProvider,
                provideUserAgentHeaderProvider,
                provideDatastoreProvider));

    // The HTTP client sits at the top of the network chain; its inputs include a mock-response
    // factory, the context, the connectivity helper, literals and the headers.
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

    // Retrofit and then ApiService are each built from the single OkHttpClient, so every service
    // goes through one client.
    this.provideRetrofitApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider));

    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(builder.apiModule, provideRetrofitApiProvider));
  }

  @Override
  public void inject(AppController app) {}

  @Override
  public void inject(MeteoclimWidget meteoclimWidget) {
    injectMeteoclimWidget(meteoclimWidget);
  }

  @Override
  public void inject(SyncWorker syncWorker) {
    injectSyncWorker(syncWorker);
  }

  /**
   * Builds a new LiteralsDatasource on each call rather than using literalsDatasourceProvider;
   * only the Datastore underneath is shared.
   */
  private LiteralsDatasource getLiteralsDatasource() {
    return new LiteralsDatasource(provideDatastoreProvider.get());
  }

  private RenewTerminalToken getRenewTerminalToken() {
    return new RenewTerminalToken(provideApiServiceProvider.get());
  }

  /**
   * Each RequestManager gets its own RenewTerminalToken, while the Datastore and ApiService behind
   * them are the cached singletons.
   */
  private RequestManager getRequestManager() {
    return new RequestManager(provideDatastoreProvider.get(), getRenewTerminalToken());
  }

  /**
   * Every service getter here calls getRequestManager, so each service holds a separate
   * RequestManager.
   */
  private GetWeatherData getGetWeatherData() {
    return new GetWeatherData(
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

  private SetAlarm getSetAlarm() {
    return new SetAlarm(
        provideApiServiceProvider.get(), getRequestManager(), provideActivityContextOwnerProvider.get());
  }

  /**
   * Fan-out example: one call builds five services, and so five RequestManagers and five
   * RenewTerminalTokens, plus one LiteralsDatasource, all over the same Datastore and ApiService.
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
   * The widget gets the shared Datastore but its own LiteralsDatasource and GetWeatherData, built
   * fresh on every inject call.
   */
  private MeteoclimWidget injectMeteoclimWidget(MeteoclimWidget instance) {
    MeteoclimWidget_MembersInjector.injectDatastore(
        instance, provideDatastoreProvider.get());
    MeteoclimWidget_MembersInjector.injectLiteralsDatasource(
        instance, getLiteralsDatasource());
    MeteoclimWidget_MembersInjector.injectGetWeatherData(
        instance, getGetWeatherData());
    return instance;
  }

  /**
   * Each inject call gives the worker a newly built EntropyInteractor, so separate worker
   * instances share no interactor state beyond the singletons.
   */
  private SyncWorker injectSyncWorker(SyncWorker instance) {
    SyncWorker_MembersInjector.injectDatastore(
        instance, provideDatastoreProvider.get());
    SyncWorker_MembersInjector.injectEntropyInteractor(
        instance, getEntropyInteractor());
    return instance;
  }

  /**
   * Collects the modules before build; the setters reject null through checkNotNull, which throws
   * a NullPointerException.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default, so building without it fails at once rather than at first
      // injection.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // ApiModule is optional; when it is unset, a default instance is created here.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
