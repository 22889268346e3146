package app.newsfeed;

/**
 * Loader of the feed's native ads, handed out by NativeAdLoaderProvider; the feed's ad slots load
 * through AdSlotEntry, so it holds no state of its own.
 */
public final class NativeAdLoader {
}
