/*
 * Declares how header views and their view holders are obtained by adapter position or header id,
 * and how cached headers are discarded.
 */
package com.lorroro.m.decorationTask.stickyRecyclerHeader.caching;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface HeaderProvider {
    View getHeaderView(RecyclerView recyclerView, int position);

    RecyclerView.ViewHolder getHeaderViewHolderById(long headerId);

    RecyclerView.ViewHolder getHeaderViewHolderForPosition(int position);

    void invalidate();
}
