/*
 * Shows one modal dialog built with the MaterialDialogs builder, with a fixed accent-coloured
 * title, an alert icon and the given message. Positive and negative buttons are added only for
 * non-empty labels. Each button reports to the DialogCallback and then closes the dialog.
 */
package apploading.android.dialogs;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import apploading.android.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

public class DialogManager {

    @Inject
    public DialogManager() {
    }

    /**
     * Passes a null cancel label, so the dialog gets at most the positive button.
     */
    public void showDialog(Activity activity, String title, String message, String okText, DialogCallback dialogCallback) {
        showDialog(activity, title, message, okText, null, dialogCallback);
    }

    public void showDialog(Activity activity, String title, String message, String okText, String cancelText, final DialogCallback dialogCallback) {
        // With no activity nothing is shown, and the callback never fires.
        if (activity == null) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .titleColorRes(R.color.colorAccent)
                .cancelable(false)
                .title(title)
                .icon(activity.getResources().getDrawable(R.drawable.ic_location_alert))
                .content(message);

        if (!TextUtils.isEmpty(okText)) {
            builder.positiveText(okText);
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The callback runs before the dismiss. A null callback still lets the button
                    // close the dialog.
                    if (dialogCallback != null)
                        dialogCallback.onPositiveButtonPressed();
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
        }

        // TextUtils.isEmpty treats null and "" alike, which is how the short overload leaves out
        // this button.
        if (!TextUtils.isEmpty(cancelText)) {
            builder.negativeText(cancelText);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (dialogCallback != null)
                        dialogCallback.onCancelButtonPressed();
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
        }

        builder.show();
    }

}
