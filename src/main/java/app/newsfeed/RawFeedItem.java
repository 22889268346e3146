package app.newsfeed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * feed news
 *
 * @property raw raw feed item
 */
public final class RawFeedItem extends BaseFeedItem {
    public final RawFeed raw;
    public final List<ViewBinder> binders;

    @Nullable
    @Override
    public CharSequence getDate() {

        return raw.date;

    }

    @Nullable
    @Override
    public String getDisplayName() {
        // Null raw fields come back as "" so callers need not null-check display name, category or
        // url.
        String str = this.raw.displayName;
        if (str == null) {
            str = "";
        }

        return str;
    }

    @Nullable
    @Override
    public String getCategory() {
        String str = this.raw.category;
        if (str == null) {
            str = "";
        }

        return str;
    }

    @Nullable
    @Override
    public CharSequence getSource() {
        // Source, title and date pass through as is and may be null.
        return this.raw.source;
    }

    @Nullable
    @Override
    public String getUrl() {
        String str = this.raw.url;
        if (str == null) {
            str = "";
        }

        return str;
    }

    @Nullable
    @Override
    public CharSequence getTitle() {
        return this.raw.title;

    }

    @NonNull
    @Override
    public List<ViewBinder> getBinders() {
        // Binders are built once in the constructor; the same list is returned each time.
        return this.binders;
    }

    /**
     * @param id  unique id
     * @param raw raw feed item
     * @see RawFeedItem
     */
    public RawFeedItem(String id, @NonNull RawFeed raw) {
        super(id);
        this.raw = Objects.requireNonNull(raw, "raw");
        // Image urls are filled only by RawFeed.parse(); an unparsed feed yields no image binders.
        Iterable<String> imageUrls = raw.imageUrls;
        List list;
        if (imageUrls != null) {
            // Capacity is sized from the urls, with 10 as the fallback size used for an Iterable.
            ArrayList<ViewBinder> imageBinders = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(imageUrls, 10));
            list = imageBinders;
            for (String imageUrl : imageUrls) {
                // One image binder per url, in order.
                imageBinders.add(new UrlImageBinder(imageUrl));
            }
        } else {
            // With no image urls the binders are a shared empty list.
            list = kotlin.collections.CollectionsKt.emptyList();
        }

        this.binders = list;
    }
}
