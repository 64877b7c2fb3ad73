/*
 * Builds and shows a long-duration Snackbar on the given view, with an optional action button, a
 * background color that defaults to grey and action text always colored primaryFont.
 */
package apploading.android.utils

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import apploading.android.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class SnackbarManager @Inject constructor() {

    fun showMessage(
        view: View,
        text: String,
        button: String? = null,
        @ColorRes color: Int = R.color.grey,
        listener: View.OnClickListener? = null
    ) {
        val snackbar: Snackbar = Snackbar.make(
            view,
            text,
            Snackbar.LENGTH_LONG
        )
        // The action is added only when a label is given, so a listener passed without a label is
        // ignored.
        button?.let {
            snackbar.setAction(button, listener)
        }
        // color must be a color resource id, not a color int, because it is resolved through the
        // view's context.
        snackbar.view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                color
            )
        )
        snackbar.setActionTextColor(
            ContextCompat.getColor(
                view.context,
                R.color.primaryFont
            )
        )
        snackbar.show()
    }
}
