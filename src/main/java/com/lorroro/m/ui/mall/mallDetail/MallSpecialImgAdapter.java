/*
 * Adapter for a set of images: one content item per URL in imageUrls, each bound together with the
 * shared ContentInfo. It builds only content holders, and their clicks go to the listener given to
 * the constructor. The header and bottom creators return null.
 */
package com.lorroro.m.ui.mall.mallDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallSpecialImgViewHolder;

import java.util.ArrayList;

public class MallSpecialImgAdapter extends BaseMultipleItemAdapter {
    ContentInfo contentInfo;
    /**
     * The constructor replaces this empty list with the caller's list and uses it directly, so the
     * caller's changes to it alter the item count.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    View.OnClickListener clickListener;

    public MallSpecialImgAdapter(Context context, ContentInfo contentInfo, ArrayList<String> imageUrls, View.OnClickListener clickListener) {
        super(context);
        this.imageUrls = imageUrls;
        this.contentInfo = contentInfo;
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemCount() {
        // The count is just the number of URLs; no header or footer rows are added here.
        return imageUrls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new MallSpecialImgViewHolder(mLayoutInflater.inflate(R.layout.item_mall_special_img, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * position is used as a direct index into imageUrls, matching the content count above. Holders
     * of any other type are left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallSpecialImgViewHolder) {
            ((MallSpecialImgViewHolder) holder).bindImage(imageUrls.get(position), contentInfo);
        }
    }
}
