/*
 * Sends this device's terminal record to the backend, then activates and registers it, and
 * announces the outcome with an EventTokenRefreshed event. execute sends the terminal data with
 * the current token. On a reply with a body, a device with no stored terminal goes through
 * activation and then registration, while one with a stored terminal goes straight to
 * registration. The returned terminal is then saved, so later runs take the shorter path. Failures
 * and finished chains post the event; a reply without a body posts nothing.
 */
package entropy;

import android.content.Context;
import android.telephony.TelephonyManager;

import apploading.android.app.events.EventTokenRefreshed;
import apploading.android.app.screens.splash.interactor.ActivateTerminal;
import apploading.android.app.screens.splash.interactor.RegisterTerminal;
import apploading.android.app.screens.splash.interactor.SetTerminal;
import apploading.android.app.store.Datastore;

import entropy.model.Terminal;
import entropy.services.BasicTerminalService;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TerminalInteractor {

    private Context context;
    private Datastore datastore;

    private SetTerminal doSetTerminal;
    private ActivateTerminal doActivateTerminal;
    private RegisterTerminal doRegisterTerminal;


    @Inject
    public TerminalInteractor(
            Context context,
            Datastore datastore,
            SetTerminal doSetTerminal,
            ActivateTerminal doActivateTerminal,
            RegisterTerminal doRegisterTerminal
    ) {
        this.context = context;
        this.datastore = datastore;

        this.doSetTerminal = doSetTerminal;
        this.doActivateTerminal = doActivateTerminal;
        this.doRegisterTerminal = doRegisterTerminal;
    }

    public void execute() {

        // Built before the request so the callbacks can read the token that was actually sent.
        final Terminal terminalData = getTerminalData();
        doSetTerminal.execute(terminalData, new Callback<Terminal>() {

            @Override
            public void onResponse(Call<Terminal> call, Response<Terminal> response) {
                // A reply without a body ends here, without saving a terminal or posting the
                // event.
                if(response.body() != null) {
                    // The token comes from the data that was sent, not from the server reply.
                    final String terminalToken = terminalData.getToken();
                    final Terminal setTerminalResponse = response.body();
                    // This runs before the put at the end of this block, so it still sees the
                    // state from before this call.
                    if(datastore.terminal().get() == null) {
                        // Registration follows a successful activation; an activation error status
                        // or transport failure skips registration.
                        doActivateTerminal.execute(terminalToken, new Callback<Unit>() {
                            @Override
                            public void onResponse(Call<Unit> call, Response<Unit> response) {
                                doRegisterTerminal.execute(terminalToken, new Callback<Unit>() {
                                    @Override
                                    public void onResponse(Call<Unit> call, Response<Unit> response) {
                                        notifyTokenRefreshed();
                                    }

                                    @Override
                                    public void onFailure(Call<Unit> call, Throwable t) {
                                        notifyTokenRefreshed();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<Unit> call, Throwable t) {
                                // When activation fails at the transport level, registration is
                                // skipped but listeners are still notified.
                                notifyTokenRefreshed();
                            }
                        });
                    } else {
                        // A terminal is already stored, so activation is skipped and only
                        // registration is sent.
                        doRegisterTerminal.execute(terminalToken, new Callback<Unit>() {
                            @Override
                            public void onResponse(Call<Unit> call, Response<Unit> response) {
                                notifyTokenRefreshed();
                            }

                            @Override
                            public void onFailure(Call<Unit> call, Throwable t) {
                                notifyTokenRefreshed();
                            }
                        });
                    }
                    // Saved right after the follow-up request is started, without waiting for its
                    // callback.
                    datastore.terminal().put(setTerminalResponse);
                }
            }

            @Override
            public void onFailure(Call<Terminal> call, Throwable t) {
                // Listeners are notified even when the first request fails, so anything waiting
                // for the token refresh can go on.
                notifyTokenRefreshed();
            }
        });
    }


    /**
     * Posted to EventBus's default instance, the same way on success and failure, so the event
     * says the flow finished, not that it succeeded.
     */
    private void notifyTokenRefreshed() {
        EventBus.getDefault().post(new EventTokenRefreshed());
    }

    /**
     * Without a stored terminal, builds one from device data with the current Firebase token.
     * Otherwise it resends the stored one with the current Firebase token, which may have been
     * refreshed since.
     */
    private Terminal getTerminalData() {
        Terminal terminalData = null;
        if(datastore.terminal().get() == null) {
            // The TelephonyManager is needed only when device data must be collected.
            TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            terminalData = new BasicTerminalService().getData(context, manager);
        } else {
            terminalData = datastore.terminal().get();
        }
        // Applied on both branches, so a stored terminal is re-sent with the token currently held
        // in the datastore.
        terminalData.setToken(datastore.firebaseToken().get());
        return terminalData;
    }

}
