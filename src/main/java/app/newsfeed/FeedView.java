package app.newsfeed;

/**
 * Loading, empty and error states shown by the feed page.
 */
public interface FeedView {
    /**
     * show loading state.
     */
    void showLoading();

    /**
     * hide loading state.
     */
    void hideLoading();

    /**
     * show empty state.
     */
    void showEmpty();

    /**
     * show error message.
     * @param errorMessage error message.
     */
    void showError(String errorMessage);

    /**
     * show meta message.
     * @param metaMessage user toast.
     */
    void showToast(String metaMessage);

    /**
     * an article was opened.
     */
    void onFeedOpened();
}
