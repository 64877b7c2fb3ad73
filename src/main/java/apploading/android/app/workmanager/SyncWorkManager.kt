/*
 * Schedules SyncWorker as a single, uniquely named periodic job that runs every 15 minutes, and
 * only while the device has a network connection.
 */
package apploading.android.app.workmanager

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class SyncWorkManager {
    companion object {
        fun scheduleSyncWork() {
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
                SyncWorker::class.java, 15L, TimeUnit.MINUTES
            ).setConstraints(constraints).build()

            // With KEEP, if work named "sync_work" is already scheduled, that work stays and this
            // request is dropped, so calling scheduleSyncWork again neither duplicates the job nor
            // restarts its timer.
            WorkManager.getInstance()
                .enqueueUniquePeriodicWork("sync_work", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
