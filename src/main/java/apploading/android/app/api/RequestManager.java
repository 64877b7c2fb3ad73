/*
 * Recovers from HTTP 401 by silent re-authentication. It clears the stored session token, reads
 * the stored Firebase registration id, and asks RenewTerminalToken to obtain a new token. The
 * outcome is reported through ISilentAuth. Other status codes are ignored.
 */
package apploading.android.app.api;

import android.text.TextUtils;

import apploading.android.app.screens.splash.interactor.RenewTerminalToken;
import apploading.android.app.store.Datastore;

import javax.inject.Inject;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestManager {

    private Datastore datastore;

    private RenewTerminalToken renewTerminalToken;

    @Inject
    public RequestManager(Datastore datastore, RenewTerminalToken renewTerminalToken) {
        this.datastore = datastore;
        this.renewTerminalToken = renewTerminalToken;
    }

    /**
     * Any code other than 401 returns without calling the callback.
     */
    public void handleOnResponseError(int httpCode, ISilentAuth callback) {
        if (httpCode == 401) {
            doSilentAuth(callback);
        }
    }

    private void doSilentAuth(final ISilentAuth callback) {
        // The token is cleared before renewal, so even if renewal fails, ApiHeaders stops sending
        // the rejected token.
        removeLastInvalidToken();
        // Get registration id
        String regId = datastore.firebaseToken().get();

        // With no registration id there is nothing to renew with, so the renewal counts as failed.
        if (regId == null || TextUtils.isEmpty(regId)) {
            if (callback != null) callback.onSilentAuthError();
            return;
        }

        renewTerminalToken.execute(regId, new Callback<Unit>() {
            @Override
            public void onResponse(Call<Unit> call, Response<Unit> response) {
                // Retrofit calls onResponse for any HTTP status, so an error code counts as a
                // failed renewal.
                if (callback != null) {
                    if (response.isSuccessful()) callback.onSilentAuth();
                    else callback.onSilentAuthError();
                }
            }

            @Override
            public void onFailure(Call<Unit> call, Throwable t) {
                if (callback != null) callback.onSilentAuthError();
            }
        });
    }

    private void removeLastInvalidToken() {
        datastore.sessionToken().put(null);
    }

    /**
     * When the callback is not null, each path through doSilentAuth calls at most one of these two
     * methods.
     */
    public interface ISilentAuth {
        void onSilentAuth();
        void onSilentAuthError();
    }
}
