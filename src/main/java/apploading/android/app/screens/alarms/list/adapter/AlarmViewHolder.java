/*
 * Holds the views of one alarm row in a RecyclerView list, looked up once when the holder is
 * created.
 */
package apploading.android.app.screens.alarms.list.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apploading.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AlarmViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private so the binding class can assign them directly.
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.location)
    TextView location;

    @BindView(R.id.state_icon)
    TextView stateIcon;

    @BindView(R.id.delete_icon)
    TextView deleteIcon;

    @BindView(R.id.alarm_item_container)
    LinearLayout container;

    /**
     * ButterKnife.bind resolves every annotated view from itemView, so the row layout must contain
     * all five ids.
     */
    public AlarmViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
