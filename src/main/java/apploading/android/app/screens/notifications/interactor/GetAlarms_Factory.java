/*
 * Builds a new GetAlarms each time get is called, taking an ApiService, a RequestManager and an
 * ActivityContextOwner from the three providers it was given. The providers are stored once and
 * asked again on every get. Whether those dependencies are shared or fresh therefore depends on
 * the providers, not on this class.
 */
package apploading.android.app.screens.notifications.interactor;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlarms_Factory implements Factory<GetAlarms> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public GetAlarms_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public GetAlarms get() {
    // The argument order must match the GetAlarms constructor: api service, then request manager,
    // then activity context owner.
    return new GetAlarms(
        apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  public static Factory<GetAlarms> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new GetAlarms_Factory(
        apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
