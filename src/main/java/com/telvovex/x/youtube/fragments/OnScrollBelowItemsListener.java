/*
 * Turns RecyclerView scroll events into three callbacks. A change of direction fires onScrolledUp
 * or onScrolledNewDown only once, until the direction flips again. onScrolledDown fires on each
 * positive-dy event once the last item is on screen.
 */
package com.telvovex.x.youtube.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A OnScrollListener to load items when the user scrolls below the items of a RecyclerView
 */
public abstract
class OnScrollBelowItemsListener extends RecyclerView.OnScrollListener {
    /**
     * True after a non-positive dy event; it makes each direction callback fire only once until
     * the direction changes again.
     */
    boolean check_ScrollingUp = false;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy of zero falls into the else branch, the same as a negative dy.
        if (dy > 0) {
            if (check_ScrollingUp) {
                check_ScrollingUp = false;
                onScrolledUp(recyclerView);
            }

            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            final int visibleItemCount = layoutManager.getChildCount();
            final int totalItemCount = layoutManager.getItemCount();
            final int firstVisibleItemPosition;

            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                final int[] positions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                // A null or empty position array counts as position 0, which is also used for any
                // other layout manager.
                firstVisibleItemPosition = positions == null || positions.length <= 0 ? 0 : positions[0];
            } else {
                firstVisibleItemPosition = 0;
            }
            // For example, 10 visible children with the first at position 40 and 50 items in total
            // gives 50 >= 50, so onScrolledDown fires.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                onScrolledDown(recyclerView);
        } else {
            if (!check_ScrollingUp) {
                check_ScrollingUp = true;
                onScrolledNewDown(recyclerView);
            }
        }

    }

    public abstract void onScrolledDown(final RecyclerView recyclerView);
    public abstract void onScrolledUp(final RecyclerView recyclerView);
    public abstract void onScrolledNewDown(final RecyclerView recyclerView);
}
