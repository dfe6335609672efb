/*
 * Lists one large image row per URL in imageUrls, with no header or footer rows. Every row is
 * bound with its own URL plus the single ContentInfo and click listener given to the constructor.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallSpecialImgViewHolder;

import java.util.ArrayList;

public class MallSpecialImgAdapter extends BaseMultipleItemAdapter {


    public ArrayList<String> imageUrls = new ArrayList<>();
    ContentInfo contentInfo;
    View.OnClickListener clickListener;

    public MallSpecialImgAdapter(Context context, ContentInfo info, ArrayList<String> mixList, View.OnClickListener listener) {
        super(context);
        // Keeps the caller's list instead of the default empty one, so changes to it show after a
        // notify.
        this.imageUrls = mixList;
        this.contentInfo = info;
        this.clickListener = listener;
    }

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
        View view = inflater.inflate(R.layout.adapter_mall_web_big_img, parent, false);
        return new MallSpecialImgViewHolder(view, clickListener);
    }

    @Override
    public int getContentItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as the imageUrls index, which matches since no header rows
        // come first.
        if (holder instanceof MallSpecialImgViewHolder) {
            ((MallSpecialImgViewHolder) holder).bindImage(imageUrls.get(position), contentInfo);
        }
    }

}
