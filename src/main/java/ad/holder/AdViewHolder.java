/*
 * A RecyclerView holder that only wraps the given item view and adds no state.
 */
package ad.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(View view) {
        super(view);
    }
}
