/*
 * Callback for the two buttons of a dialog: the positive one and cancel.
 */
package apploading.android.dialogs;

public interface DialogCallback {
    void onPositiveButtonPressed();

    void onCancelButtonPressed();
}
