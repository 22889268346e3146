package app.newsfeed;

import android.view.View;

/**
 * item data binding
 *
 * @see BaseFeedItem
 */
public abstract class ViewBinder {


    /**
     * bind data
     *
     * @param view container
     */
    public abstract void bind(View view);


}
