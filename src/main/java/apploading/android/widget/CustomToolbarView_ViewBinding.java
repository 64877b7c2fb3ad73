/*
 * Implements ButterKnife's Unbinder for CustomToolbarView. The constructor looks up the three
 * toolbar TextViews by id in the source view and stores them in the target's fields. unbind clears
 * those fields and drops the target.
 */
package apploading.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apploading.meteoclim.R;

public class CustomToolbarView_ViewBinding implements Unbinder {
  private CustomToolbarView target;

  @UiThread
  public CustomToolbarView_ViewBinding(CustomToolbarView target) {
    // With no separate source view, the toolbar itself is searched, which works because its layout
    // was inflated into it.
    this(target, target);
  }

  @UiThread
  public CustomToolbarView_ViewBinding(CustomToolbarView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.toolbarLeftIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_left_icon, "field 'toolbarLeftIcon'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_right_icon, "field 'toolbarRightIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomToolbarView target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftIcon = null;
    target.toolbarTitle = null;
    target.toolbarRightIcon = null;
  }
}
