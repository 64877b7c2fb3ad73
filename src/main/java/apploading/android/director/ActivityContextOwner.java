package apploading.android.director;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the activity of the screen being shown, for code that needs a context or an activity.
 */
public class ActivityContextOwner {

    private AppCompatActivity activity;

    public void attach(AppCompatActivity activity) {
        this.activity = activity;
    }

    public Context get() {
        return activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }
}
