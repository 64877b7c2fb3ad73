package apploading.android.app.fcm

import com.google.firebase.iid.FirebaseInstanceIdService

/**
 * Service used to create FirebaseInstanceID
 */
class MeteoclimFirebaseInstanceIDService : FirebaseInstanceIdService()
