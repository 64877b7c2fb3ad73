/*
 * Provides SetTerminal instances by calling the SetTerminal constructor with an api service, a
 * request manager and an activity context owner, each fetched from the provider stored when this
 * factory was created. Every get produces a new SetTerminal, and the providers are asked again
 * each time.
 */
package apploading.android.app.screens.splash.interactor;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTerminal_Factory implements Factory<SetTerminal> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public SetTerminal_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public SetTerminal get() {
    return new SetTerminal(
        apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same three providers in the same order
   * and returns the factory as its interface type.
   */
  public static Factory<SetTerminal> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new SetTerminal_Factory(
        apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
