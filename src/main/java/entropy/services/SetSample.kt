/*
 * Submits a Sample and token through ApiService.setSample, enqueued asynchronously by Retrofit
 * under the base interactor.
 */
package entropy.services

import apploading.android.app.api.ApiService
import apploading.android.app.api.RequestManager
import apploading.android.app.api.interactor.CustomBaseAsyncInteractor
import apploading.android.director.ActivityContextOwner

import entropy.model.Sample

import javax.inject.Inject

import retrofit2.Callback

class SetSample @Inject constructor(
    apiService: ApiService,
    requestManager: RequestManager,
    activityContextOwner: ActivityContextOwner,
) : CustomBaseAsyncInteractor<Sample, SetSample.Arguments>(apiService, requestManager, activityContextOwner) {

    /**
     * The base setup in super.execute happens first, and only then is the call enqueued, with
     * responses routed to customCallback.
     */
    override fun execute(arguments: Arguments, callback: Callback<Sample>?) =
        super.execute(arguments, callback).also {
            apiService.setSample(arguments.token, arguments.sample)
                .enqueue(customCallback)
        }

    /**
     * The sample may be null or have all-null fields, and nothing here checks it.
     */
    data class Arguments(
        val token: String?,
        val sample: Sample?
    )
}
