/*
 * Hands Dagger a way to build GetWeatherData from three providers: ApiService, RequestManager and
 * ActivityContextOwner. The factory keeps no instance of its own. Whether callers share
 * dependencies depends entirely on how the supplied providers are scoped.
 */
package entropy.services;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeatherData_Factory implements Factory<GetWeatherData> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public GetWeatherData_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  /**
   * Each call queries all three providers again, in constructor-argument order, and returns a new
   * GetWeatherData.
   */
  @Override
  public GetWeatherData get() {
    return new GetWeatherData(
        apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  /**
   * A static shorthand for the constructor.
   */
  public static Factory<GetWeatherData> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new GetWeatherData_Factory(
        apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
