/*
 * Renders items of category "video" as a row filled from the item's own fields. onCreateViewHolder
 * inflates the video row layout, and VideoViewHolder finds its views once and installs a click
 * handler. onBindViewHolder fills the text and image and stores the item on the holder. A tap then
 * passes that stored item to the shared FeedItemClickListener.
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

/**
 * Delegate for items of category "video", binding title, source, date and the first image.
 */
public final class VideoFeedDelegate extends com.drakeet.multitype.ItemViewBinder<BaseFeedItem, VideoFeedDelegate.VideoViewHolder> {
    /**
     * Shared by every holder this delegate creates.
     */
    public final FeedItemClickListener listener;

    public VideoFeedDelegate(FeedItemClickListener feedItemClickListener) {
        this.listener = feedItemClickListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Not attached here; RecyclerView attaches the row, and the parent only supplies layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.nf__item_new_feed_video, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…eed_video, parent, false)");
        return new VideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, BaseFeedItem item) {
        if (item == null) {
            // A null item throws at once, so the bind never proceeds with null.
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        // Bind only while the holder has a valid adapter position
        Integer position = getPosition(holder);
        // -1 marks a holder without an adapter position; the bind is then skipped and nothing on
        // the holder changes.
        Integer validPosition = position.intValue() != -1 ? position : null;
        if (validPosition != null) {
            // Stored first so subsequent taps report this item.
            holder.item = item;
            holder.titleView.setText(item.getTitle());
            holder.fromView.setText(item.getSource());
            holder.dateView.setText(item.getDate());
            List<ViewBinder> binders = item.getBinders();
            ImageView imageView = holder.imageView;
            // Reset every bind since holders are recycled across items.
            imageView.setVisibility(View.VISIBLE);
            // Only the first binder draws; an empty list leaves the image with its previous
            // content.
            if (!binders.isEmpty()) {
                binders.get(0).bind(imageView);
            }
        }
    }

    public final class VideoViewHolder extends FeedViewHolder {
        public final TextView dateView;
        public final TextView fromView;
        public final ImageView imageView;
        public final TextView titleView;

        public VideoViewHolder(View view) {
            super(view);
            TextView title = (TextView) view.findViewById(R.id.title);
            // Throws at construction if the row layout lacks this id.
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
            // Set once per holder; it reads the item at click time rather than capturing it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Object boundItem = VideoViewHolder.this.item;
                    // Null before the first successful bind, so a tap then does nothing.
                    BaseFeedItem feedItem = (BaseFeedItem) (!(boundItem instanceof BaseFeedItem) ? null : boundItem);
                    if (feedItem != null) {
                        VideoFeedDelegate.this.listener.onItemClick(feedItem);
                    }
                }
            });
        }
    }
}
