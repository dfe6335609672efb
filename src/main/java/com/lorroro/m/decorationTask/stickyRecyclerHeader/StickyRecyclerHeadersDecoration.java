/*
 * Places group headers using the adapter's header ids and the children currently laid out.
 * getItemOffsets opens a gap the height of a header above every row that begins a group, and
 * onDrawOver paints headers into those gaps. onDrawOver also keeps a header for the first visible
 * child stuck at the top. All header views come from one StickyHeaderCache built on the same
 * adapter, so measuring, drawing and hit tests use the same views. findHeaderPositionUnder repeats
 * the drawing geometry so a touch point can be mapped back to a row.
 */
package com.lorroro.m.decorationTask.stickyRecyclerHeader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.decorationTask.stickyRecyclerHeader.caching.StickyHeaderCache;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.util.OrientationProvider;

/**
 * Draws a header above the first row of each header id (vertical lists) and keeps the header of
 * the topmost row pinned to the top, pushed up by the next group's header.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    /**
     * Raw type; its header ids decide which rows begin a group.
     */
    private final StickyRecyclerHeadersAdapter adapter;
    private final StickyHeaderCache headerProvider;

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
        // The cache learns orientation and reverse layout through this provider, while the offset
        // and drawing math below always works with tops, as in a vertical list.
        this.headerProvider = new StickyHeaderCache(adapter, new OrientationProvider() {
            @Override
            public int getOrientation(RecyclerView parent) {
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so it reports its real
                // orientation too; any other manager counts as vertical and not reversed.
                return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).getOrientation() : RecyclerView.VERTICAL;
            }

            @Override
            public boolean isReverseLayout(RecyclerView parent) {
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                return manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getReverseLayout();
            }
        });
    }

    /**
     * Example: ids [3, 3, 5, -1] make positions 0 and 2 group starts. Position 1 repeats its
     * neighbour's id, position 3 has a negative id, and NO_POSITION (-1) or an index past the end
     * also gives false.
     */
    private boolean startsGroup(int position) {
        if (position < 0 || position >= adapter.getItemCount() || adapter.getHeaderId(position) < 0) return false;
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (NO_POSITION) is rejected by startsGroup, so it gets a
        // zero offset instead of a header lookup with -1.
        outRect.set(0, startsGroup(position) ? headerProvider.getHeaderView(parent, position).getHeight() : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Bottom edge of the pinned header drawn in this pass. It stays 0 when the first child has
        // no header, and then no later header is hidden.
        int pinnedBottom = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) continue;
            // The first child in layout order gets a header even in the middle of a group; this is
            // the pinned one.
            boolean pinned = i == 0;
            if (!pinned && !startsGroup(position)) continue;
            View header = headerProvider.getHeaderView(parent, position);
            // The natural place, just above the row, inside the gap getItemOffsets reserved.
            int top = child.getTop() - header.getHeight();
            if (pinned) {
                // Keeps the pinned header on screen: with header height 40 and the first row's top
                // at -100, -140 becomes 0.
                top = Math.max(0, top);
                // the next group's header pushes the pinned one up
                View next = i + 1 < parent.getChildCount() ? parent.getChildAt(i + 1) : null;
                int nextPosition = next == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(next);
                if (next != null && startsGroup(nextPosition)) {
                    // Example: the next child starts a group at top 60 with a 40-high header, so
                    // 60 - 40 - 40 = -20. The pinned header moves to -20 and its bottom meets the
                    // next header's top at 20.
                    top = Math.min(top, next.getTop() - headerProvider.getHeaderView(parent, nextPosition).getHeight() - header.getHeight());
                }
                // Later group headers are checked against this edge.
                pinnedBottom = top + header.getHeight();
            } else if (top < pinnedBottom) {
                // A group header whose top lies above pinnedBottom would overlap the pinned one,
                // so it is skipped; with pinnedBottom 20, a header at top 20 is still drawn.
                continue;
            }
            canvas.save();
            // Shifts right by the list's left padding and down to top. save and restore keep the
            // shift from carrying into later headers or other decorations.
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * The adapter position whose header is drawn under (x, y), or NO_POSITION: the pinned header at the
     * top first, then the headers above the rows that start a group.
     */
    public int findHeaderPositionUnder(RecyclerView parent, int x, int y) {
        // Scans the children in the same order as onDrawOver, so where headers overlap, the pinned
        // header of the first child matches first.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) continue;
            if (i != 0 && !startsGroup(position)) continue;
            View header = headerProvider.getHeaderView(parent, position);
            // Same placement as onDrawOver, but without the pinnedBottom skip, so a header hidden
            // under the pinned one can still match below the pinned header's area.
            int top = i == 0 ? Math.max(0, child.getTop() - header.getHeight()) : child.getTop() - header.getHeight();
            if (i == 0) {
                // the next group's header pushes the pinned one up
                View next = i + 1 < parent.getChildCount() ? parent.getChildAt(i + 1) : null;
                int nextPosition = next == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(next);
                if (next != null && startsGroup(nextPosition)) {
                    top = Math.min(top, next.getTop() - headerProvider.getHeaderView(parent, nextPosition).getHeight() - header.getHeight());
                }
            }
            // The horizontal test uses the row's own bounds. Example: a pinned header spanning -20
            // to 20 matches y = 10, while y = 20 falls to the next group's header.
            if (x >= child.getLeft() && x < child.getRight() && y >= top && y < top + header.getHeight()) {
                return position;
            }
        }
        // Also returned for points in no header, including every point when no child has a header
        // id of zero or more.
        return RecyclerView.NO_POSITION;
    }

    public View getHeaderView(RecyclerView parent, int position) {
        // Hands out the cached view, the same instance used for offsets and drawing.
        return headerProvider.getHeaderView(parent, position);
    }

    public RecyclerView.ViewHolder getHeaderViewHolder(long headerId) {
        // Keyed by header id rather than adapter position; what comes back for an id not yet built
        // is up to the cache.
        return headerProvider.getHeaderViewHolderById(headerId);
    }

    public void invalidateHeaders() {
        // Only forwards to the cache; nothing here asks the list to redraw, so new headers appear
        // on the next layout or draw pass.
        headerProvider.invalidate();
    }
}
