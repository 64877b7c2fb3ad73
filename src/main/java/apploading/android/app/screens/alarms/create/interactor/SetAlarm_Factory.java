/*
 * Creates SetAlarm instances by pulling an ApiService, a RequestManager and an
 * ActivityContextOwner from their Providers on each get() call. The same ActivityContextOwner type
 * is also injected into CreateAlarmActivity.
 */
package apploading.android.app.screens.alarms.create.interactor;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAlarm_Factory implements Factory<SetAlarm> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public SetAlarm_Factory(Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  /**
   * Builds a new SetAlarm on every call, passing the three values in constructor order.
   */
  @Override
  public SetAlarm get() {
    return new SetAlarm(apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  /**
   * Static shortcut returning this factory typed as the Factory interface.
   */
  public static Factory<SetAlarm> create(Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new SetAlarm_Factory(apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
