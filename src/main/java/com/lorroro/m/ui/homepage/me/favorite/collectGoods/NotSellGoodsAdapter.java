/*
 * RecyclerView adapter over a list of MallGoodsInfo that draws every row with a
 * NotSellGoodsViewHolder and uses a single view type. The fragment replaces or extends the list
 * through setGoods and getGoods, and each change triggers a full rebind.
 */
package com.lorroro.m.ui.homepage.me.favorite.collectGoods;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallGoodsInfo;
import com.lorroro.m.ui.homepage.me.favorite.collectGoods.viewHolder.NotSellGoodsViewHolder;

import java.util.List;

public class NotSellGoodsAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, not copied, so a caller that mutates the list returned by
     * getGoods changes what the adapter holds.
     */
    List<MallGoodsInfo> goods;

    public NotSellGoodsAdapter(List<MallGoodsInfo> goods) {
        this.goods = goods;
    }


    public void setGoods(List<MallGoodsInfo> goods) {
        this.goods = goods;
        // This is a full-dataset refresh, so every visible row is rebound even when items were
        // only appended.
        notifyDataSetChanged();
    }

    public List<MallGoodsInfo> getGoods() {
        return goods;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever RecyclerView asks for the count.
        return goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof NotSellGoodsViewHolder) {
            ((NotSellGoodsViewHolder) viewHolder).bindData(goods.get(i));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view-type argument is ignored because every row is the same kind of holder.
        return NotSellGoodsViewHolder.create(viewGroup);
    }
}
