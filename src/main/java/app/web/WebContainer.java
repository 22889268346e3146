package app.web;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the view group that web content is attached to.
 */
public interface WebContainer {

    ViewGroup getContainer();

    void addView2(View view);
}
