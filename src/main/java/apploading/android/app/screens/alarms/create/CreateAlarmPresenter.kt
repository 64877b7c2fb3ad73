/*
 * Runs the create and edit alarm screen: setAlarm sets up the view for a new or a stored alarm,
 * onMapReady picks the layout and pins the stored position, and the location callbacks fill
 * devicePosition or manualPosition. Pressing the create button checks the data for the current
 * createAlarmType, then builds an AlarmItem and sends it through SetAlarm; manual alarms are first
 * reverse geocoded. On success the presenter posts EventReloadMap and navigates back. savedAlarm
 * is read by onMapReady, so setAlarm has to run first for the screen to open as an edit.
 */
package apploading.android.app.screens.alarms.create

import android.location.Address
import android.location.Location

import apploading.android.app.events.EventReloadMap
import apploading.android.app.literals.LiteralsDatasource
import apploading.android.app.screens.alarms.create.interactor.SetAlarm
import apploading.android.app.store.Datastore
import apploading.android.base.mvp.Presenter
import apploading.android.director.ScreenDirector
import apploading.android.utils.Constants
import apploading.domain.alarm.AlarmItem

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place

import entropy.EntropyInteractor

import io.nlopez.smartlocation.OnReverseGeocodingListener
import io.nlopez.smartlocation.SmartLocation

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateAlarmPresenter @Inject constructor(
        private val literalsDatasource: LiteralsDatasource,
        private val screenDirector: ScreenDirector,
        private val datastore: Datastore,
        private val doSetAlarm: SetAlarm,
        private val entropyInteractor: EntropyInteractor
) : Presenter<CreateAlarmView, Void>() {

    /**
     * Chooses both the validator and the position that is posted. It starts as CURRENT and changes
     * only in onMyPositionOptionSelected and onManualOptionSelected.
     */
    private var createAlarmType = CreateAlarmType.CURRENT

    /**
     * Holds the last fix from onDeviceLocationObtained; while it is null, CURRENT validation
     * fails.
     */
    private var devicePosition: LatLng? = null

    /**
     * Set by autocomplete, by a map tap, or by onMapReady when editing;
     * buildLocationFromManualLatLng asserts it is non-null, and validation ensures that on the
     * manual path.
     */
    private var manualPosition: LatLng? = null

    /**
     * The alarm being edited, or null when creating one; its id is copied onto the posted item,
     * and its type and coordinates drive onMapReady.
     */
    private var savedAlarm: AlarmItem? = null

    override fun onLoad(arguments: Void?) {
        // Only checks that a view is attached, throwing if none is.
        if (view == null) {
            throw RuntimeException("null view")
        }
    }

    override fun onDroppingView() {
    }

    /**
     * A non-null item means editing: the map selection menu is hidden, the button gets the edit
     * label, and CURRENT-type alarms also lose the main button; the type is compared as the enum
     * name string.
     */
    fun setAlarm(alarmItem: AlarmItem?) {
        savedAlarm = alarmItem

        val literals = literalsDatasource.load()
        view.run {
            if (alarmItem != null) {
                initToolbar(literals.menuAlarms)
                initSelectionButton(literals)
                hideMapSelectionMenu()
                initCreateAlarmButton(literals.editAlarmButton)
                initGoogleMap()
                setAlarmNameLabel(literals.createAlarmName)
                setMapTitle(literals.createAlarmCurrentLocation)

                if (alarmItem.type == CreateAlarmType.CURRENT.name) {
                    hideMainButton()
                }
            } else {
                initToolbar(literals.menuAlarms)
                initSelectionButton(literals)
                initGoogleMap()
                setAlarmNameLabel(literals.createAlarmName)
                setMapTitle(literals.createAlarmCurrentLocation)
                initCreateAlarmButton(literals.createAlarmTitle)
            }
        }
    }

    fun onBackPressed() {
        screenDirector.goBack()
    }

    fun onCreateAlarmButtonPressed() {
        if (!hasView()) {
            return
        }

        val validated = when (createAlarmType) {
            CreateAlarmType.CURRENT -> validateCurrentPositionData()
            CreateAlarmType.MANUAL -> validateManualPositionData()
        }

        // Invalid data shows validationError and nothing is posted.
        if (!validated) {
            view.run {
                val text = literalsDatasource.load().validationError
                showInfoMessage(text)
            }
        } else {
            when (createAlarmType) {
                CreateAlarmType.CURRENT -> createMyPositionAlarm()
                CreateAlarmType.MANUAL -> createPointAlarm()
            }
        }
    }

    private fun createMyPositionAlarm() {
        postAlarm()
    }

    /**
     * Reverse geocodes the manually selected position before posting the alarm.
     */
    private fun createPointAlarm() {
        view?.run {
            showProgressBar()
        }

        // Posting happens only inside onAddressResolved. Any exception while reading the first
        // address, such as an empty list, is swallowed so the alarm is still posted.
        SmartLocation.with(screenDirector.getActivityContextOwner().get()).geocoding().reverse(buildLocationFromManualLatLng(), object : OnReverseGeocodingListener {
            override fun onAddressResolved(originalLocation: Location, addresses: MutableList<Address>) {
                try {
                    val address = addresses[0]
                    address?.run {
                        getAddressLine(0)
                    }
                } catch (e: Exception) {
                }

                postAlarm()
            }
        })
    }

    private fun postAlarm() {
        if (view == null) {
            return
        }

        // Without a stored terminal nothing is posted and no message is shown; the progress bar
        // that a manual alarm shows is hidden. This check lets the read below assume the value is
        // present.
        datastore.terminal().get() ?: run {
            view?.hideProgressBar()
            return
        }
        val terminalId = datastore.terminal().get().id

        // MANUAL alarms use the typed name, which validation requires to be non-empty; CURRENT
        // alarms use the fixed currentAlarmTitle literal.
        val label = if (createAlarmType == CreateAlarmType.MANUAL) view.getAlarmName() else {
            val literals = literalsDatasource.load()
            literals.currentAlarmTitle
        }

        // The two branches differ only in which stored position supplies the coordinates.
        val alarmItem = if (createAlarmType == CreateAlarmType.MANUAL) {
            AlarmItem(null, label, terminalId, null, true, null, createAlarmType.name, manualPosition?.latitude, manualPosition?.longitude)
        } else {
            AlarmItem(null, label, terminalId, null, true, null, createAlarmType.name, devicePosition?.latitude, devicePosition?.longitude)
        }

        // Null for a new alarm, the stored id when editing.
        alarmItem.id = savedAlarm?.id

        view?.run {
            showProgressBar()
        }

        val data = SetAlarm.Arguments(datastore.firebaseToken().get(), alarmItem)

        doSetAlarm.execute(data, object : Callback<AlarmItem> {
            override fun onResponse(call: Call<AlarmItem>, response: Response<AlarmItem>) {
                // Returns early when no view is attached, so a detached screen gets no toast and
                // no navigation.
                if (!hasView()) {
                    return
                }

                view.hideProgressBar()

                val literals = literalsDatasource.load()
                view.showToastMessage(literals.alarmCreatedSuccess)

                // Other subscribers are told to reload their map before this screen goes back.
                EventBus.getDefault().post(EventReloadMap())
                screenDirector.goBack()
            }

            override fun onFailure(call: Call<AlarmItem>, t: Throwable) {
                if (!hasView()) {
                    return
                }

                view?.run {
                    hideProgressBar()
                }

                // This is the only failure message, shown only when the stored current alarm id is
                // zero or more; any other failure just hides the progress bar.
                val pendingId = datastore.currentAlarmId().get(Constants.NO_VALUE)
                if (pendingId >= 0) {
                    view?.run {
                        val literals = literalsDatasource.load()
                        val text = literals.duplicateCurrentAlarmError
                        showInfoMessage(text)
                    }
                }
            }
        })
    }

    private fun buildLocationFromManualLatLng(): Location {
        // The Location only carries coordinates for reverse geocoding; the provider name plays no
        // part.
        val location = Location("dummyprovider")
        location.latitude = manualPosition!!.latitude
        location.longitude = manualPosition!!.longitude

        return location
    }

    private fun validateCurrentPositionData(): Boolean {
        return devicePosition != null
    }

    private fun validateManualPositionData(): Boolean {
        // A manual alarm needs both a pin and a non-empty name; with no view attached, the name
        // check yields false.
        if (manualPosition != null && view?.getAlarmName()?.isNotEmpty() == true) {
            return true
        }

        return false
    }

    fun onMapReady() {
        view?.run {
            getUserLocation()
            initAutocompleteMapView()

            // A new alarm opens in the manual layout, while an edit follows the stored type,
            // though createAlarmType itself is not changed here.
            if (savedAlarm == null) {
                showViewAsManualPosition()
            } else {
                if (savedAlarm?.type.equals(CreateAlarmType.MANUAL.name)) {
                    showViewAsManualPosition()
                } else {
                    showViewAsMyPosition()
                }
            }

            // Set pinpoint position when editing
            val latitude = savedAlarm?.latitude
            val longitude = savedAlarm?.longitude

            if (latitude != null && longitude != null) {
                // zoom is true so the camera centers on the stored pin; this also sets
                // manualPosition.
                onMapPositionSelected(LatLng(latitude, longitude), true)
            }
        }
    }

    fun onMyPositionOptionSelected() {
        // Markers are cleared and a fresh device location is requested; manualPosition is left as
        // it was.
        createAlarmType = CreateAlarmType.CURRENT
        view?.run {
            clearMapMarkers()
            showViewAsMyPosition()
            getUserLocation()
            setMapTitle(literalsDatasource.load().createAlarmCurrentLocation)
        }
    }

    fun onManualOptionSelected() {
        createAlarmType = CreateAlarmType.MANUAL
        view?.run {
            showViewAsManualPosition()
            enableMapClick()
            setMapTitle(literalsDatasource.load().createAlarmLocation)
        }
    }

    fun onDeviceLocationObtained(location: Location?) {
        if (location != null) {
            // Null locations are ignored, and a non-null one also recenters the camera and goes to
            // entropyInteractor.
            devicePosition = LatLng(location.latitude, location.longitude)
            view?.run {
                centerCameraToPosition(devicePosition!!)
            }
            entropyInteractor.execute(location)
        }
    }

    fun onAutocompletePlaceSelected(place: Place) {
        // Assigned even when latLng is null, which clears an earlier pin; the map is updated only
        // for a non-null position.
        manualPosition = place.latLng

        place.latLng?.let {
            view?.run {
                centerCameraToPosition(it)
                addMarkerForPosition(it)
            }
        }
    }

    fun onMapPositionSelected(place: LatLng?, zoom: Boolean) {
        // A null position is ignored; zoom controls only the recentering, and the marker is always
        // added.
        if (place != null) {
            manualPosition = place
            if (zoom) {
                view?.run {
                    centerCameraToPosition(place)
                }
            }
            view?.run {
                addMarkerForPosition(place)
            }
        }
    }
}
