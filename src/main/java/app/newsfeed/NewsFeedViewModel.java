/*
 * Pages one tab's news through a FeedLoader, ten items per request. loadFeeds maps each page to
 * feed items and inserts two ad slots. It then replaces the list on refresh or appends to it, and
 * publishes the result through the feeds LiveData. A live loadDisposable blocks overlapping loads.
 * insertAds consumes adsInsertPosition and runs a separate ad stream. onCleared disposes the one
 * CompositeDisposable that holds every subscription.
 */
package app.newsfeed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ads.view.AdSlotEntry;
import com.tencent.mars.xlog.Log;
import app.logging.AppLogger;
import i.g.a.a.a.base.ContextProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class NewsFeedViewModel extends ViewModel {

  public final FeedRepository.FeedLoader loader;

  public final FeedView feedView;

  public final ContextProvider activityProvider;

  public final MutableLiveData<List<BaseFeedItem>> feeds;

  public final MutableLiveData<Integer> adsInsertPosition;

  /**
   * Counts the pages loaded so far; the next request asks for pageIndex + 1, e.g. 0 asks for page
   * 1.
   */
  public int pageIndex;

  public final LoadedPositions loadedPositions;

  public final CompositeDisposable disposables;

  public Disposable loadDisposable;

  public NewsFeedViewModel(FeedRepository.FeedLoader loader, FeedView feedView,
      ContextProvider activityProvider) {
    this.loader = loader;
    this.feedView = feedView;
    this.activityProvider = activityProvider;
    this.feeds = new MutableLiveData<>();
    this.adsInsertPosition = new MutableLiveData<>();
    this.loadedPositions = new LoadedPositions();
    this.disposables = new CompositeDisposable();
  }

  public final void loadFeeds(final boolean refresh) {
    // Refresh resets paging and disposes any running load; that load then reports isDisposed,
    // which lets this call pass the check below.
    if (refresh) {
      pageIndex = 0;
      loadedPositions.positions.clear();
      Disposable previous = loadDisposable;
      if (previous != null) {
        previous.dispose();
      }
    }

    Disposable current = this.loadDisposable;
    boolean loading;
    if (current != null) {
      loading = !current.isDisposed();
    } else {
      loading = false;
    }

    if (loading) {
      return;
    }

    // The field is assigned after subscribe returns. If the stream ends synchronously, doFinally
    // has already run and the field holds a disposed subscription, which the check above treats as
    // idle.
    Disposable subscription = this.loadDisposable = loader.load(pageIndex + 1, 10)
        .doOnSubscribe(LoadingLogger.INSTANCE)
        .map(FeedItemMapper.INSTANCE)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new Action() {
          @Override public void run() {
            loadDisposable = null;
          }
        }).doOnSubscribe(new Consumer<Disposable>() {
          @Override public void accept(Disposable d) {
            if (refresh) {
              feedView.showLoading();
            }
          }
        }).subscribe(new Consumer<List<BaseFeedItem>>() {
          @Override public void accept(List<BaseFeedItem> list) {
            // pageIndex advances only on success, so a failed page is requested again on the next
            // call.
            pageIndex++;
            List<BaseFeedItem> loaded = CollectionsKt.toMutableList(list);

            // Ads go in at index 2, then at index 6 of the grown list, clamped to its end. A
            // 10-item page becomes 12 items with ads at 2 and 6; a 3-item page gets them at 2 and
            // 4.
            insertAdItem(loaded, 2, "test_fail_policy");
            insertAdItem(loaded, 6, "test_fail_policy");

            if (refresh) {
              feeds.setValue(loaded);
              // Emptiness is judged on the page before the ads were added, because loaded always
              // holds the two ad items.
              if (list.isEmpty()) {
                feedView.showEmpty();
              }
            } else {
              List<BaseFeedItem> existing = feeds.getValue();
              // Appending needs a list from an earlier refresh; RxJava routes this throw from the
              // consumer to LoadErrorHandler.
              if (existing == null) {
                throw new NullPointerException();
              }
              List<BaseFeedItem> merged = CollectionsKt.toMutableList(existing);
              merged.addAll(loaded);
              feeds.setValue(merged);
            }

            AppLogger.TaggedLogger LOG = AppLogger.getLogger("lockScreen");
            StringBuilder message = new StringBuilder().append("newsFeed feeds done; current ")
                .append(loaded.size()).append(", total ");
            List<BaseFeedItem> total = feeds.getValue();
            Log.i(LOG.tag, message.append(total != null ? total.size() : 0).toString());
          }
        }, LoadErrorHandler.INSTANCE);
    disposables.add(subscription);
  }

  public final void insertAds() {

    Integer value = adsInsertPosition.getValue();
    if (value == null) return;
    int position = value;
    // Clearing the value consumes the position. AdPositionObserver receives the null and ignores
    // it, so one posted position starts one ad load.
    adsInsertPosition.setValue(null);

    // The source runs on the io scheduler, and flatMap without delayed errors ends the whole
    // stream at the first inner failure.
    Observable observable = Observable.create(AdParamsLoadTimer.instance)
        .subscribeOn(Schedulers.io())
        .flatMap(EmptyObservableMapper.instance, false, Integer.MAX_VALUE);

    Disposable subscription = observable.doOnSubscribe(AdLoadingLogger.instance)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new PositionUpdater(this))
        .subscribe(new AdInserter<>(this, position), AdErrorLogger.instance);

    disposables.add(subscription);
  }

  @Override public void onCleared() {
    disposables.dispose();
  }

  public final void insertAdItem(List<BaseFeedItem> to, int position, String tag) {
    to.add(position > to.size() ? to.size() : position,
        new AdFeedItem(tag, new AdSlotEntry(tag, activityProvider.getContext())));
  }
}
