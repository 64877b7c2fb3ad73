/*
 * Wires an AlarmViewHolder's five view fields by looking each id up in the source view and casting
 * it to the declared type. Construction performs all lookups at once, and unbind reverses it by
 * nulling the same fields. unbind can succeed only once per binding, because it clears the stored
 * target before touching the fields.
 */
package apploading.android.app.screens.alarms.list.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import apploading.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlarmViewHolder_ViewBinding implements Unbinder {
  private AlarmViewHolder target;

  @UiThread
  public AlarmViewHolder_ViewBinding(AlarmViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", TextView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.alarm_item_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding holds no reference to the holder
    // afterwards.
    this.target = null;

    // Nulls every view reference so the holder no longer keeps the row's views reachable.
    target.title = null;
    target.location = null;
    target.stateIcon = null;
    target.deleteIcon = null;
    target.container = null;
  }
}
