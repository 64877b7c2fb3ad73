/*
 * Creates an UpdateGeneralAlarmsState on each get by resolving its three collaborators, the api
 * service, request manager and activity context owner, through the providers passed to the
 * constructor or to create. The factory holds no state besides those providers, so one instance
 * can serve any number of gets, each returning a new object.
 */
package apploading.android.app.screens.notifications.interactor;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateGeneralAlarmsState_Factory implements Factory<UpdateGeneralAlarmsState> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public UpdateGeneralAlarmsState_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public UpdateGeneralAlarmsState get() {
    // The providers are resolved left to right, so a failing api service provider stops the other
    // two from being asked.
    return new UpdateGeneralAlarmsState(
        apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  public static Factory<UpdateGeneralAlarmsState> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new UpdateGeneralAlarmsState_Factory(
        apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
