/*
 * Supplies SetNetwork to Dagger from three providers: the API service, the request manager and the
 * activity-context owner. They are held unchanged and queried only when get() runs. The factory
 * stores no SetNetwork, so each get() yields a newly constructed one.
 */
package entropy.services;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNetwork_Factory implements Factory<SetNetwork> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public SetNetwork_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  /**
   * The constructor arguments come from the providers at call time, so a provider's scope decides
   * whether they are shared.
   */
  @Override
  public SetNetwork get() {
    return new SetNetwork(
        apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  /**
   * Wraps the same three providers in a new SetNetwork_Factory.
   */
  public static Factory<SetNetwork> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new SetNetwork_Factory(
        apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
