/*
 * Renders feed items of category "image" as a row with the item's title and source, a fixed
 * literal label in the date slot, and the first image. onCreateViewHolder inflates the row and
 * ImageViewHolder finds its views once and installs a click handler. onBindViewHolder fills the
 * views and records the item on the holder, and a tap later reports that recorded item to the
 * shared listener.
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

public final class ImageFeedDelegate extends com.drakeet.multitype.ItemViewBinder<BaseFeedItem, ImageFeedDelegate.ImageViewHolder> {
    /**
     * One listener shared by all holders of this delegate.
     */
    public final FeedItemClickListener listener;

    public ImageFeedDelegate(FeedItemClickListener feedItemClickListener) {
        this.listener = feedItemClickListener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Not attached to the parent here; RecyclerView adds the row when it lays it out.
        View inflate = layoutInflater.inflate(R.layout.nf__item_new_feed_image, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…eed_image, parent, false)");
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, BaseFeedItem item) {
        if (item == null) {
            // A null item throws immediately, so the bind never runs on null.
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        // Bind only while the holder has a valid adapter position
        Integer position = getPosition(holder);
        // -1 means no adapter position; the bind is then skipped entirely and the holder keeps its
        // earlier views and item.
        Integer validPosition = position.intValue() != -1 ? position : null;
        if (validPosition != null) {
            // Set first so the click handler reports this item from here on.
            holder.item = item;
            holder.titleView.setText(item.getTitle());
            holder.fromView.setText(item.getSource());
            // Fixed literal label instead of the item's date.
            holder.dateView.setText("图集");
            List<ViewBinder> binders = item.getBinders();
            ImageView imageView = holder.imageView;
            // Reset each bind because holders are reused for other items.
            imageView.setVisibility(View.VISIBLE);
            // Only the first binder is drawn; an empty list leaves the image showing its previous
            // content.
            if (!binders.isEmpty()) {
                binders.get(0).bind(imageView);
            }
        }
    }

    public final class ImageViewHolder extends FeedViewHolder {
        public final TextView dateView;
        public final TextView fromView;
        public final ImageView imageView;
        public final TextView titleView;

        public ImageViewHolder(View view) {
            super(view);
            TextView title = (TextView) view.findViewById(R.id.title);
            // Throws at construction if the inflated layout lacks this id.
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
            // Installed once; it reads the holder's item at click time, so it follows rebinding.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Object boundItem = ImageViewHolder.this.item;
                    // Null before the first successful bind, so such taps are dropped.
                    BaseFeedItem feedItem = (BaseFeedItem) (!(boundItem instanceof BaseFeedItem) ? null : boundItem);
                    if (feedItem != null) {
                        ImageFeedDelegate.this.listener.onItemClick(feedItem);
                    }
                }
            });
        }
    }
}
