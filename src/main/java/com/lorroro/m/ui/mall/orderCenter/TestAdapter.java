/*
 * Test list of 30 rows, each a countdown cell whose end time depends on its position. All rows
 * share one elapsed-realtime baseline, taken when the adapter is constructed.
 */
package com.lorroro.m.ui.mall.orderCenter;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

public class TestAdapter extends BaseMultipleItemAdapter {
    /**
     * Captured once at construction, so rebinding a row after scrolling restarts its countdown
     * from the same baseline, not from the moment of the bind.
     */
    long startRealtime = SystemClock.elapsedRealtime();
    public TestAdapter(Context context) {
        super(context);
    }

    /**
     * No header or footer rows are created; both factories return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new TestViewHolder(mLayoutInflater.inflate(R.layout.cell_test, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every bound holder is a content row.
        TestViewHolder testViewHolder = (TestViewHolder) holder;
        testViewHolder.bindCountDown(position,startRealtime);
    }

    @Override
    public int getContentItemCount() {
        return 30;
    }
}
