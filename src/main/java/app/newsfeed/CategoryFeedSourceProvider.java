package app.newsfeed;

public final class CategoryFeedSourceProvider implements m.a.a_2 {
    @Override
    public Object get() {
        // Each get() returns a new CategoryFeedSource.
        return new CategoryFeedSource();
    }

    /**
     * shared provider instance
     */
    public static final class FeedSourceProviderHolder {
        /**
         * Shared stateless provider held in a nested class.
         */
        public static final CategoryFeedSourceProvider instance = new CategoryFeedSourceProvider();
    }
}
