/*
 * Turns three providers into a source of RegisterTerminal instances. Create or the constructor
 * stores the providers, and get builds a new RegisterTerminal from one value of each. Because get
 * never caches its result, a caller that needs one shared instance has to keep the object itself.
 */
package apploading.android.app.screens.splash.interactor;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.director.ActivityContextOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterTerminal_Factory implements Factory<RegisterTerminal> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public RegisterTerminal_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public RegisterTerminal get() {
    // A null from any provider is passed straight to the constructor, since get performs no checks
    // of its own.
    return new RegisterTerminal(
        apiServiceProvider.get(), requestManagerProvider.get(), activityContextOwnerProvider.get());
  }

  public static Factory<RegisterTerminal> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new RegisterTerminal_Factory(
        apiServiceProvider, requestManagerProvider, activityContextOwnerProvider);
  }
}
