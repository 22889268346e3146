/*
 * Renders an item as a row of title, source, date and one image, with the image sized once when
 * the holder is created. onCreateViewHolder inflates the row. NewsViewHolder finds its views,
 * installs a click handler and fixes the image dimensions from the screen width and display
 * density. onBindViewHolder then fills text and image and stores the item, which the click handler
 * passes to the shared listener. FeedDelegateRouter selects this delegate for items with fewer
 * than two binders.
 */
package app.feed.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import i.g.a.a.a.base.ScreenSizes;
import kotlin.math.MathKt;

import app.newsfeed.BaseFeedItem;
import app.newsfeed.R;
import app.newsfeed.ViewBinder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default delegate for items with at most one binder, showing title, source, date and a single
 * image.
 */
public final class NewsFeedDelegate extends com.drakeet.multitype.ItemViewBinder<BaseFeedItem, NewsFeedDelegate.NewsViewHolder> {
    /**
     * Shared by all holders of this delegate; receives the item of each tapped row.
     */
    public final FeedItemClickListener listener;

    public NewsFeedDelegate(FeedItemClickListener feedItemClickListener) {
        this.listener = feedItemClickListener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot false: the parent only provides layout params, and RecyclerView attaches
        // the row.
        View inflate = layoutInflater.inflate(R.layout.nf__item_new_feed_1, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…ew_feed_1, parent, false)");
        return new NewsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, BaseFeedItem item) {
        if (item == null) {
            // A null item throws here, so no view is touched with null.
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        // Bind only while the holder has a valid adapter position
        Integer position = getPosition(holder);
        // A position of -1 means the holder is detached from the adapter; the bind is then skipped
        // and the holder keeps its previous text, image and item.
        Integer validPosition = position.intValue() != -1 ? position : null;
        if (validPosition != null) {
            // Recorded before filling the views, so a tap from now on reports this item.
            holder.item = item;
            holder.titleView.setText(item.getTitle());
            holder.fromView.setText(item.getSource());
            holder.dateView.setText(item.getDate());
            List<ViewBinder> binders = item.getBinders();
            ImageView imageView = holder.imageView;
            // Reset every bind because recycled holders move between items.
            imageView.setVisibility(View.VISIBLE);
            // Only the first binder is used; with none the image stays visible and keeps its
            // previous content.
            if (!binders.isEmpty()) {
                binders.get(0).bind(imageView);
            }
        }
    }

    public final class NewsViewHolder extends FeedViewHolder {
        public final TextView dateView;
        public final TextView fromView;
        public final ImageView imageView;
        public final TextView titleView;

        public NewsViewHolder(View view) {
            super(view);
            TextView title = (TextView) view.findViewById(R.id.title);
            // Throws at construction when the layout has no view with this id.
            Intrinsics.checkExpressionValueIsNotNull(title, "itemView.title");
            this.titleView = title;
            TextView from = (TextView) view.findViewById(R.id.from);
            Intrinsics.checkExpressionValueIsNotNull(from, "itemView.from");
            this.fromView = from;
            TextView date = (TextView) view.findViewById(R.id.date);
            Intrinsics.checkExpressionValueIsNotNull(date, "itemView.date");
            this.dateView = date;
            ImageView image = (ImageView) view.findViewById(R.id.image1);
            Intrinsics.checkExpressionValueIsNotNull(image, "itemView.image1");
            this.imageView = image;
            // Installed once per holder and reads the holder's item at click time, so it follows
            // every rebind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Object boundItem = NewsViewHolder.this.item;
                    // The item is null until the first successful bind, so an early tap is
                    // ignored.
                    BaseFeedItem feedItem = (BaseFeedItem) (!(boundItem instanceof BaseFeedItem) ? null : boundItem);
                    if (feedItem != null) {
                        NewsFeedDelegate.this.listener.onItemClick(feedItem);
                    }
                }
            });
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            // Without layout params the image keeps the size its layout defines.
            if (layoutParams != null) {
                int screenWidth = ScreenSizes.INSTANCE.getScreenWidth();
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "itemView.context.resources");
                float gap = 4.0f;
                float density = resources.getDisplayMetrics().density;
                // One of three columns: screen width minus 16dp on each side and two 4dp gaps
                layoutParams.width = MathKt.roundToInt((screenWidth - (int) (16.0f * density * 2.0f) - gap * density * 2.0f) / 3.0f);
                // The height keeps a 1.4 to 1 width-to-height ratio: 320 / 1.4 = 228.57, rounded
                // to 229.
                layoutParams.height = MathKt.roundToInt(((float) layoutParams.width) / 1.4f);
                // Applied once when the holder is built, not on each bind, so the size follows the
                // screen width read at that moment.
                this.imageView.setLayoutParams(layoutParams);
            }
        }
    }
}
