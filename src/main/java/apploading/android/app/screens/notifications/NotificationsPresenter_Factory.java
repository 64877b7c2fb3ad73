/*
 * Creates a NotificationsPresenter around a GetNotifications interactor taken from the stored
 * provider, one new presenter per get() call. create() is the static entry point that returns the
 * factory as a Factory.
 */
package apploading.android.app.screens.notifications;

import apploading.android.app.screens.notifications.interactor.GetNotifications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<GetNotifications> getNotificationsProvider;

  public NotificationsPresenter_Factory(Provider<GetNotifications> getNotificationsProvider) {
    this.getNotificationsProvider = getNotificationsProvider;
  }

  @Override
  public NotificationsPresenter get() {
    return new NotificationsPresenter(getNotificationsProvider.get());
  }

  public static Factory<NotificationsPresenter> create(
      Provider<GetNotifications> getNotificationsProvider) {
    return new NotificationsPresenter_Factory(getNotificationsProvider);
  }
}
