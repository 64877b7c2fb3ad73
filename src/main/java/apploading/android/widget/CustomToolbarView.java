/*
 * Draws a toolbar made of a left icon, a title and a right icon, all TextViews. Each constructor
 * inflates the toolbar layout into this LinearLayout and then binds the three views with
 * ButterKnife. The getters hand those views to callers, which set their text, icons and click
 * handlers.
 */
package apploading.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apploading.meteoclim.R;

public class CustomToolbarView extends LinearLayout {

    @BindView(R.id.toolbar_left_icon) TextView toolbarLeftIcon;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar_right_icon) TextView toolbarRightIcon;

    public CustomToolbarView(Context context) {
        super(context);

        initView();
    }

    public CustomToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CustomToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Shared by all three constructors. Inflation must come before ButterKnife.bind, because
     * binding finds the views by id among this view's children. Passing this as the root attaches
     * the inflated children directly to the toolbar.
     */
    private void initView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(apploading.android.R.layout.toolbar, this);
        ButterKnife.bind(this);
    }

    public TextView getLeftIcon() {
        return toolbarLeftIcon;
    }

    public TextView getRightIcon() {
        return toolbarRightIcon;
    }

    public TextView getTitle() {
        return toolbarTitle;
    }
}
