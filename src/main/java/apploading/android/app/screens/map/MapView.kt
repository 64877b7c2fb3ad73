/*
 * Contract for a map screen that loads URLs and receives web view events.
 */
package apploading.android.app.screens.map

import apploading.android.base.mvp.BaseView
import im.delight.android.webview.AdvancedWebView

interface MapView : BaseView, AdvancedWebView.Listener {
  fun loadUrl(url: String)
}
