/*
 * Linear layout manager whose smooth scrolls end with the target item aligned to the start of the
 * list, not merely brought into view. It is built horizontal and unreversed, with no context
 * passed to the parent.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    protected LinearLayoutManagerWithSmoothScroller()
    {
        super(null, 0, false);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller takes its context from the RecyclerView, since none was passed when this
        // manager was built.
        LinearLayoutManagerWithSmoothScroller.PositionSmoothScroller smoothScroller = new LinearLayoutManagerWithSmoothScroller.PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }

    public final class PositionSmoothScroller extends LinearSmoothScroller {
        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, which puts the target's top edge at the
            // top of the list.
            return -1;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The direction comes from the outer manager, which accounts for its orientation and
            // layout direction.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
