/*
 * Supplies a RecyclerView with up to three photo cells from a list of PhotoListInfo. Each cell is
 * built from the view_hh_item layout and gets the same click listener. The count caps the list and
 * binding reads photos by adapter position, so only the first entries are ever shown.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoListInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsImgViewHolder;

import java.util.List;

public class MallGoodsImgsAdapter extends BaseMultipleItemAdapter {
    public List<PhotoListInfo> photos;
    /**
     * Shared by every holder this adapter creates.
     */
    View.OnClickListener clickListener;

    public MallGoodsImgsAdapter(Context context, List<PhotoListInfo> photos, View.OnClickListener clickListener) {
        super(context);
        this.photos = photos;
        this.clickListener = clickListener;
    }

    // shows at most three images
    @Override
    public int getContentItemCount() {
        // With five photos this returns 3, and with two it returns 2; photos must be non-null
        // because size is read directly.
        if (photos.size() >= 3) {
            return 3;
        }
        return photos.size() ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new MallGoodsImgViewHolder(layoutInflater.inflate(R.layout.view_hh_item, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof MallGoodsImgViewHolder) {
            PhotoListInfo item = photos.get(position);
            ((MallGoodsImgViewHolder) holder).bind(item,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
