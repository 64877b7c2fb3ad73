/*
 * Sets and clears the four view fields of WidgetStatView. The constructors look up each id under
 * the source view, which is the view itself when only one argument is given, and cast it to the
 * field's type. unbind drops the target reference before nulling the fields, so a repeated unbind
 * throws.
 */
package widget.apploading.meteoclim.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import apploading.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WidgetStatView_ViewBinding implements Unbinder {
  private WidgetStatView target;

  @UiThread
  public WidgetStatView_ViewBinding(WidgetStatView target) {
    this(target, target);
  }

  @UiThread
  public WidgetStatView_ViewBinding(WidgetStatView target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup fail, naming the quoted field.
    target.img = Utils.findRequiredViewAsType(source, R.id.widget_stat_img, "field 'img'", ImageView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.widget_stat_data, "field 'data'", TextView.class);
    target.dataType = Utils.findRequiredViewAsType(source, R.id.widget_stat_data_type, "field 'dataType'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.widget_stat_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws an IllegalStateException.
    WidgetStatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.data = null;
    target.dataType = null;
    target.description = null;
  }
}
