/*
 * Builds the map page URL and pushes it to the map view, first without a position and again with
 * the device's coordinates once location permissions are granted and a fix arrives. The URL
 * carries a platform parameter, optional latitude and longitude, and the stored terminal's token
 * when it has one.
 */
package apploading.android.app.screens.map

import android.Manifest
import android.location.Location
import android.text.TextUtils
import apploading.android.app.api.ApiConstants
import apploading.android.app.store.Datastore
import apploading.android.base.mvp.Presenter
import apploading.android.director.ActivityContextOwner
import apploading.android.utils.PermissionsUtils
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import entropy.EntropyInteractor
import io.nlopez.smartlocation.OnLocationUpdatedListener
import io.nlopez.smartlocation.SmartLocation
import io.nlopez.smartlocation.location.config.LocationParams
import javax.inject.Inject

class MapPresenter @Inject constructor(
        private val activityContextOwner: ActivityContextOwner,
        private val datastore: Datastore,
        private val entropyInteractor: EntropyInteractor
) : Presenter<MapView, Void?>() {
  override fun onLoad(arguments: Void?) {
    // takeView must come before onLoad, as MapFragment.initPresenter does.
    if (view == null) throw RuntimeException("null view")

    // The map is loaded right away without coordinates, so it still shows if permission is denied
    // or no fix comes.
    loadMapUrl()

    PermissionsUtils.requestMultiplePermissions(
      activityContextOwner.activity,
      listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
      ),
      object : MultiplePermissionsListener {
        override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>?, token: PermissionToken?) {
          // Continuing the request lets the system dialog appear without a rationale being shown
          // first.
          token?.continuePermissionRequest()
        }

        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
          if (report?.areAllPermissionsGranted() == true) {
            loadMapWithLocationParams()
          }
        }
      })
  }

  private fun loadMapWithLocationParams() {
    SmartLocation.with(activityContextOwner.get())
      .location()
      .config(LocationParams.NAVIGATION).oneFix()
      .start(object : OnLocationUpdatedListener {
        override fun onLocationUpdated(location: Location?) {
          // A fix with latitude or longitude exactly 0.0 is dropped like a missing one, which
          // leaves the earlier URL in place.
          if (location == null || location.latitude.equals(0.0) || location.longitude.equals(0.0)) {
            return
          }

          entropyInteractor.execute(location)
          loadMapUrl(location)
        }
      })
  }

  private fun loadMapUrl(location: Location? = null) {
    val url = buildMapUrl(location)
    view?.loadUrl(url)
  }

  override fun onDroppingView() {
  }

  private fun buildMapUrl(location: Location?): String {
    // The parts are joined in a fixed order: the platform pair starts the query with ?, the
    // location adds &-prefixed pairs, and the token comes last after its separator. For example,
    // latitude 40.5 and longitude -3.7 give &latitude=40.5&longitude=-3.7 before the token.
    return "https://maps.example" + getPlatformParam() + getLocationParams(location) + getUserTokenParam()
  }

  private fun getUserTokenParam(): String {
    var token = ""

    if (datastore.terminal().get() != null && !TextUtils.isEmpty(datastore.terminal().get()!!.token)) {
      token = datastore.terminal().get()!!.token
    }

    return if (!TextUtils.isEmpty(token)) {
      "${ApiConstants.TOKEN_MAP_SEPARATOR}${token}"
    } else {
      ""
    }
  }

  private fun getLocationParams(location: Location?): String {
    return if (location != null) {
      return "&latitude=${location.latitude}&longitude=${location.longitude}"
    } else {
      ""
    }
  }

  private fun getPlatformParam(): String {
    return "?${ApiConstants.PLATFORM_HEADER_KEY}=${ApiConstants.PLATFORM_HEADER_VALUE}"
  }
}
