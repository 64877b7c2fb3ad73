/*
 * Fills an AlarmsFragment's four dependency fields with direct assignments, drawing each value
 * from its own Provider. injectMembers asks every provider once per call and hands the value to a
 * matching static setter, in a fixed order: presenter, progress dialog, snackbar manager, literals
 * datasource. The static setters can be used alone to replace a single field on an existing
 * fragment.
 */
package apploading.android.app.screens.alarms.list;

import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.utils.SnackbarManager;
import apploading.android.widget.CustomProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores only providers, so repeated injectMembers calls can yield different objects if the
 * providers do.
 */
public final class AlarmsFragment_MembersInjector implements MembersInjector<AlarmsFragment> {
  private final Provider<AlarmsPresenter> presenterProvider;

  private final Provider<CustomProgressDialog> progressDialogProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<LiteralsDatasource> literalsDatasourceProvider;

  public AlarmsFragment_MembersInjector(Provider<AlarmsPresenter> presenterProvider,
      Provider<CustomProgressDialog> progressDialogProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider) {
    this.presenterProvider = presenterProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.literalsDatasourceProvider = literalsDatasourceProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<AlarmsFragment> create(
      Provider<AlarmsPresenter> presenterProvider,
      Provider<CustomProgressDialog> progressDialogProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider) {
    return new AlarmsFragment_MembersInjector(presenterProvider, progressDialogProvider, snackbarManagerProvider, literalsDatasourceProvider);
  }

  /**
   * Assignment order is fixed; if a provider throws partway, the fields set before it keep their
   * new values and later ones are left as they were.
   */
  @Override
  public void injectMembers(AlarmsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectLiteralsDatasource(instance, literalsDatasourceProvider.get());
  }

  /**
   * Writes the field directly, so AlarmsFragment must expose it at package or wider visibility.
   */
  public static void injectPresenter(AlarmsFragment instance, AlarmsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProgressDialog(AlarmsFragment instance,
      CustomProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectSnackbarManager(AlarmsFragment instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }

  /**
   * The fragment receives its own LiteralsDatasource here, separate from any copy the presenter
   * obtains through its factory.
   */
  public static void injectLiteralsDatasource(AlarmsFragment instance,
      LiteralsDatasource literalsDatasource) {
    instance.literalsDatasource = literalsDatasource;
  }
}
