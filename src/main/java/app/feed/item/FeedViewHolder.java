/*
 * Base holder that keeps the last bound item so a row's click handler can report it.
 */
package app.feed.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FeedViewHolder extends RecyclerView.ViewHolder {
    public Object item;

    public FeedViewHolder(View view) {
        super(view);
    }
}
