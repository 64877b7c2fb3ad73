/*
 * Builds DeleteAlarm objects from three providers: an API service, a request manager and an
 * activity context owner. The constructor only stores the providers. Each get() call asks all
 * three again, so whether those values are shared or new is decided by how the providers are
 * bound.
 */
package apploading.android.app.screens.alarms.list.interactor;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAlarm_Factory implements Factory<DeleteAlarm> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public DeleteAlarm_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public DeleteAlarm get() {
    // The values go in the DeleteAlarm constructor's parameter order: API service, request
    // manager, then context owner. Every call returns a new DeleteAlarm.
    return new DeleteAlarm(
        apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  public static Factory<DeleteAlarm> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new DeleteAlarm_Factory(
        apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
