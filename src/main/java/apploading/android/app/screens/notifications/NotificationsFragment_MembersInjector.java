/*
 * Supplies a NotificationsFragment with its presenter and its literals data source by writing
 * straight into the fragment's fields. injectMembers fetches both values from the providers held
 * since construction. injectPresenter and injectLiteralsDatasource each set one field from a value
 * the caller supplies and leave the other field untouched. Nothing here constructs the fragment,
 * so it must already exist.
 */
package apploading.android.app.screens.notifications;

import apploading.android.app.literals.LiteralsDatasource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> presenterProvider;

  private final Provider<LiteralsDatasource> literalsDatasourceProvider;

  public NotificationsFragment_MembersInjector(
      Provider<NotificationsPresenter> presenterProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider) {
    this.presenterProvider = presenterProvider;
    this.literalsDatasourceProvider = literalsDatasourceProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsPresenter> presenterProvider,
      Provider<LiteralsDatasource> literalsDatasourceProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider, literalsDatasourceProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Each call asks both providers again and overwrites whatever the fields held.
    instance.presenter = presenterProvider.get();
    instance.literalsDatasource = literalsDatasourceProvider.get();
  }

  public static void injectPresenter(
      NotificationsFragment instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLiteralsDatasource(
      NotificationsFragment instance, LiteralsDatasource literalsDatasource) {
    instance.literalsDatasource = literalsDatasource;
  }
}
