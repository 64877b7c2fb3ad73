/*
 * Routes Retrofit responses through one shared callback. Successes go to the caller's callback. A
 * 401 starts a silent token renewal and then retries a clone of the call. Other errors are
 * reported through ApiUtils and then fail the caller's callback. execute only stores the caller's
 * callback and builds customCallback; it sends no request, so a Call must be enqueued with
 * customCallback after execute has run.
 */
package apploading.android.app.api.interactor;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.ApiUtils;
import apploading.android.app.api.RequestManager;
import apploading.android.app.api.error.ApiErrorUtils;
import apploading.android.app.api.error.ApiResponse;
import apploading.android.director.ActivityContextOwner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CustomBaseAsyncInteractor<T, A> {

	private RequestManager requestManager;
	private ActivityContextOwner activityContextOwner;
	protected ApiService apiService;
	/**
	 * Null until execute runs; it is protected so subclasses can hand it to their calls.
	 */
	protected Callback<T> customCallback;
	private Callback<T> interactorCallback;

	public CustomBaseAsyncInteractor(ApiService apiService, RequestManager requestManager,
			ActivityContextOwner activityContextOwner) {
		this.apiService = apiService;
		this.requestManager = requestManager;
		this.activityContextOwner = activityContextOwner;
	}

	public void execute(A arguments, final Callback<T> interactorCallback) {
		this.interactorCallback = interactorCallback;
		initCustomCallback();
	}

	private void initCustomCallback() {
		// The callback reads the interactorCallback field when a response arrives, so a later
		// execute on the same instance redirects earlier pending calls to the newest callback.
		customCallback = new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				if (response.isSuccessful()) {
					if(interactorCallback != null) {
						interactorCallback.onResponse(call, response);
					}
				} else if (response.code() == 401) {
					// Unauthorized: try to renew the token and retry the call
					doSilentAuth(call, response);
				} else {
					// A non-null body on a failed response is cast to ApiResponse, so T must be an
					// ApiResponse type or the cast throws.
					if (response.body() != null) {
						ApiUtils.handleApiError((ApiResponse) response.body(), getActivityContextOwner());
					} else {
						ApiUtils.handleApiError(ApiErrorUtils.parseError(response.errorBody()), getActivityContextOwner());
					}
					if(interactorCallback != null) {
						// The caller only gets an empty Throwable; the error detail has already
						// gone to handleApiError.
						interactorCallback.onFailure(call, new Throwable());
					}
				}
			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				if(interactorCallback != null) {
					interactorCallback.onFailure(call, t);
				}
			}
		};
	}

	private void doSilentAuth(final Call<T> call, Response<T> response) {
		getRequestManager().handleOnResponseError(response.code(), new RequestManager.ISilentAuth() {
			@Override
			public void onSilentAuth() {
				// A Retrofit Call runs only once, so a clone is sent; it goes back through
				// customCallback, so another 401 triggers another renewal.
				call.clone().enqueue(customCallback);
			}

			@Override
			public void onSilentAuthError() {
				if(interactorCallback != null) {
					interactorCallback.onFailure(call, new Throwable());
				}
				goToWelcomeScreenIfRenewTokenFails();
			}
		});
	}

	/**
	 * Empty hook, called after a failed renewal once the caller's callback has been failed.
	 */
	public void goToWelcomeScreenIfRenewTokenFails() {
	}

	public RequestManager getRequestManager() {
		return requestManager;
	}

	public ActivityContextOwner getActivityContextOwner() {
		return activityContextOwner;
	}
}
