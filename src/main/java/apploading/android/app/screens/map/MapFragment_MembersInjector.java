/*
 * Fills the presenter and progressDialog fields of a MapFragment that already exists, writing them
 * directly. injectMembers takes both values from the stored providers. The two static methods each
 * set one field from a value the caller already holds and leave the other field alone. The fields
 * must stay visible to this package.
 */
package apploading.android.app.screens.map;

import apploading.android.widget.CustomProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapPresenter> presenterProvider;

  private final Provider<CustomProgressDialog> progressDialogProvider;

  public MapFragment_MembersInjector(
      Provider<MapPresenter> presenterProvider,
      Provider<CustomProgressDialog> progressDialogProvider) {
    this.presenterProvider = presenterProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapPresenter> presenterProvider,
      Provider<CustomProgressDialog> progressDialogProvider) {
    return new MapFragment_MembersInjector(presenterProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Both fields are overwritten on every call, so a second injection replaces the first values.
    instance.presenter = presenterProvider.get();
    instance.progressDialog = progressDialogProvider.get();
  }

  public static void injectPresenter(MapFragment instance, MapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProgressDialog(MapFragment instance, CustomProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
