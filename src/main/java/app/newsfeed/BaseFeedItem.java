package app.newsfeed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * base news
 */
public abstract class BaseFeedItem {
    public final String url;
    public final String displayName;
    public final String category;

    /**
     * @return display date
     */
    @Nullable
    public abstract CharSequence getDate();

    /**
     * @return display name
     */
    @Nullable
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * @return category
     */
    @Nullable
    public String getCategory() {
        return this.category;
    }

    /**
     * @return name of the feed's source
     */
    @Nullable
    public abstract CharSequence getSource();

    /**
     * @return url
     */
    @Nullable
    public String getUrl() {
        return this.url;
    }

    /**
     * @return displays title
     */
    @Nullable
    public abstract CharSequence getTitle();

    /**
     * @return binder
     */
    @NonNull
    public abstract List<ViewBinder> getBinders();

    /**
     * @return script run on the opened article page, none by default
     */
    @Nullable
    public String getExtJs() {
        return null;
    }

    /**
     * @param id unique id
     * @see BaseFeedItem
     */
    public BaseFeedItem(@NonNull String id) {
        // The id is accepted but not stored, and the base fields are always "", so subclasses
        // override the getters to return real values.
        this.url = "";
        this.displayName = "";
        this.category = "";
    }


}
