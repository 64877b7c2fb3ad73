/*
 * A compound LinearLayout that shows one forecast day: a name, an icon, and the current, maximum
 * and minimum temperatures. Each constructor inflates the day layout into the view itself and then
 * binds the annotated children. loadData copies a WidgetDayItem into those children, and highlight
 * swaps in a different background. WidgetDayItem is a non-static inner class, so it is created
 * through an existing view, for example view.new WidgetDayItem(...).
 */
package widget.apploading.meteoclim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import apploading.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class WidgetDayView extends LinearLayout {

    @BindView(R.id.widget_day_name)
    TextView name;
    @BindView(R.id.widget_day_img)
    ImageView img;
    @BindView(R.id.widget_day_temperature)
    TextView temperature;
    @BindView(R.id.widget_day_max_temperature)
    TextView maxTemperature;
    @BindView(R.id.widget_day_min_temperature)
    TextView minTemperature;
    @BindView(R.id.widget_day_background)
    LinearLayout background;

    /**
     * All three constructors end in initView, so the child views exist however the view is
     * created.
     */
    public WidgetDayView(Context context) {
        super(context);
        initView();
    }

    public WidgetDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WidgetDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated with this view as its root, which attaches the children directly.
     * Binding must come after inflation, because the ids can only be found once the children
     * exist.
     */
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.meteoclim_widget_day_view, this);
        ButterKnife.bind(this);
    }

    /**
     * item must be non-null, since its fields are read without a check.
     */
    public void loadData(WidgetDayItem item){
        name.setText(item.name);
        // Glide loads the image asynchronously and ties the request to this view's lifecycle, so
        // the icon may appear after the text.
        Glide.with(this).load(item.imgUrl).into(img);
        temperature.setText(item.temp);
        maxTemperature.setText(item.maxTemp);
        minTemperature.setText(item.minTemp);
    }

    /**
     * Nothing in this class restores the original background, so a highlighted view stays
     * highlighted while it is reused here.
     */
    public void highlight(){
        background.setBackground(getResources().getDrawable(R.drawable.widget_header_background));
    }

    /**
     * Holds the already formatted strings that loadData places into the view, including the image
     * URL.
     */
    public class WidgetDayItem {
        String name;
        String imgUrl;
        String temp;
        String maxTemp;
        String minTemp;

        public WidgetDayItem(String name, String imgUrl, String temp, String maxTemp, String minTemp) {
            this.name = name;
            this.imgUrl = imgUrl;
            this.temp = temp;
            this.maxTemp = maxTemp;
            this.minTemp = minTemp;
        }
    }
}
