/*
 * The screen contract the presenter drives: setup calls, map camera and markers, messages, and
 * getAlarmName, the only member that returns a value. It also takes Google Maps' onMapReady
 * callback.
 */
package apploading.android.app.screens.alarms.create

import apploading.android.base.mvp.BaseView
import apploading.domain.Literals

import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

interface CreateAlarmView : BaseView, OnMapReadyCallback {

    fun initToolbar(title: String)

    fun initCreateAlarmButton(text: String)

    fun initSelectionButton(literals: Literals?)

    /**
     * A null or empty name fails manual validation; for manual alarms it becomes the label.
     */
    fun getAlarmName(): String?

    fun initGoogleMap()

    fun setAlarmNameLabel(title: String?)

    fun setMapTitle(title: String?)

    fun hideMapSelectionMenu()

    fun showInfoMessage(text: String)

    fun centerCameraToPosition(location: LatLng)

    fun addMarkerForPosition(latLng: LatLng)

    fun enableMapClick()

    fun showViewAsMyPosition()

    fun showViewAsManualPosition()

    fun hideMainButton()

    fun showToastMessage(s: String)

    fun getUserLocation()

    fun initAutocompleteMapView()

    fun clearMapMarkers()
}
