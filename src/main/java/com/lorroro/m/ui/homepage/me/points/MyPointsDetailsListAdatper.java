/*
 * Shows one PointBlockBean in a RecyclerView. Each entry of its point list becomes a
 * MyPointsDetailsViewHolder row, and one bottom row follows the last entry. setPointBlock swaps
 * the block and redraws every row, and getPointBlock hands the block back so a caller can append
 * to its list.
 */
package com.lorroro.m.ui.homepage.me.points;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MyPointsInfo;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.MyPointsDetailsViewHolder;

public class MyPointsDetailsListAdatper extends RecyclerView.Adapter {

    private MyPointsInfo.PointBlockBean pointBlock;

    /**
     * View type for the trailing bottom row. Every other position keeps the default type from
     * super, which onCreateViewHolder turns into a details row.
     */
    public final int bottomViewType = 9999;

    public MyPointsDetailsListAdatper(MyPointsInfo.PointBlockBean pointBlock) {
        this.pointBlock = pointBlock;
    }

    public void setPointBlock(MyPointsInfo.PointBlockBean pointBlock) {
        this.pointBlock = pointBlock;
        notifyDataSetChanged();
    }

    public MyPointsInfo.PointBlockBean getPointBlock() {
        return pointBlock;
    }

    @Override
    public int getItemCount() {
        // The list size plus one for the bottom row, so 10 entries give 11 items. pointBlock and
        // its point list must be non-null.
        return pointBlock.getPoint_list().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == pointBlock.getPoint_list().size()) {
            return bottomViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyPointsDetailsViewHolder) {
            ((MyPointsDetailsViewHolder) holder).bind(pointBlock.getPoint_list().get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == bottomViewType) {
            return BottomViewHolder.create(parent);
        }
        return MyPointsDetailsViewHolder.create(parent);
    }
}
