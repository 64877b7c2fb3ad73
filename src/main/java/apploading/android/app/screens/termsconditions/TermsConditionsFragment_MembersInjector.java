/*
 * Fills the three @Inject fields of TermsConditionsFragment from providers kept for the injector's
 * lifetime. injectMembers pulls one value from each provider and writes it through the static
 * setters. Those setters assign the package-private fields directly and can also be called on
 * their own.
 */
package apploading.android.app.screens.termsconditions;

import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.widget.CustomProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsConditionsFragment_MembersInjector
    implements MembersInjector<TermsConditionsFragment> {
  private final Provider<TermsConditionsPresenter> presenterProvider;

  private final Provider<CustomProgressDialog> progressDialogProvider;

  private final Provider<LiteralsDatasource> literalsDatasourceProvider;

  public TermsConditionsFragment_MembersInjector(
      Provider<TermsConditionsPresenter> presenterProvider,
      Provider<CustomProgressDialog> progressDialogProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider) {
    this.presenterProvider = presenterProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.literalsDatasourceProvider = literalsDatasourceProvider;
  }

  /**
   * Static factory matching the constructor; it stores the providers without calling them, so
   * nothing is resolved until injectMembers.
   */
  public static MembersInjector<TermsConditionsFragment> create(
      Provider<TermsConditionsPresenter> presenterProvider,
      Provider<CustomProgressDialog> progressDialogProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider) {
    return new TermsConditionsFragment_MembersInjector(
        presenterProvider, progressDialogProvider, literalsDatasourceProvider);
  }

  /**
   * Each provider's get() runs once per call, so repeated injection may hand the fragment new
   * objects, depending on whether that provider caches.
   */
  @Override
  public void injectMembers(TermsConditionsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectLiteralsDatasource(instance, literalsDatasourceProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null presenter is only noticed later, when
   * initPresenter uses it.
   */
  public static void injectPresenter(
      TermsConditionsFragment instance, TermsConditionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProgressDialog(
      TermsConditionsFragment instance, CustomProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectLiteralsDatasource(
      TermsConditionsFragment instance,
      LiteralsDatasource literalsDatasource) {
    instance.literalsDatasource = literalsDatasource;
  }
}
