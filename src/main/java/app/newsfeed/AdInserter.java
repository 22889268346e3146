package app.newsfeed;

import androidx.lifecycle.MutableLiveData;

import app.logging.AppLogger;

import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;

/**
 * ad data inserter
 *
 * @property viewModel ViewModel
 * @property position index
 */
public final class AdInserter<T> implements io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    public void accept(Object item) {
        BaseFeedItem ad = (BaseFeedItem) item;
        AppLogger.TaggedLogger logger = AppLogger.getLogger("lockScreen");
        Log.i(logger.tag, "newsFeed native ads done");
        MutableLiveData<List<BaseFeedItem>> feedList = viewModel.feeds;
        // Works on a copy of the current feed list so the LiveData sees a new list on setValue;
        // throws if feeds has no value yet.
        List<BaseFeedItem> feed = kotlin.collections.CollectionsKt.toMutableList(Objects.requireNonNull(feedList.getValue(), "feeds.value!!"));
        // A position equal to or past the end skips the insert, yet the list is still re-posted,
        // so observers refresh without an ad.
        if (position < feed.size()) {
            // The ad must be non-null; a null item throws here.
            feed.add(position, Objects.requireNonNull(ad, "ad"));
        }
        /*刷新UI*/
        feedList.setValue(feed);
    }

    /**
     * view model holding the feeds
     */
    public final NewsFeedViewModel viewModel;
    /**
     * index in list
     */
    public final int position;

    /**
     * @param viewModel NewsFeedViewModel
     * @param position   index in list
     * @see AdInserter
     */
    public AdInserter(@NonNull NewsFeedViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }
}
