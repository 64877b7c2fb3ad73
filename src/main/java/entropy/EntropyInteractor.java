/*
 * Turns one device location into several backend requests, then refreshes the home-screen weather
 * widget. execute() asks for a single location fix, but only when coarse location is granted and a
 * terminal is stored; execute(Location) uses a location the caller already has. From that location
 * three independent flows start. The first sends a sample, then the network data tied to the
 * returned sample id, then one request per cell. The second fetches weather, stores it, posts an
 * event and broadcasts a widget update. The third re-sends the current-location alarm if its id is
 * saved. Every request carries the stored token, and failures are ignored.
 */
package entropy;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.telephony.TelephonyManager;

import apploading.android.app.events.EventWidgetDataUpdated;
import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.screens.alarms.create.CreateAlarmType;
import apploading.android.app.screens.alarms.create.interactor.SetAlarm;
import apploading.android.app.store.Datastore;
import apploading.android.utils.Constants;
import apploading.android.utils.DateUtils;
import apploading.android.utils.PermissionsUtils;
import apploading.domain.alarm.AlarmItem;
import apploading.domain.weather.WeatherData;

import entropy.model.Cell;
import entropy.model.Network;
import entropy.model.Sample;
import entropy.model.Terminal;
import entropy.services.BasicCellService;
import entropy.services.BasicNetworkService;
import entropy.services.BasicTerminalService;
import entropy.services.GetWeatherData;
import entropy.services.SetCell;
import entropy.services.SetNetwork;
import entropy.services.SetSample;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import widget.apploading.meteoclim.MeteoclimWidget;

/**
 * The terminal, token and alarm settings are read from the datastore each time they are needed,
 * not cached in fields.
 */
public class EntropyInteractor {

    private Context context;
    private Datastore datastore;
    private SetNetwork setNetwork;
    private SetCell setCell;
    private SetSample setSample;
    private GetWeatherData getWeatherData;
    private SetAlarm setAlarm;

    private LiteralsDatasource literalsDatasource;

    @Inject
    public EntropyInteractor(
            Context context,
            Datastore datastore,
            SetNetwork setNetwork,
            SetCell setCell,
            SetSample setSample,
            GetWeatherData getWeatherData,
            SetAlarm doSetAlarm,
            LiteralsDatasource literalsDatasource
    ) {
        this.context = context;
        this.datastore = datastore;
        this.setNetwork = setNetwork;
        this.setCell = setCell;
        this.setSample = setSample;
        this.getWeatherData = getWeatherData;
        this.setAlarm = doSetAlarm;
        this.literalsDatasource = literalsDatasource;
    }

    public void execute() {

        if(PermissionsUtils.checkExternalPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) && datastore.terminal().get() != null) {
            // oneFix delivers a single location update and then stops listening.
            SmartLocation.with(context).location().oneFix().start(new OnLocationUpdatedListener() {
                @Override
                public void onLocationUpdated(Location location) {
                    onLocationObtained(location);

                }
            });
        }
    }


    /**
     * Skips the permission check, but onLocationObtained still does nothing when no terminal is
     * stored.
     */
    public void execute(Location currentLocation) {
        onLocationObtained(currentLocation);
    }

    private void onLocationObtained(Location currentLocation) {
        Terminal storedTerminal = datastore.terminal().get();
        if(storedTerminal == null)
            return;

        // The same TelephonyManager is passed on to the terminal, network and cell collectors
        // further along.
        final TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        Terminal terminalData = getTerminal(tm);
        Sample sampleData = getSample(currentLocation);

        // None of these three flows waits for another's response.
        doSetSample(tm, terminalData, sampleData);
        // Longitude comes first to match doGetWeatherData's parameters, which hand the values to
        // Arguments as latitude, longitude.
        doGetWeatherData(currentLocation.getLongitude(), currentLocation.getLatitude());
        doUpdateCurrentLocationAlarm(currentLocation);
    }

    private void doSetSample(final TelephonyManager tm, final Terminal terminalData, Sample sampleData) {
        SetSample.Arguments arguments = new SetSample.Arguments(datastore.firebaseToken().get(), sampleData);
        setSample.execute(arguments, new Callback<Sample>() {
            @Override
            public void onResponse(Call<Sample> call, Response<Sample> response) {
                // The network step needs the sample id the server returned, so a reply without a
                // body or an id ends this flow.
                if(response.body() != null && response.body().getId() != null)
                    doSetNetwork(tm, terminalData, response.body().getId());
            }

            @Override
            public void onFailure(Call<Sample> call, Throwable t) {
            }
        });
    }

    private void doSetNetwork(final TelephonyManager tm, Terminal terminal, final int sampleId) {
        Network network = getNetwork(tm, terminal);
        // Links the network record to the sample created in the previous step.
        network.setSampleId(sampleId);
        SetNetwork.Arguments arguments = new SetNetwork.Arguments(datastore.firebaseToken().get(), network);
        setNetwork.execute(arguments, new Callback<Network>() {
            @Override
            public void onResponse(Call<Network> call, Response<Network> response) {
                // Cells are sent after a successful network response; an error status or a
                // transport failure goes to onFailure and stops the chain.
                doSetCell(tm, sampleId);
            }
            @Override
            public void onFailure(Call<Network> call, Throwable t) {

            }
        });
    }

    private void doSetCell(TelephonyManager manager, final int sampleId) {
        // Sends one request per cell the device reports; an empty list sends nothing.
        for(Cell cell : new BasicCellService().getData(manager)) {
            SetCell.Arguments arguments = new SetCell.Arguments(datastore.firebaseToken().get(), cell);
            cell.setSampleId(sampleId);
            setCell.execute(arguments, new Callback<Cell>() {
                @Override
                public void onResponse(Call<Cell> call, Response<Cell> response) {
                }

                @Override
                public void onFailure(Call<Cell> call, Throwable t) {

                }
            });
        }
    }

    private void doGetWeatherData(double currentLongitude, double currentLatitude) {
        String token = datastore.firebaseToken().get();
        GetWeatherData.Arguments arguments = new GetWeatherData.Arguments(token, currentLatitude, currentLongitude);
        getWeatherData.execute(arguments, new Callback<WeatherData>() {
            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                if(response.body() != null) {
                    datastore.weatherData().put(response.body());
                    // The update time is stored as formatted text for display, not as a timestamp.
                    datastore.lastWidgetDataUpdate().put(DateUtils.getWidgetFormattedText(new Date()));
                    // Stored as latitude and longitude joined by a bar, e.g. 40.4 and -3.7 give
                    // "40.4|-3.7".
                    datastore.lastPositionSent().put(currentLatitude + "|" + currentLongitude);
                    // The event reaches in-app subscribers, while updateMeteoWidget reaches the
                    // home-screen widget instances.
                    EventBus.getDefault().post(new EventWidgetDataUpdated());
                    updateMeteoWidget();
                }
            }

            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {

            }
        });
    }

    /**
     * Broadcasts ACTION_APPWIDGET_UPDATE to MeteoclimWidget with the ids of all its placed
     * instances under Constants.WIDGET_ID_KEY. If none are placed, the array is empty and the
     * broadcast is still sent.
     */
    public void updateMeteoWidget() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, MeteoclimWidget.class));
        Intent intent = new Intent(context, MeteoclimWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(Constants.WIDGET_ID_KEY, ids);
        context.sendBroadcast(intent);
    }

    private Sample getSample(Location currentLocation) {
        Sample sample = new Sample();
        sample.setLatitude(currentLocation.getLatitude());
        sample.setLongitude(currentLocation.getLongitude());
        // The only caller, onLocationObtained, has already returned when no terminal was stored.
        sample.setTerminalId(datastore.terminal().get().getId());
        String date = DateUtils.getFormattedStringFromDate(new Date());
        sample.setDate(date);
        return sample;
    }

    private Network getNetwork(TelephonyManager manager, Terminal terminal) {
        return new BasicNetworkService().getData(context, terminal, manager);
    }

    private Terminal getTerminal(TelephonyManager manager) {
        Terminal data =new BasicTerminalService().getData(context, manager);
        // The freshly collected device data takes the stored terminal's id.
        if(datastore.terminal().get() != null)
            data.setId(datastore.terminal().get().getId());
        return data;
    }

    private void doUpdateCurrentLocationAlarm(Location location) {
        // NO_VALUE means no current-location alarm has been saved. Otherwise the alarm is re-sent
        // at the new coordinates, keeping its saved active state, which defaults to true.
        if(datastore.currentAlarmId().get(Constants.NO_VALUE) != Constants.NO_VALUE) {
            int id = datastore.currentAlarmId().get(0);
            String token = datastore.firebaseToken().get();
            Terminal terminal = datastore.terminal().get();
            boolean active = datastore.currentAlarmState().get(true);
            if(terminal == null)
                return;
            // Date and location are sent as null, and the type is the name of the CURRENT
            // constant.
            AlarmItem item = new AlarmItem(id, literalsDatasource.load().currentAlarmTitle, terminal.getId(), null, active, null, CreateAlarmType.CURRENT.name(), location.getLatitude(), location.getLongitude());
            SetAlarm.Arguments arguments = new SetAlarm.Arguments(token, item);
            setAlarm.execute(arguments, new Callback<AlarmItem>() {
                @Override
                public void onResponse(Call<AlarmItem> call, Response<AlarmItem> response) {
                }

                @Override
                public void onFailure(Call<AlarmItem> call, Throwable t) {

                }
            });
        }
    }

}
