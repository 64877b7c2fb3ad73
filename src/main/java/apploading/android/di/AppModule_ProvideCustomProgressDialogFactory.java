/*
 * Dagger factory that builds the progress dialog from the activity holder its provider returns,
 * through the module's provideCustomProgressDialog.
 */
package apploading.android.di;

import apploading.android.director.ActivityContextOwner;
import apploading.android.widget.CustomProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCustomProgressDialogFactory
    implements Factory<CustomProgressDialog> {
  private final AppModule module;

  private final Provider<ActivityContextOwner> activityContextOwnerProvider;

  public AppModule_ProvideCustomProgressDialogFactory(AppModule module,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    this.module = module;
    this.activityContextOwnerProvider = activityContextOwnerProvider;
  }

  @Override
  public CustomProgressDialog get() {
    // The holder is read at each get(), so the dialog is built on whichever activity the holder
    // has at that call. The module constructs a new dialog every time it is called.
    return Preconditions.checkNotNull(
        module.provideCustomProgressDialog(activityContextOwnerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomProgressDialog> create(AppModule module,
      Provider<ActivityContextOwner> activityContextOwnerProvider) {
    return new AppModule_ProvideCustomProgressDialogFactory(module, activityContextOwnerProvider);
  }
}
