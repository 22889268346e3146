/*
 * Solid color drawable whose intrinsic height is fixed at 2 pixels, so any layout that sizes it by
 * that value draws a 2-pixel strip.
 */
package app.newsfeed;

import android.graphics.drawable.ColorDrawable;

public final class MinimalColorDrawable extends ColorDrawable {

  public MinimalColorDrawable(int color) {
    super(color);
  }

  @Override public int getIntrinsicHeight() {
    return 2;
  }
}
