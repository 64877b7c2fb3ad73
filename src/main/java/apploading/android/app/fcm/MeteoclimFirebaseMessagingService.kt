package apploading.android.app.fcm

import android.text.TextUtils

import apploading.android.app.events.EventOnPushReceived
import apploading.android.utils.Constants

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Service used to fetch remote fcm firebase messages received on the app
 */
class MeteoclimFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Callback fired when a new fcm message is received
     * @param remoteMessage the fcm firebase message received
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Timber.d("Push received from: " + remoteMessage?.from)

        //Check if message contains a data payload.
        remoteMessage?.data?.isNotEmpty()

        //Check if message contains an alarm id
        val alarmId = remoteMessage!!.data[Constants.PUSH_KEY_ALARM_ID]
        // TextUtils.isEmpty is true for both null and an empty string, so the non-null assertion
        // below cannot throw, and pushes without an alarm id post no event.
        if (!TextUtils.isEmpty(alarmId)) {
            //notify push received
            EventBus.getDefault().post(EventOnPushReceived(alarmId!!))
        }
    }
}
