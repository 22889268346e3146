package app.web;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the view group that an ad view is attached to.
 */
public interface WebContainer {

    ViewGroup getContainer();

    void addAdView(View view);
}
