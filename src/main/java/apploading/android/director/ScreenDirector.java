/*
 * Central navigation helper that all screen changes go through. It reaches the current screen
 * through an ActivityContextOwner: get() serves as a plain Context for intents and finish(), and
 * getActivity() is used for back presses, startActivityForResult and the support fragment manager.
 * Whole-screen moves start activities and may finish the current one. Menu content is swapped as
 * fragments inside R.id.content_frame, and those transactions go on the back stack.
 */
package apploading.android.director;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import apploading.android.R;
import apploading.android.app.screens.alarms.create.CreateAlarmActivity;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.utils.Constants;
import apploading.domain.alarm.AlarmItem;

import timber.log.Timber;

@SuppressLint("BinaryOperationInTimber")
public class ScreenDirector {

    private static final String TAG = "Screen director";
    /**
     * Every result request uses this same code, so results cannot be told apart by request code.
     */
    private static final int REQUEST_CODE = 1234;

    private ActivityContextOwner activityContextOwner;

    public ScreenDirector(ActivityContextOwner activityContextOwner) {
        this.activityContextOwner = activityContextOwner;
    }

    public ActivityContextOwner getActivityContextOwner() {
        return activityContextOwner;
    }

    public void goBack() {
        activityContextOwner.getActivity().onBackPressed();
    }

    /**
     * The new activity is started before the current one finishes, so the current context is still
     * valid when the intent is launched.
     */
    private void startActivity(Intent intent, boolean finishCurrentActivity) {
        activityContextOwner.get().startActivity(intent);
        if (finishCurrentActivity)
            finishCurrentActivity();
    }

    private void startActivityForResult(Intent intent, boolean finishCurrentActivity) {
        activityContextOwner.getActivity().startActivityForResult(intent, REQUEST_CODE);
        if (finishCurrentActivity)
            finishCurrentActivity();
    }

    /**
     * Throws instead of doing nothing when the owner's context is not an Activity, for example an
     * application context.
     */
    public void finishCurrentActivity() {
        if (activityContextOwner.get() instanceof Activity) {
            Timber.i(TAG + " Finishing current activity: " + ((Activity) activityContextOwner.get()).getClass().getSimpleName());
            ((Activity) activityContextOwner.get()).finish();
        } else {
            throw new RuntimeException("Passed context is not an activity");
        }
    }

    /**
     * Finishes the current activity after launching, so back does not return to the screen that
     * opened the menu.
     */
    public void goToMenuScreen() {
        Timber.i(TAG + " Showing Menu");
        Intent intent = new Intent(activityContextOwner.get(), MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, true);
    }

    public void goToMenuItemScreen(Fragment fragment, boolean addToBackStack) {
        Timber.i(TAG + " Showing Menu item");
        replaceFragment(activityContextOwner.getActivity(), fragment, "", addToBackStack);
    }

    /**
     * The pop is queued before the add is committed, so the new fragment takes the place of the
     * top entry. For example, with one entry on the stack, the pop and the add leave one entry.
     */
    public void addMenuitem(Fragment fragment) {
        Timber.i(TAG + " Showing Menu item");
        clearBackStackExceptLastOne();
        addFragment(activityContextOwner.getActivity(), fragment, "");
    }

    /**
     * The alarm is attached only when non-null. The current screen stays open underneath.
     */
    public void goToCreateAlarmScreen(AlarmItem alarmBundle) {
        Timber.i(TAG + " Showing Menu");
        Intent intent = new Intent(activityContextOwner.get(), CreateAlarmActivity.class);
        if (alarmBundle != null) intent.putExtra(Constants.ALARM_BUNDLE_KEY, alarmBundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, false);
    }

    /**
     * Every added fragment is pushed under the given tag, so back removes it.
     * commitAllowingStateLoss does not throw after the activity state has been saved, but the
     * change may be lost on restore.
     */
    public void addFragment(AppCompatActivity activity, Fragment fragment, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction mFragTransaction = fragmentManager.beginTransaction();
        mFragTransaction.add(R.id.content_frame, fragment, tag);
        mFragTransaction.addToBackStack(tag);
        mFragTransaction.commitAllowingStateLoss();
    }

    /**
     * Defaults to adding the replacement to the back stack.
     */
    public void replaceFragment(AppCompatActivity activity, Fragment fragment, String tag) {
        replaceFragment(activity, fragment, tag, true);
    }

    public void replaceFragment(AppCompatActivity activity, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction mFragTransaction = fragmentManager.beginTransaction();
        // Removes whatever fragments are in content_frame before adding the new one.
        mFragTransaction.replace(R.id.content_frame, fragment, tag);
        if (addToBackStack) {
            mFragTransaction.addToBackStack(tag);
        }
        mFragTransaction.commitAllowingStateLoss();
    }

    /**
     * Relaunches the app's own launcher intent with CLEAR_TOP. It does not finish the current
     * activity.
     */
    public void restartApp() {
        Intent mStartActivity = getActivityContextOwner().get().getPackageManager().getLaunchIntentForPackage(
                getActivityContextOwner().get().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivityContextOwner().get().startActivity(mStartActivity);
    }

    /**
     * Pops only the top entry, even when the stack holds several.
     */
    private void clearBackStackExceptLastOne() {
        if (activityContextOwner.getActivity().getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            activityContextOwner.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Queues an asynchronous pop. With an empty back stack nothing changes.
     */
    public void popCurrentFragment() {
        activityContextOwner.getActivity().getSupportFragmentManager().popBackStack();
    }
}
