/*
 * Shows a titled grid of fitment items whose column count, spacing and right padding depend on the
 * card type, with FitmentItemAdapter supplying the cells. The constructor fixes the layout once,
 * and bindContent only feeds new data into the same adapter.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.m.widget.managerdecoration.RecycleItemDecoration;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.fitment.FitmentItemAdapter;

public class FitmentItemViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    RecyclerView itemList;
    private RecyclerView.LayoutManager layoutManager;
    private FitmentItemAdapter adapter;

    public FitmentItemViewHolder(View itemView, int type, View.OnClickListener viewOnClickListener) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvTitle);
        itemList = itemView.findViewById(R.id.rlView);
        // split is 1dp in pixels. At density 3 the 1002 grid gets 24px gaps and 48px right
        // padding, and the 3008 grid gets 36px gaps and 42px padding.
        int split = DisplayUtils.dipToPx(itemView.getContext(), 1.0F);
        if (type == 1002) {
            itemList.addItemDecoration(new RecycleItemDecoration(8 * split, 8 * split, 2, 0, 0));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            layoutManager = gridLayoutManager;
            itemList.setPadding(0, 0, 16 * split, 0);
        } else if (type == 3008) {
            itemList.addItemDecoration(new RecycleItemDecoration(12 * split, 12 * split, 3, 0, 0));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            layoutManager = gridLayoutManager;
            itemList.setPadding(0, 0, 14 * split, 0);
        }
        itemList.setLayoutManager(layoutManager);
        // The adapter gets the caller's listener, so item taps are handled outside this holder.
        adapter = new FitmentItemAdapter(itemView.getContext(), type, viewOnClickListener);
        itemList.setAdapter(adapter);
    }

    public void bindContent(ContentInfo info) {
        // Only types 1002 and 3008 are bound; any other type keeps the title and items from the
        // last bind.
        if (info.type == 1002 || info.type == 3008) {
            titleView.setText(info.name);
            adapter.setThemeName(info.name);
            adapter.setDatas(info.scroll_list);
        }
    }
}
