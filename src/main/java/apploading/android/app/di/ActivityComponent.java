/*
 * Declares the Dagger component that builds its graph from AppModule and ApiModule. It fills the
 * injectable fields of three activities (splash, menu and create-alarm) and four fragments (map,
 * notifications, alarms and terms). @Singleton lets singleton-scoped bindings be kept once per
 * component instance. A screen's fields stay unset until inject is called with it.
 */
package apploading.android.app.di;

import apploading.android.app.api.ApiModule;
import apploading.android.app.screens.alarms.create.CreateAlarmActivity;
import apploading.android.app.screens.alarms.list.AlarmsFragment;
import apploading.android.app.screens.map.MapFragment;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.notifications.NotificationsFragment;
import apploading.android.app.screens.splash.SplashActivity;
import apploading.android.app.screens.termsconditions.TermsConditionsFragment;
import apploading.android.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface ActivityComponent {

	void inject(SplashActivity splashActivity);
	void inject(MenuActivity menuActivity);
	void inject(MapFragment mapFragment);
	void inject(NotificationsFragment notificationsFragment);
	void inject(AlarmsFragment alarmsFragment);
	void inject(CreateAlarmActivity createAlarmActivity);
	void inject(TermsConditionsFragment termsConditionsFragment);

}
