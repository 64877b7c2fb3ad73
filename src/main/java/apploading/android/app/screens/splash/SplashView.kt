/*
 * Splash screen contract that lets the presenter request a delayed next step.
 */
package apploading.android.app.screens.splash

import apploading.android.base.mvp.BaseView

interface SplashView: BaseView {
    fun addNextScreenDelay(delay: Long)
}
