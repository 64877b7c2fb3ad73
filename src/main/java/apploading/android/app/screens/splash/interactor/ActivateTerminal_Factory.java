/*
 * Produces ActivateTerminal objects, each built from an ApiService, a RequestManager and an
 * ActivityContextOwner drawn from the providers given at construction. Every get makes a new
 * ActivateTerminal and queries all three providers again. The factory itself keeps nothing but the
 * provider references.
 */
package apploading.android.app.screens.splash.interactor;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateTerminal_Factory implements Factory<ActivateTerminal> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public ActivateTerminal_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public ActivateTerminal get() {
    // The three values are passed by position in the order the ActivateTerminal constructor
    // expects, with the api service first and the activity context owner last.
    return new ActivateTerminal(
        apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  public static Factory<ActivateTerminal> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new ActivateTerminal_Factory(
        apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
