/*
 * Shows a fixed list of 30 countdown rows, each bound through TestViewHolder, with null returned
 * for header and footer holders. The start time is read once from SystemClock.elapsedRealtime when
 * the adapter is built and passed to every row, so all rows count from the same base.
 */
package com.lorroro.m.ui.trade.mall.orderCenter;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

public class TestAdapter extends BaseMultipleItemAdapter {

    long startTime;

    public TestAdapter(Context context) {
        super(context);
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup viewGroup, int viewType) {

        return new TestViewHolder(inflater.inflate(R.layout.item_cut_down_test, viewGroup, false));
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TestViewHolder) holder).bindTime(position, startTime);
    }

    @Override
    public int getDataCount() {
        // The row count is a constant and does not depend on any data.
        return 30;
    }
}
