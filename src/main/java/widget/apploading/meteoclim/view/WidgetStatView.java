/*
 * A compound LinearLayout that shows one weather statistic: an icon, a value, an optional unit or
 * type label, and a description. Its constructors inflate the stat layout into the view itself and
 * then bind the four children. loadData pushes a WidgetStatItem into them and hands the image URL
 * to Glide for loading in the background. WidgetStatItem is a non-static inner class, so it needs
 * an enclosing WidgetStatView to be created.
 */
package widget.apploading.meteoclim.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import apploading.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class WidgetStatView extends LinearLayout {

    @BindView(R.id.widget_stat_img)
    ImageView img;
    @BindView(R.id.widget_stat_data)
    TextView data;
    @BindView(R.id.widget_stat_data_type)
    TextView dataType;
    @BindView(R.id.widget_stat_description)
    TextView description;

    public WidgetStatView(Context context) {
        super(context);
        initView();
    }

    public WidgetStatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WidgetStatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * ButterKnife can only bind the ids after inflation has added the children.
     */
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.meteoclim_widget_stat_view, this);
        ButterKnife.bind(this);
    }

    /**
     * item must be non-null, and its fields are shown as given without any formatting.
     */
    public void loadData(WidgetStatItem item){
        Glide.with(this).load(item.imgUrl).into(img);
        data.setText(item.data);
        // TextUtils.isEmpty treats null and "" alike. For either, the label keeps its previous
        // text and visibility, which start from the layout.
        if(!TextUtils.isEmpty(item.dataType)){
            dataType.setText(item.dataType);
            dataType.setVisibility(View.VISIBLE);
        }
        description.setText(item.description);
    }

    /**
     * Plain holder for the strings loadData displays. dataType may be null or empty.
     */
    public class WidgetStatItem {
        String imgUrl;
        String data;
        String dataType;
        String description;

        public WidgetStatItem(String imgUrl, String data, String dataType, String description) {
            this.imgUrl = imgUrl;
            this.data = data;
            this.dataType = dataType;
            this.description = description;
        }
    }
}
