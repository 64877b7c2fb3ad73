/*
 * Supplies GetNotifications instances. The constructor keeps three providers, and every get call
 * creates a new GetNotifications from one fresh lookup of each provider. Nothing is cached here,
 * so repeated gets give distinct objects, while any sharing of the api service, request manager or
 * activity context owner is up to those providers.
 */
package apploading.android.app.screens.notifications.interactor;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotifications_Factory implements Factory<GetNotifications> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public GetNotifications_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public GetNotifications get() {
    return new GetNotifications(
        apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  /**
   * This static entry point only wraps the three providers; no provider is queried until get runs.
   */
  public static Factory<GetNotifications> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new GetNotifications_Factory(
        apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
