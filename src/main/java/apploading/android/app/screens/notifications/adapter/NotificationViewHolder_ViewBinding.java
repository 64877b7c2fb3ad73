/*
 * Looks up the four text views of a notification row by id and stores them in the holder's fields,
 * then clears those fields again on unbind. Each instance binds one holder, and it can be unbound
 * only once.
 */
package apploading.android.app.screens.notifications.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import apploading.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  @UiThread
  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view is
    // not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place_text, "field 'place'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.place = null;
    target.description = null;
  }
}
