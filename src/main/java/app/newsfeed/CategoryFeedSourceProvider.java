/*
 * Injection provider that builds a new CategoryFeedSource on each get(), with one shared provider
 * kept in the holder.
 */
package app.newsfeed;

public final class CategoryFeedSourceProvider implements javax.inject.Provider {
    @Override
    public Object get() {
        return new CategoryFeedSource();
    }

    /**
     * shared provider instance
     */
    public static final class FeedSourceProviderHolder {
        public static final CategoryFeedSourceProvider instance = new CategoryFeedSourceProvider();
    }
}
