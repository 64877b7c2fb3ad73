/*
 * Hosts a web view that shows the map page and acts as the view side of the map presenter. On
 * creation it injects its presenter and progress dialog from the hosting MenuActivity's component
 * and configures the web view. It then hands itself to the presenter and asks it to load, and the
 * presenter answers through loadUrl. While registered on the default EventBus it reloads the map
 * on a reload event and passes alarm ids from push events into a JavaScript function on the page.
 */
package apploading.android.app.screens.map

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import apploading.android.R
import apploading.android.app.api.ApiConstants
import apploading.android.app.events.EventOnPushReceived
import apploading.android.app.events.EventReloadMap
import apploading.android.app.screens.menu.MenuActivity
import apploading.android.utils.Constants
import apploading.android.widget.CustomProgressDialog
import im.delight.android.webview.AdvancedWebView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_map.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import timber.log.Timber

class MapFragment : Fragment(), MapView {
  private var _view: View? = null

  @Inject
  lateinit var presenter: MapPresenter

  @Inject
  lateinit var progressDialog: CustomProgressDialog

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // Returning the kept view means inflation and injection run once per fragment instance, even
    // if the view is asked for again.
    if (_view != null) return _view

    // Inflate the layout for this fragment
    _view = inflater.inflate(R.layout.fragment_map, container, false)

    val component = (activity as MenuActivity).component
    component?.inject(this)

    return _view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The cache is cleared on each view creation, and file and cross-file URL access are turned
    // off, while content access and mixed content stay allowed.
    webview.clearCache(true)
    webview.settings.allowFileAccessFromFileURLs = false
    webview.settings.allowUniversalAccessFromFileURLs = false
    webview.settings.allowFileAccess = false
    webview.settings.allowContentAccess = true
    webview.setMixedContentAllowed(true)

    initPresenter()
  }

  override fun onDestroy() {
    // The synthetic lookup goes through the fragment's view, which is gone by now, so the kept
    // view is searched instead.
    _view?.findViewById<AdvancedWebView>(R.id.webview)?.onDestroy()
    presenter.dropView(this)

    // Registration made in onStart is kept through onStop and only removed here, guarded by
    // isRegistered so unregistering only happens after a registration.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }

    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    webview?.onResume()
  }

  override fun onPause() {
    webview?.onPause()
    super.onPause()
  }

  override fun onStart() {
    super.onStart()
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun initPresenter() {
    presenter.takeView(this)
    presenter.onLoad(null)
  }

  override fun onPageStarted(url: String?, favicon: Bitmap?) {
  }

  override fun onPageFinished(url: String?) {
    // The progress dialog is hidden once the page finishes or fails to load.
    hideProgressBar()
  }

  override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
    hideProgressBar()
  }

  override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {
  }

  override fun onExternalPageRequest(url: String?) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: EventReloadMap) {
    presenter.onLoad(null)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: EventOnPushReceived) {
    onPushReceived(event.alarmId)
  }

  override fun showProgressBar() {
    progressDialog.show()
  }

  override fun hideProgressBar() {
    progressDialog.hide()
  }

  override fun loadUrl(url: String) {
    // The listener is set on each load so that page events come back to this fragment's callbacks.
    webview?.setListener(activity, this)
    webview?.loadUrl(url, getCustomHeaders())
    Timber.d("MAP URL: $url")
  }

  private fun onPushReceived(alarmId: String?) {
    // Quote the id as a JS string literal so it cannot break out of the call
    val quotedAlarmId = JSONObject.quote(alarmId.toString())
    webview?.evaluateJavascript("javascript: ${Constants.ON_PUSH_RECEIVED_FUNCTION_NAME}(${quotedAlarmId})", null)
  }

  private fun getCustomHeaders(): HashMap<String, String> {
    val headers = HashMap<String, String>()
    headers[ApiConstants.PLATFORM_HEADER_KEY] = ApiConstants.PLATFORM_HEADER_VALUE

    return headers
  }
}
