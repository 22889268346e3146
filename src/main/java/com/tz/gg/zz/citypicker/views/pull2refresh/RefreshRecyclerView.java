/*
 * Wraps a RecyclerView in a SwipeRefreshLayout, both filling this frame. It keeps the pick
 * listener and the adapter in step: whichever of setAdapter and setOnItemClickListener runs
 * second, the adapter ends up holding the listener.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.citypicker.adapter.CityListAdapter;
import app.citypicker.widget.HeaderAdapter;
import app.citypicker.widget.listener.OnCityPickListener;

/**
 * A RecyclerView inside a pull-to-refresh layout; the adapter's item taps go to the pick listener.
 */
public class RefreshRecyclerView extends FrameLayout {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public HeaderAdapter adapter;
    public OnCityPickListener listener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // SwipeRefreshLayout takes one child and checks that child's scroll position to decide
        // when a pull starts.
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Precondition: adapter is not null. Example: if the listener was set first, this call copies
     * it into the adapter; if none was set, a null listener here clears any listener the adapter
     * already held.
     */
    public void setAdapter(CityListAdapter adapter) {
        this.adapter = adapter;
        adapter.onCityPickListener = listener;
        recyclerView.setAdapter(adapter);
    }

    public HeaderAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnItemClickListener(OnCityPickListener listener) {
        this.listener = listener;
        // Before any adapter is set, the listener is only stored, and setAdapter applies it later.
        if (adapter != null) adapter.onCityPickListener = listener;
    }
}
