/*
 * Asks the fragment's view model to insert ads when the ad position changes, but only while the
 * fragment is resumed and the position is non-null and at least 0.
 */
package app.newsfeed;

import androidx.lifecycle.Observer;

import com.tz.gg.zz.nfs.NewsFeedFragment;

public final class AdPositionObserver<T> implements Observer<Integer> {
  public final NewsFeedFragment fragment;

  public AdPositionObserver(NewsFeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Integer position) {
    if (fragment.isResumed() && position != null && position >= 0) {
      NewsFeedFragment.viewModelOf(fragment).insertAds();
    }
  }
}
