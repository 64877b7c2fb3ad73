/*
 * Holds one menu row of a RecyclerView and exposes its text view. ButterKnife looks that view up
 * by the text id when the holder is created.
 */
package apploading.android.app.screens.menu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apploading.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MenuItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.text) TextView textView;

  public MenuItemViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public TextView getTextView() {
    return textView;
  }
}
