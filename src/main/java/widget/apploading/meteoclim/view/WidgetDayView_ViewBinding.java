/*
 * Connects WidgetDayView's six annotated fields to child views found by id, and later clears them.
 * The one-argument constructor searches the view itself. The two-argument one searches under
 * source. unbind nulls the target reference before clearing the fields, so each binding can be
 * released only once.
 */
package widget.apploading.meteoclim.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import apploading.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WidgetDayView_ViewBinding implements Unbinder {
  private WidgetDayView target;

  @UiThread
  public WidgetDayView_ViewBinding(WidgetDayView target) {
    this(target, target);
  }

  @UiThread
  public WidgetDayView_ViewBinding(WidgetDayView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.widget_day_name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.widget_day_img, "field 'img'", ImageView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.widget_day_temperature, "field 'temperature'", TextView.class);
    target.maxTemperature = Utils.findRequiredViewAsType(source, R.id.widget_day_max_temperature, "field 'maxTemperature'", TextView.class);
    target.minTemperature = Utils.findRequiredViewAsType(source, R.id.widget_day_min_temperature, "field 'minTemperature'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.widget_day_background, "field 'background'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetDayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw the exception above.
    this.target = null;

    // After this, any use of the view fields, such as loadData, would dereference null.
    target.name = null;
    target.img = null;
    target.temperature = null;
    target.maxTemperature = null;
    target.minTemperature = null;
    target.background = null;
  }
}
