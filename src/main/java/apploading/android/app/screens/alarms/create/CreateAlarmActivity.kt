/*
 * Runs the screen for creating or editing a location alarm as the passive view of
 * CreateAlarmPresenter. User events go to the presenter: toolbar back, the mode toggle, map taps,
 * autocomplete picks and the footer button. The presenter answers through the CreateAlarmView
 * methods below to switch modes, move the camera and place markers. The GoogleMap arrives
 * asynchronously after initGoogleMap, so every map call goes through the nullable mMap and does
 * nothing until onMapReady stores it. In "my position" mode the map is locked to the device
 * location; in manual mode the user picks a point by tapping or searching.
 */
package apploading.android.app.screens.alarms.create

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import apploading.android.R
import apploading.android.app.di.DaggerActivityComponent
import apploading.android.di.AppModule
import apploading.android.director.ActivityContextOwner
import apploading.android.utils.Constants
import apploading.android.utils.PermissionsUtils
import apploading.android.utils.SnackbarManager
import apploading.android.widget.CustomProgressDialog
import apploading.domain.Literals
import apploading.domain.alarm.AlarmItem

import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.nlopez.smartlocation.SmartLocation

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_create_alarm.*

class CreateAlarmActivity : AppCompatActivity(), CreateAlarmView {

    // Alarm being edited, or null for a new one. initSelectionButton reads it to preselect manual
    // mode, and the location callback reads it to decide whether the device fix is used.
    var alarmItem: AlarmItem? = null
    // Null until onMapReady stores it, and the map is cleared in onDestroy.
    var mMap: GoogleMap? = null
    @Inject lateinit var presenter: CreateAlarmPresenter
    // Created on the first showProgressBar call and reused after that.
    private var progressDialog: CustomProgressDialog? = null
    @Inject lateinit var activityContextOwner: ActivityContextOwner
    @Inject lateinit var snackbarManager: SnackbarManager

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_alarm)
        // Injection must come before the next line and initPresenter, because reading the lateinit
        // fields earlier would throw.
        DaggerActivityComponent.builder().appModule(AppModule(application)).build().inject(this)
        activityContextOwner.attach(this)

        // The presenter gets its view and loads before setAlarm hands it the alarm below.
        initPresenter()

        val extras = intent.extras
        // This is null when the activity starts without extras or without that extra, which is
        // the case where a new alarm is being created.
        alarmItem = extras?.getParcelable(Constants.ALARM_BUNDLE_KEY)
        presenter.setAlarm(alarmItem)

    }

    override fun onDestroy() {
        super.onDestroy()
        mMap?.clear()
        // Releases the view reference taken with takeView in initPresenter.
        presenter.dropView(this)
    }

    override fun initPresenter() {
        presenter.takeView(this)
        presenter.onLoad(null)
    }


    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun showProgressBar() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog(this)
        }
        // Non-null here, since the branch above creates the dialog when it is missing.
        progressDialog!!.show()
    }

    override fun hideProgressBar() {
        progressDialog?.dismiss()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap

        presenter.onMapReady()
    }

    override fun initToolbar(title: String) {
        toolbar_logo.visibility = View.GONE
        toolbar_title.visibility = View.VISIBLE
        toolbar_right_icon.visibility = View.INVISIBLE
        toolbar_title.text = title
        toolbar_left_icon.text = getString(R.string.fa_left_arrow)

        toolbar_left_icon.setOnClickListener {
           presenter.onBackPressed()
        }
    }

    override fun initSelectionButton(literals: Literals?) {
        // If literals is null, these texts are set to null and the buttons show no label.
        myPositionButton.text= literals?.createAlarmFromPosition
        manualButton.text= literals?.createAlarmFromSearch
        txt_current_alarm_description.text= literals?.alarmCurrentDescription

        // Kotlin's nullable equals returns false when alarmItem or its type is null, so a new
        // alarm falls into the else branch and starts in "my position" mode.
        if(alarmItem?.type.equals(CreateAlarmType.MANUAL.name)) {
            selectionGroup.check(manualButton.id)
            // Called directly because check() runs before the listener below is set, so the
            // listener will not report this initial selection.
            presenter.onManualOptionSelected()
            alarmNameEditText.setText(alarmItem?.title)
        }
        else{
            selectionGroup.check(myPositionButton.id)
        }

        // Set after the initial check so that preselecting a mode does not also fire the presenter
        // callbacks.
        selectionGroup.setOnCheckedChangeListener { _, itemId ->
            if (itemId == myPositionButton.id) {
                presenter.onMyPositionOptionSelected()
            } else if (itemId == manualButton.id) {
                presenter.onManualOptionSelected()
            }
        }
    }

    override fun initCreateAlarmButton(text: String) {
        footerButton.text= text
        footerButton.setOnClickListener {
            presenter.onCreateAlarmButtonPressed()
        }
    }

    override fun hideMainButton() {
        footer_button_container.visibility = View.GONE
    }

    override fun setAlarmNameLabel(title: String?) {
        alarmNameLabel.text = title
        alarmNameEditText.hint = title
    }

    override fun setMapTitle(title: String?) {
        mapTitle.text = title
    }

    // Lint is suppressed because the permission check goes through PermissionsUtils, which lint
    // cannot trace.
    @SuppressLint("MissingPermission")
    override fun showViewAsMyPosition() {
        selectionGroup.check(myPositionButton.id)
        alarmNameLabel.visibility = View.GONE
        alarmNameEditText.visibility = View.GONE
        autocomplete_container.visibility = View.GONE
        // The my-location layer is only turned on when coarse location is granted.
        if (hasLocationPermission()) { mMap?.isMyLocationEnabled = true }
        // The empty click listener and the disabled scroll gestures together lock the map, so the
        // user cannot pick another point in this mode.
        disableMapClick()
        mMap?.uiSettings?.setScrollGesturesEnabled(false)
        txt_current_alarm_description.visibility = View.VISIBLE
    }

    @SuppressLint("MissingPermission")
    override fun showViewAsManualPosition() {
        selectionGroup.check(manualButton.id)
        alarmNameLabel.visibility = View.VISIBLE
        alarmNameEditText.visibility = View.VISIBLE
        autocomplete_container.visibility = View.VISIBLE
        // The permission check mirrors showViewAsMyPosition, and in manual mode it turns the
        // device location layer off.
        if (hasLocationPermission()) { mMap?.isMyLocationEnabled = false }
        enableMapClick()
        mMap?.uiSettings?.setScrollGesturesEnabled(true)
        txt_current_alarm_description.visibility = View.GONE
    }

    override fun clearMapMarkers() {
        mMap?.clear()
    }

    private fun hasLocationPermission(): Boolean {
        return PermissionsUtils.checkExternalPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    // Asks for coarse location through Dexter. On grant it enables the location layer and takes a
    // single SmartLocation fix. A denial does nothing, and a rationale prompt continues the
    // request without showing an explanation.
    override fun getUserLocation() {
        PermissionsUtils.requestPermission(this,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            object : PermissionListener {
                @SuppressLint("MissingPermission")
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    mMap?.isMyLocationEnabled = true
                    // The device location is only used when no existing alarm is being edited
                    SmartLocation.with(applicationContext).location().oneFix().start { location ->
                        if(alarmItem == null) presenter.onDeviceLocationObtained(location)
                    }
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse) {}
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest,
                                                                token: PermissionToken) { token.continuePermissionRequest() }
            })
    }

    // The cast throws if R.id.map is not a SupportMapFragment. getMapAsync calls onMapReady later,
    // and only then does mMap become usable.
    override fun initGoogleMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun enableMapClick() {
        mMap?.setOnMapClickListener {
            // Each tap is sent to the presenter with its coordinates.
            latLng -> presenter.onMapPositionSelected(latLng,false)
        }
    }

    private fun disableMapClick() {
        // Replacing the listener with an empty one makes taps do nothing, while the map's handler
        // stays registered.
        mMap?.setOnMapClickListener {  }
    }

    override fun centerCameraToPosition(location:LatLng){
        // Animates to the point at zoom level 12 and does nothing if the map is not ready yet.
        mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 12.0f))
    }

    override fun addMarkerForPosition(latLng: LatLng) {
        val markerOptions = MarkerOptions().position(latLng)
        // Clearing first leaves only the new marker on the map, and it also removes any other
        // overlays.
        mMap?.clear()
        mMap?.addMarker(markerOptions)
    }

    override fun initAutocompleteMapView() {
        // Places must be initialized with the key before a client is created or the autocomplete
        // fragment is used.
        Places.initialize(applicationContext, getString(R.string.google_maps_api_key))
        Places.createClient(this)
        val autocompleteFragment = supportFragmentManager
            .findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // Style the fragment's search input field
        autocompleteFragment.a.setTextSize(16f)
        autocompleteFragment.a.setTextColor(ContextCompat.getColor(applicationContext, R.color.grey_dark))
        // Only these fields are filled in the Place objects passed to onAutocompletePlaceSelected.
        autocompleteFragment.setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG))
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) { presenter.onAutocompletePlaceSelected(place) }
            override fun onError(status: Status) {}
        })
    }

    override fun getAlarmName(): String? {
       // Returns an empty string rather than null when nothing was typed.
       return alarmNameEditText.text.toString()
    }

    override fun showInfoMessage(text: String) {
        // The snackbar is anchored to the activity's root content view.
        snackbarManager.showMessage(findViewById(android.R.id.content), text)
    }

    override fun showToastMessage(s: String) {
        Toast.makeText(applicationContext, s, Toast.LENGTH_SHORT).show()
    }

    override fun hideMapSelectionMenu() {
        // Hides the whole mode toggle, so neither option can be chosen afterwards.
        segmentedGroup_container.visibility = View.GONE
    }


}
