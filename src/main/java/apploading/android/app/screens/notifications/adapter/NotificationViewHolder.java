/*
 * Holds the four text views of one notification row so an adapter can fill them without looking
 * them up again for each item; the fields are assigned when the constructor binds them from the
 * row view.
 */
package apploading.android.app.screens.notifications.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apploading.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date_text)
    TextView date;
    @BindView(R.id.place_text)
    TextView place;
    @BindView(R.id.description)
    TextView description;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
