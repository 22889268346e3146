/*
 * Injection provider that creates a fresh NativeAdLoader on each get(); the nested holder keeps
 * one shared provider.
 */
package app.newsfeed;

public final class NativeAdLoaderProvider implements javax.inject.Provider {
    @Override
    public Object get() {
        return new NativeAdLoader();
    }

    /**
     * shared provider instance
     */
    public static final class NativeAdLoaderHolder {
        public static final NativeAdLoaderProvider instance = new NativeAdLoaderProvider();
    }
}
