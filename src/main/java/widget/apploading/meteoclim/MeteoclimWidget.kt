/*
 * Drives an Android home-screen weather widget: a three-day forecast, precipitation and lightning
 * stats, and a strip that steps through weather alerts, all drawn from the WeatherData cached in
 * the Datastore. onUpdate builds fresh RemoteViews for each widget id from that cache and replaces
 * the widget outright. onReceive treats intents carrying Constants.WIDGET_ID_KEY as redraw
 * requests and handles the refresh button (spinner, network fetch, redraw) and the two alert
 * arrows through partial updates. State shared across calls lives in the Datastore (cached data,
 * current alert index, timestamps) and in a private SharedPreferences file holding the last known
 * maximum height, which the fetch callback reuses because it has no options bundle.
 */
package widget.apploading.meteoclim

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import apploading.android.AppController
import apploading.android.R
import apploading.android.app.events.EventWidgetDataUpdated
import apploading.android.app.literals.LiteralsDatasource
import apploading.android.app.screens.splash.SplashActivity
import apploading.android.app.store.Datastore
import apploading.android.utils.BitmapUtils
import apploading.android.utils.Constants
import apploading.android.utils.DateUtils
import apploading.domain.weather.Alert
import apploading.domain.weather.WeatherData

import entropy.services.GetWeatherData

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Implementation of App Widget functionality.
 */

class MeteoclimWidget : AppWidgetProvider(){

    /**
     * Filled by the AppController component's inject call at the top of onUpdate and of the action
     * branch of onReceive; as lateinit fields, reading them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var literalsDatasource: LiteralsDatasource
    @Inject lateinit var getWeatherData: GetWeatherData
    @Inject lateinit var datastore: Datastore
    /**
     * Name of the SharedPreferences file that saveMaxHeight writes and getMaxHeight reads;
     * renaming it loses the stored height.
     */
    private val widgetSharedPrefs = "wigetPreferences"
    private val maxHeightKey = "prefWidgetMaxSize"
    /**
     * Broadcast action set on the refresh button by getPendingSelfIntent and matched in onReceive;
     * both sides must use the same string.
     */
    private val onSyncClicked = "automaticWidgetSyncButtonClick"
    /**
     * Actions for the alert arrows; each maps to a step direction in onAlertNavigate.
     */
    private val onNavigateRight = "NAVIGATION_RIGHT"
    private val onNavigateLeft = "NAVIGATION_LEFT"

    /**
     * Each instance gets its own RemoteViews with every view set, because updateAppWidget replaces
     * what the host showed before. Content comes only from the cache, so all instances show the
     * same data, while the height rule is read per instance from its own options.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Timber.d("Widget :: onUpdate")
        (context.applicationContext as AppController).component?.inject(this)
        // Stored as text. The pattern uses hh, the hour on a 12-hour clock, with no AM/PM field.
        datastore.lastWidgetRefresh().put(DateFormat.format("yyyy-MM-dd hh:mm:ss", Date()).toString())
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.meteoclim_widget)
            setWidgetViewsVisibility(context, views, appWidgetIds)
            // Tapping anywhere on the wrapper opens SplashActivity; the refresh button and alert
            // arrows set their own handlers, which take precedence over this one.
            views.setOnClickPendingIntent(R.id.widget_wrapper, PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java), 0))
            // No explicit height is passed, so resizeWidget reads OPTION_APPWIDGET_MAX_HEIGHT from
            // this instance's options and also saves it for the next refresh.
            resizeWidget(context, null, appWidgetManager.getAppWidgetOptions(appWidgetId), views)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Intents with the WIDGET_ID_KEY extra skip super.onReceive and go straight to onUpdate with
     * the listed ids. Anything else is first dispatched by AppWidgetProvider (standard update and
     * options broadcasts), then matched against this class's own actions. A null intent or context
     * throws NullPointerException on the forced unwrap.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent!!.hasExtra(Constants.WIDGET_ID_KEY)){
            val bundle = intent.extras
            // getIntArray gives null when the extra is not an int array, and the !! on the next
            // use then throws.
            val appWidgetIds: IntArray? = bundle?.getIntArray(Constants.WIDGET_ID_KEY)
            val appWidgetManager = AppWidgetManager.getInstance(context!!)
            onUpdate(context, appWidgetManager, appWidgetIds!!)
        } else{
            // Runs before injection; the standard broadcasts it routes to onUpdate inject there on
            // their own.
            super.onReceive(context, intent)
            (context!!.applicationContext as AppController).component?.inject(this)
            val action = intent.action
            if (onSyncClicked == action) {
                val firebaseToken = datastore.firebaseToken().get()
                // A refresh needs a stored position to build the request, so without one the click
                // does nothing: no spinner and no request.
                if(datastore.lastPositionSent().get() != null) {
                    val remoteViews = RemoteViews(context.packageName, R.layout.meteoclim_widget)
                    val thisWidget = ComponentName(context, MeteoclimWidget::class.java)
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // The spinner is shown at once through a partial update, and the result
                    // replaces it later in the callback.
                    setWidgetAsLoading(remoteViews)
                    // A partial update of every instance of this widget keeps what these views
                    // don't set, such as the weather and the click handlers.
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), remoteViews)
                    val arguments = getArguments(firebaseToken)
                    // The callback keeps writing into this same RemoteViews, so its final partial
                    // update also replays the loading actions. Later actions on the same view win,
                    // so showWeatherDataView or setWidgetAsError decides what stays visible.
                    fetchWeatherData(arguments, context, remoteViews, appWidgetManager, thisWidget)
                }
            } else if(onNavigateLeft == action){
                val remoteViews = RemoteViews(context.packageName, R.layout.meteoclim_widget)
                val thisWidget = ComponentName(context, MeteoclimWidget::class.java)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
                // The alert index is a single value in the Datastore, so every instance steps
                // together and receives the same partial update.
                onAlertNavigate(context, false, remoteViews, appWidgetIds)
                appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews)
            } else if(onNavigateRight == action){
                val remoteViews = RemoteViews(context.packageName, R.layout.meteoclim_widget)
                val thisWidget = ComponentName(context, MeteoclimWidget::class.java)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
                onAlertNavigate(context, true, remoteViews, appWidgetIds)
                appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews)
            }
        }
    }

    /**
     * Moves the stored alert index one step with wrap-around. With 3 alerts, right from index 2
     * gives (2+1)%3 = 0, and left from 0 gives -1, which is wrapped to 2. With no alerts newPos
     * stays null and the alert views are hidden. With no cached data nothing is set, so the
     * partial update changes nothing.
     */
    private fun onAlertNavigate(context: Context, isRight: Boolean, remoteViews: RemoteViews, appWidgetIds: IntArray) {
        val weatherData:WeatherData? = datastore.weatherData().get()
        if (weatherData != null) {
            val alerts = weatherData.alerts
            var newPos:Int? = null
            if(alerts != null && alerts.isNotEmpty()) {
                val lastAlertPos = datastore.widgetLastAlertPos().get(Constants.NO_VALUE)
                newPos = if (isRight) {
                    (lastAlertPos + 1) % alerts.size
                } else {
                    (lastAlertPos - 1) % alerts.size
                }
                // Kotlin's % keeps the sign of the dividend, so (0 - 1) % size is -1 rather than
                // size - 1; this turns that result into the last index.
                if (newPos < 0) {
                    newPos = alerts.size - 1
                }
            }
            setAlarmViewToIndex(context, newPos, remoteViews, alerts, appWidgetIds)
        }
    }

    /**
     * pos must be a valid index into alerts, or get throws IndexOutOfBoundsException. Both callers
     * derive it from a non-empty list. A null pos shows the "no alerts" text instead, and the
     * chosen index is stored so the next arrow step starts from it.
     */
    private fun setAlarmViewToIndex(context: Context, pos: Int?, remoteViews: RemoteViews, alerts: List<Alert>?, appWidgetIds: IntArray) {
        if(pos == null){
            hideAlertViews(remoteViews)
        } else{
            showAlertViews(remoteViews)
            // Re-attached on every draw, because onUpdate's full update replaces the earlier click
            // handlers.
            remoteViews.setOnClickPendingIntent(R.id.img_widget_alert_right_arrow, getPendingSelfIntent(context, onNavigateRight))
            remoteViews.setOnClickPendingIntent(R.id.img_widget_alert_left_arrow, getPendingSelfIntent(context, onNavigateLeft))

            // If the alert has no warning, the image is left unset, so a partial update keeps
            // whatever icon the widget showed before.
            val warning: Int? = alerts?.get(pos)?.warning
            warning?.let {
                val image: Int? = getIconForWarning(it)
                if (image != null) {
                    remoteViews.setImageViewResource(R.id.img_widget_alert, image)
                }
            }

            val severity: Int? = alerts?.get(pos)?.severity
            severity?.let {
                // RemoteViews can only call view methods by name; this invokes setBackgroundColor
                // with the color chosen for the severity.
                remoteViews.setInt(
                        R.id.view_widget_alert_background,
                        "setBackgroundColor",
                        getColorForSeverity(it, context)
                )
            }
            datastore.widgetLastAlertPos().put(pos)
        }

    }

    /**
     * Runs the request asynchronously. A non-null body refreshes the cache, the timestamps and
     * every instance, and posts EventWidgetDataUpdated for listeners in the app. A null body,
     * which Retrofit returns for unsuccessful responses, or a transport failure switches the
     * widget to its error state and leaves the cache untouched.
     */
    private fun fetchWeatherData(arguments: GetWeatherData.Arguments, context: Context, remoteViews: RemoteViews, appWidgetManager: AppWidgetManager, thisWidget: ComponentName) {
        getWeatherData.execute(arguments, object : Callback<WeatherData> {
            override fun onResponse(call: Call<WeatherData>, response: Response<WeatherData>) {
                val weatherData = response.body()
                if (weatherData != null) {
                    datastore.weatherData().put(weatherData)
                    // The reset only lasts when there are no alerts, because the redraw below goes
                    // through populateWeatherData, which stores index 0 whenever alerts exist.
                    datastore.widgetLastAlertPos().put(Constants.NO_VALUE)
                    datastore.lastWidgetDataUpdate().put(DateUtils.getWidgetFormattedText(Date()))
                    EventBus.getDefault().post(EventWidgetDataUpdated())
                    datastore.lastWidgetRefresh().put(DateFormat.format("yyyy-MM-dd hh:mm:ss", Date()).toString())
                    val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
                    // Content depends only on the cache, so each pass writes the same actions into
                    // the one shared RemoteViews, which is then sent to all ids at once.
                    for (appWidgetId in appWidgetIds) {
                        setWidgetViewsVisibility(context, remoteViews, appWidgetIds)
                    }
                    // The callback has no options bundle, so it reuses the height saved by the
                    // last resizeWidget, or 240 if none was saved. 240 is above both thresholds,
                    // so wind rows and day columns are shown.
                    val maxHeight = getMaxHeight(context)
                    resizeWidget(context, maxHeight, null, remoteViews)
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews)
                } else {
                    setWidgetAsError(context, remoteViews)
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), remoteViews)
                }
            }

            override fun onFailure(call: Call<WeatherData>, t: Throwable) {
                setWidgetAsError(context, remoteViews)
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), remoteViews)
            }
        })
    }

    /**
     * Expects the stored position as "latitude|longitude"; "40.4|-3.7" gives 40.4 and -3.7. Text
     * without a "|" throws IndexOutOfBoundsException, and non-numeric parts throw
     * NumberFormatException.
     */
    private fun getArguments(userToken: String): GetWeatherData.Arguments {
        val lastPosition: String = datastore.lastPositionSent().get()
        val lastPositionSplit = lastPosition.split("|")
        val latitud = lastPositionSplit[0]
        val longitud = lastPositionSplit[1]
        return GetWeatherData.Arguments(
                userToken,
                latitud.toDouble(),
                longitud.toDouble()
        )
    }

    /**
     * Loading state: the empty-state panel shows only its spinner, with the image and message
     * hidden.
     */
    private fun setWidgetAsLoading(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.widget_empty_view , View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_empty_view_spinner, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_empty_view_image, View.GONE)
        remoteViews.setViewVisibility(R.id.widget_empty_view_text, View.GONE)
    }

    /**
     * Error state: the same panel shows the cloud image and the error message, with the spinner
     * hidden.
     */
    private fun setWidgetAsError(context: Context, remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.widget_empty_view, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_empty_view_spinner, View.GONE)
        remoteViews.setViewVisibility(R.id.widget_empty_view_image, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_empty_view_text, View.VISIBLE)
        remoteViews.setTextViewText(R.id.widget_empty_view_text, context.resources.getString(R.string.widget_error_message))
        remoteViews.setImageViewResource(R.id.widget_empty_view_image, R.drawable.ic_cloud)
    }

    /**
     * Called when the user resizes an instance. Only the height-dependent visibilities are sent,
     * as a partial update, so the data already shown is kept.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        val remoteViews = RemoteViews(context?.packageName, R.layout.meteoclim_widget)
        if(newOptions != null && context != null){
            resizeWidget(context, null, newOptions, remoteViews)
        }
        appWidgetManager?.partiallyUpdateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * An explicit height takes precedence over the options bundle. Below 200 the three wind rows
     * are hidden, and below 110 the whole days container is hidden as well: 150 hides wind only,
     * 100 hides both, 240 shows everything. A bundle without the key yields 0 from getInt, which
     * hides both. This runs after setWidgetViewsVisibility, so its days-container choice is the
     * one that stays.
     */
    private fun resizeWidget(context: Context, explicitMaxHeight: Int?, appWidgetOptions: Bundle?, remoteViews: RemoteViews) {
        var maxHeight:Int? = explicitMaxHeight
        if(maxHeight == null){
            maxHeight = appWidgetOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        }
        if(maxHeight != null) {
            if (maxHeight < 200) {
                remoteViews.setViewVisibility(R.id.widget_day1_wind_data, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_day2_wind_data, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_day3_wind_data, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_day1_wind_img, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_day2_wind_img, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_day3_wind_img, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.widget_day1_wind_data, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_day2_wind_data, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_day3_wind_data, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_day1_wind_img, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_day2_wind_img, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_day3_wind_img, View.VISIBLE)
            }
            if(maxHeight < 110) {
                remoteViews.setViewVisibility(R.id.widget_days_container, View.GONE)
            } else{
                remoteViews.setViewVisibility(R.id.widget_days_container, View.VISIBLE)
            }
            // Saved so fetchWeatherData, which gets no options bundle, can apply the same rule.
            saveMaxHeight(context, maxHeight)
        }
    }

    /**
     * The refresh button is wired even when there is no data, so the error state still offers a
     * retry.
     */
    private fun setWidgetViewsVisibility(context: Context, remoteViews: RemoteViews, appWidgetIds: IntArray) {
        val weatherData: WeatherData? = datastore.weatherData().get()
        remoteViews.setOnClickPendingIntent(R.id.btn_widget_refresh, getPendingSelfIntent(context, onSyncClicked))
        if(weatherData != null) {
            showWeatherDataView(remoteViews)
            populateWeatherData(context, remoteViews, weatherData, appWidgetIds)
        } else {
            hideWeatherDataView(context, remoteViews)
        }
    }

    /**
     * Every full draw starts the alert strip at the first alert (index 0) and stores that index,
     * so any earlier arrow position is lost.
     */
    private fun populateWeatherData(context: Context, remoteViews: RemoteViews, weatherData: WeatherData, appWidgetIds: IntArray) {
        initAlertViews(remoteViews, context)
        populateHeaderViews(remoteViews, context)
        populateDayViews(remoteViews, weatherData, context)
        populatePrecipitationStat(remoteViews, weatherData, context)
        populateLightningStat(remoteViews, weatherData, context)

        val alerts = weatherData.alerts
        var pos:Int? = null
        if(alerts != null && alerts.isNotEmpty()){
            pos = 0
        }

        // A location "X" is shown as "X, "; an empty or null location shows nothing.
        val location:String = if(!TextUtils.isEmpty(weatherData.location)){
            "%s, ".format(weatherData.location)
        } else{
            ""
        }
        remoteViews.setTextViewText(R.id.widget_location, location)
        setAlarmViewToIndex(context, pos, remoteViews, weatherData.alerts, appWidgetIds)
    }

    /**
     * Sets the fixed "no alerts" text and arrow images that setAlarmViewToIndex later shows or
     * hides.
     */
    private fun initAlertViews(remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(R.id.txt_widget_empty_alerts, context.resources.getString(R.string.widget_no_alerts))
        remoteViews.setImageViewResource(R.id.img_widget_alert_right_arrow, R.drawable.ic_arrow_right)
        remoteViews.setImageViewResource(R.id.img_widget_alert_left_arrow, R.drawable.ic_arrow_left)
    }

    private fun showAlertViews(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.img_widget_alert, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.view_widget_alert_background, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.img_widget_alert_left_arrow, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.img_widget_alert_right_arrow, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.txt_widget_empty_alerts, View.GONE)
    }

    private fun hideAlertViews(remoteViews: RemoteViews?) {
        remoteViews?.setViewVisibility(R.id.img_widget_alert, View.GONE)
        remoteViews?.setViewVisibility(R.id.view_widget_alert_background, View.GONE)
        remoteViews?.setViewVisibility(R.id.img_widget_alert_left_arrow, View.GONE)
        remoteViews?.setViewVisibility(R.id.img_widget_alert_right_arrow, View.GONE)
        remoteViews?.setViewVisibility(R.id.txt_widget_empty_alerts, View.VISIBLE)
    }

    private fun populateHeaderViews(remoteViews: RemoteViews?, context: Context) {
        // The label is the widget_updated string followed directly by the text stored when the
        // last fetch succeeded.
        remoteViews?.setTextViewText(R.id.txt_widget_update_text, context.resources.getString(R.string.widget_updated) + datastore.lastWidgetDataUpdate().get())
    }

    /**
     * Shows the last refresh timestamp in the debug view, if one is stored, and wires the refresh
     * button.
     */
    private fun populateDebugData(remoteViews: RemoteViews?, context: Context){
        datastore.lastWidgetRefresh().get()?.let {
            remoteViews?.setTextViewText(R.id.debug_widget_refresh, it)
        }
        remoteViews?.setOnClickPendingIntent(R.id.btn_widget_refresh, getPendingSelfIntent(context, onSyncClicked))
    }
    /**
     * No minimum lightning distance shows the widget_lightning_null text with the no-lightning
     * icon. Otherwise the distance is shown followed by " Km" with the bolt icon. The number and
     * error views are toggled in opposite directions so only one is visible.
     */
    private fun populateLightningStat(remoteViews: RemoteViews, weatherData: WeatherData, context: Context) {
        if(weatherData.lightning?.distanceMin == null){
            remoteViews.setTextViewText(R.id.widget_stat2_data_error, context.resources.getString(R.string.widget_lightning_null))
            remoteViews.setViewVisibility(R.id.widget_stat2_data_type, View.GONE)
            remoteViews.setViewVisibility(R.id.widget_stat2_data, View.GONE)
            remoteViews.setViewVisibility(R.id.widget_stat2_data_error, View.VISIBLE)
            remoteViews.setImageViewResource(R.id.widget_stat2_img, R.drawable.ic_no_lightning)
        } else{
            remoteViews.setTextViewText(R.id.widget_stat2_data, weatherData.lightning?.distanceMin.toString())
            remoteViews.setTextViewText(R.id.widget_stat2_data_type, " Km")
            remoteViews.setViewVisibility(R.id.widget_stat2_data_type, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_stat2_data, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_stat2_data_error, View.GONE)
            remoteViews.setImageViewResource(R.id.widget_stat2_img, R.drawable.ic_bolt)
        }
    }

    /**
     * Three states: no arrival time (closed umbrella, placeholder text in the error slot), arrival
     * already past (open umbrella, "currently raining" in the error slot), and future arrival
     * (open umbrella, formatted time in the data slot).
     */
    private fun populatePrecipitationStat(remoteViews: RemoteViews, weatherData: WeatherData, context: Context) {

        val rain = weatherData.precipitation?.arrival
        if(rain == null){
            remoteViews.setImageViewResource(R.id.widget_stat1_img, R.drawable.ic_umbrella_closed)
            remoteViews.setViewVisibility(R.id.widget_stat1_data, View.GONE)
            remoteViews.setViewVisibility(R.id.widget_stat1_data_error, View.VISIBLE)
            remoteViews.setTextViewText(R.id.widget_stat1_data_error, getPrecipitationData(context, rain))

        } else{
            if(isCurrentlyRaining(rain)){
                remoteViews.setViewVisibility(R.id.widget_stat1_data, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_stat1_data_error, View.VISIBLE)
                remoteViews.setTextViewText(R.id.widget_stat1_data_error, getPrecipitationData(context, rain))
            } else{
                remoteViews.setViewVisibility(R.id.widget_stat1_data, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_stat1_data_error, View.GONE)
                remoteViews.setTextViewText(R.id.widget_stat1_data, getPrecipitationData(context, rain))
            }
            remoteViews.setImageViewResource(R.id.widget_stat1_img, R.drawable.ic_umbrella_open)
        }
    }

    /**
     * The arrival text is parsed with Constants.PRECIPITATION_DATE and compared with now, so a
     * past time means the rain has already started. Text that doesn't match the pattern makes
     * parse throw ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    private fun isCurrentlyRaining(rain: String): Boolean = SimpleDateFormat(Constants.PRECIPITATION_DATE).parse(rain).before(Date())


    /**
     * Reads the first three forecast entries as today, tomorrow and the day after; a list with
     * fewer than three entries makes get throw IndexOutOfBoundsException.
     */
    private fun populateDayViews(remoteViews: RemoteViews, weatherData: WeatherData, context: Context) {
        remoteViews.setTextViewText(R.id.widget_day1_name, context.resources.getString(R.string.widget_today))
        val day1 = weatherData.weather?.get(0)
        remoteViews.setTextViewText(R.id.widget_day1_max_temperature, day1?.temperatureMax.toString() + Constants.TEMPERATURE_UNIT)
        remoteViews.setTextViewText(R.id.widget_day1_min_temperature, day1?.temperatureMin.toString() + Constants.TEMPERATURE_UNIT)
        remoteViews.setImageViewResource(R.id.widget_day1_img, BitmapUtils.getImageFromStatus(day1?.weatherIcon))
        remoteViews.setImageViewResource(R.id.widget_day1_wind_img, R.drawable.ic_wind)
        remoteViews.setTextViewText(R.id.widget_day1_wind_data, day1?.windMax.toString() + Constants.MAX_WIND_UNIT)

        remoteViews.setTextViewText(R.id.widget_day2_name, context.resources.getString(R.string.widget_tomorrow))
        val day2 = weatherData.weather?.get(1)
        remoteViews.setTextViewText(R.id.widget_day2_max_temperature, day2?.temperatureMax.toString() + Constants.TEMPERATURE_UNIT)
        remoteViews.setTextViewText(R.id.widget_day2_min_temperature, day2?.temperatureMin.toString() + Constants.TEMPERATURE_UNIT)
        remoteViews.setImageViewResource(R.id.widget_day2_img, BitmapUtils.getImageFromStatus(day2?.weatherIcon))
        remoteViews.setImageViewResource(R.id.widget_day2_wind_img, R.drawable.ic_wind)
        remoteViews.setTextViewText(R.id.widget_day2_wind_data, day2?.windMax.toString() + Constants.MAX_WIND_UNIT)

        // The third day's label is computed from the current date by DateUtils rather than taken
        // from a string resource.
        val dayAfterTomorrow = DateUtils.getDayNameFromNow(2).capitalize()
        remoteViews.setTextViewText(R.id.widget_day3_name, dayAfterTomorrow)
        val day3 = weatherData.weather?.get(2)
        remoteViews.setTextViewText(R.id.widget_day3_max_temperature, day3?.temperatureMax.toString() + Constants.TEMPERATURE_UNIT)
        remoteViews.setTextViewText(R.id.widget_day3_min_temperature, day3?.temperatureMin.toString() + Constants.TEMPERATURE_UNIT)
        remoteViews.setImageViewResource(R.id.widget_day3_img, BitmapUtils.getImageFromStatus(day3?.weatherIcon))
        remoteViews.setImageViewResource(R.id.widget_day3_wind_img, R.drawable.ic_wind)
        remoteViews.setTextViewText(R.id.widget_day3_wind_data, day3?.windMax.toString() + Constants.MAX_WIND_UNIT)
    }

    private fun showWeatherDataView(remoteViews: RemoteViews){
        remoteViews.setViewVisibility(R.id.widget_empty_view, View.GONE)
        remoteViews.setViewVisibility(R.id.widget_days_container, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_stats_container, View.VISIBLE)
    }

    private fun hideWeatherDataView(context: Context, remoteViews: RemoteViews){
        remoteViews.setViewVisibility(R.id.widget_days_container, View.GONE)
        remoteViews.setViewVisibility(R.id.widget_stats_container, View.GONE)
        // The debug view is hidden only on this path, before the error state is shown.
        remoteViews.setViewVisibility(R.id.widget_debug, View.GONE)

        setWidgetAsError(context, remoteViews)
    }

    /**
     * Makes the same past-or-future check as isCurrentlyRaining: a past arrival gives the
     * "currently raining" string, a future one gives its time in Constants.HOURS_FORMAT, and null
     * gives the widget_precipitation_null string.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getPrecipitationData(context: Context?, rain: String?): String {
        if(rain == null){
            return context?.getString(R.string.widget_precipitation_null)!!
        }
        val arrivalDate = SimpleDateFormat(Constants.PRECIPITATION_DATE).parse(rain)
        return if(arrivalDate != null) {
            if (arrivalDate.before(Date())) {
                context?.getString(R.string.widget_currently_raining)!!
            } else {
                SimpleDateFormat(Constants.HOURS_FORMAT).format(arrivalDate)
            }
        } else{
            context?.getString(R.string.widget_precipitation_null)!!
        }
    }

    /**
     * An explicit intent to this class, so the broadcast comes back into onReceive with the given
     * action. All three actions use request code 0, but PendingIntent matching compares the intent
     * action, so each action gets its own PendingIntent.
     */
    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, javaClass)
        intent.action = action
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }

    /**
     * apply writes asynchronously; a getMaxHeight call made right after in the same process still
     * sees the new value through the in-memory preferences.
     */
    private fun saveMaxHeight(context: Context, maxHeight:Int){
        val prefs: SharedPreferences = context.getSharedPreferences(widgetSharedPrefs, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putInt(maxHeightKey, maxHeight)
        editor.apply()
    }

    /**
     * Falls back to 240 when no height has been saved yet.
     */
    private fun getMaxHeight(context: Context): Int {
        val prefs: SharedPreferences = context.getSharedPreferences(widgetSharedPrefs, Context.MODE_PRIVATE)
        return prefs.getInt(maxHeightKey, 240)
    }

    /**
     * Severities 1 to 4 each map to their own color resource; any other value gets grey_light.
     */
    private fun getColorForSeverity(severity: Int, context: Context): Int {
        return when(severity){
            1 -> ContextCompat.getColor(context, R.color.severity1)
            2 -> ContextCompat.getColor(context, R.color.severity2)
            3 -> ContextCompat.getColor(context, R.color.severity3)
            4 -> ContextCompat.getColor(context, R.color.severity4)
            else -> ContextCompat.getColor(context, R.color.grey_light)
        }
    }

    /**
     * Warnings 1 to 13 each map to their own drawable, and any other value falls back to warning1,
     * so the result is never null.
     */
    private fun getIconForWarning(warning: Int): Int? {
        return when(warning){
            1 -> R.drawable.warning1
            2 -> R.drawable.warning2
            3 -> R.drawable.warning3
            4 -> R.drawable.warning4
            5 -> R.drawable.warning5
            6 -> R.drawable.warning6
            7 -> R.drawable.warning7
            8 -> R.drawable.warning8
            9 -> R.drawable.warning9
            10 -> R.drawable.warning10
            11 -> R.drawable.warning11
            12 -> R.drawable.warning12
            13 -> R.drawable.warning13
            else -> R.drawable.warning1
        }
    }
}
