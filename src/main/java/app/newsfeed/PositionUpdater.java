package app.newsfeed;

import androidx.annotation.NonNull;

/**
 * update ads insert position
 *
 * @property viewModel NewsFeedViewModel
 */
public final class PositionUpdater implements io.reactivex.rxjava3.functions.Action {
    @Override
    public final void run() {
        /*pop the next ad insert position*/
        LoadedPositions positions = viewModel.loadedPositions;
        // -1 means no position; it stays so when the queue is empty or pop fails.
        int position = -1;
        if (!positions.positions.isEmpty()) {
            try {
                // The cast to Number lets any boxed numeric type be read; a non-number value
                // throws and is swallowed below.
                position = ((Number) positions.positions.pop()).intValue();
            } catch (Exception e) {
                // an unreadable queue leaves the position unset
            }
        }
        // Only non-negative positions are published, so observers never see -1.
        if (position > -1) {
            /*>=0*/
            viewModel.adsInsertPosition.setValue(position);
        }
    }

    /**
     * viewModel
     */
    public final NewsFeedViewModel viewModel;

    /**
     * @param viewModel NewsFeedViewModel
     * @see PositionUpdater
     */
    public PositionUpdater(@NonNull NewsFeedViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
