/*
 * Lists the photos shared for a goods item as content rows only, showing at most the first three.
 * Each row gets a MallGoodsImgViewHolder that carries the click listener from the constructor.
 * Header and footer creation return null here.
 */
package com.lorroro.m.ui.trade.mall.spuDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoListInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsImgViewHolder;

import java.util.List;

public class MallGoodsImgsAdapter extends BaseMultipleItemAdapter {
    public List<PhotoListInfo> photoList;
    View.OnClickListener imgClickListener;

    public MallGoodsImgsAdapter(Context context, List<PhotoListInfo> list, View.OnClickListener onClickListener) {
        super(context);
        this.photoList = list;
        this.imgClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        return new MallGoodsImgViewHolder(this.inflater.inflate(R.layout.item_mall_goods_share_img, viewGroup, false), this.imgClickListener);
    }

    @Override
    public int getContentItemCount() {
        // Caps the rows at three: 5 photos give 3 rows, 2 photos give 2, and an empty list gives
        // none.
        return this.photoList.size() >= 3 ? 3 : this.photoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The position is passed with the photo so the holder knows which of the shown photos it
        // holds.
        if (viewHolder instanceof MallGoodsImgViewHolder) {
            ((MallGoodsImgViewHolder) viewHolder).bind(this.photoList.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }
}
