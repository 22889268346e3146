/*
 * Renders feed items of category "ad" as a row with the item's title, two fixed literal labels and
 * an image. onCreateViewHolder inflates the row and AdViewHolder looks up its views once and
 * installs a click handler. onBindViewHolder fills those views and stores the item on the holder,
 * and the click handler reads that item to report the tap to the shared listener.
 */
package app.feed.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.newsfeed.BaseFeedItem;
import app.newsfeed.R;
import app.newsfeed.ViewBinder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdFeedDelegate extends com.drakeet.multitype.ItemViewBinder<BaseFeedItem, AdFeedDelegate.AdViewHolder> {
    /**
     * Shared by every holder this delegate creates; each tap on a bound row is passed here.
     */
    public final FeedItemClickListener listener;

    public AdFeedDelegate(FeedItemClickListener feedItemClickListener) {
        this.listener = feedItemClickListener;
    }

    @Override
    public AdViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false so RecyclerView attaches the row itself; the parent only supplies
        // layout params.
        View inflate = layoutInflater.inflate(R.layout.nf__item_new_feed_ad, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…w_feed_ad, parent, false)");
        return new AdViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, BaseFeedItem item) {
        if (item == null) {
            // A null item throws here, so nothing below ever runs with null.
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        // Bind only while the holder has a valid adapter position
        Integer position = getPosition(holder);
        // getPosition yields -1 when the holder has no adapter position; that maps to null and the
        // whole bind is skipped, leaving the holder's views and stored item unchanged.
        Integer validPosition = position.intValue() != -1 ? position : null;
        if (validPosition != null) {
            // Stored before the views are filled, so from now on a tap reports this item.
            holder.item = item;
            holder.titleView.setText(item.getTitle());
            // Fixed labels fill the source and date slots instead of the item's own values.
            holder.fromView.setText("精选推荐");
            holder.dateView.setText("广告");
            List<ViewBinder> binders = item.getBinders();
            ImageView imageView = holder.imageView;
            imageView.setVisibility(View.VISIBLE);
            // Only the first binder draws; with none, the image stays visible with whatever it
            // showed before.
            if (!binders.isEmpty()) {
                binders.get(0).bind(imageView);
            }
        }
    }

    public final class AdViewHolder extends FeedViewHolder {
        public final TextView dateView;
        public final TextView fromView;
        public final ImageView imageView;
        public final TextView titleView;

        public AdViewHolder(View view) {
            super(view);
            TextView title = (TextView) view.findViewById(R.id.title);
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
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Object boundItem = AdViewHolder.this.item;
                    // The item is null until the first successful bind, so a tap before then is
                    // ignored.
                    BaseFeedItem feedItem = (BaseFeedItem) (!(boundItem instanceof BaseFeedItem) ? null : boundItem);
                    if (feedItem != null) {
                        AdFeedDelegate.this.listener.onItemClick(feedItem);
                    }
                }
            });
        }
    }
}
