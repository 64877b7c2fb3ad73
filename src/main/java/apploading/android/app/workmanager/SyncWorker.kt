/*
 * Background job run by WorkManager that gets its dependencies from the application's component
 * and calls entropyInteractor.execute() on each run.
 */
package apploading.android.app.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import apploading.android.AppController
import apploading.android.app.store.Datastore
import entropy.EntropyInteractor
import javax.inject.Inject
import timber.log.Timber

class SyncWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    @Inject
    lateinit var datastore: Datastore

    @Inject
    lateinit var entropyInteractor: EntropyInteractor

    /**
     * Injection runs at construction, before doWork; if component is null, nothing is injected and
     * the lateinit fields stay unset.
     */
    init {
        (context.applicationContext as AppController).component?.inject(this)
    }

    override fun doWork(): Result {
        Timber.d("SyncWorker called")
        entropyInteractor.execute()
        // Success is reported as soon as execute() returns, and its outcome is never inspected.
        return Result.success()
    }

}
