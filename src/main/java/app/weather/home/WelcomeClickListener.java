/*
 * Click listener that ignores which view was tapped and passes the held fragment to
 * WelcomeFragment.agreePolicy.
 */
package app.weather.home;

import android.view.View;

import com.velratix.jj.weather.u.WelcomeFragment;

public final class WelcomeClickListener implements View.OnClickListener {
   public final WelcomeFragment fragment;

   public WelcomeClickListener(WelcomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      WelcomeFragment.agreePolicy(this.fragment);
   }
}
