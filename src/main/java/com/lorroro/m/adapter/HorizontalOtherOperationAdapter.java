/*
 * Shows operation entries, each pairing a title from titleList with an icon from picList at the
 * same index, on top of BaseMultipleItemAdapter, which supplies mLayoutInflater and the content,
 * header and bottom hooks. Only content holders are created here, since both the header and bottom
 * creators return null. Every row gets the click listener passed to the constructor. Binding tags
 * each item view with its icon resource id, which is what a handler finds on the clicked view.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;

import java.util.ArrayList;

public class HorizontalOtherOperationAdapter extends BaseMultipleItemAdapter {
    ArrayList<String> titleList;
    ArrayList<Integer> picList;
    View.OnClickListener onOperationClickListener;

    public HorizontalOtherOperationAdapter(Context mContext, ArrayList<String> titleList, ArrayList<Integer> picList, View.OnClickListener onOperationClickListener) {
        super(mContext);
        this.titleList = titleList;
        this.picList = picList;
        this.onOperationClickListener = onOperationClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new HorizontalOtherOperationAdapter.HorizontalOtherOperationViewHolder(mLayoutInflater.inflate(R.layout.shareboard_item
                , parent, false), onOperationClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    /**
     * The count follows titleList alone, so picList must have at least as many entries or
     * picList.get fails during binding.
     */
    @Override
    public int getContentItemCount() {
        return titleList != null ? titleList.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HorizontalOtherOperationAdapter.HorizontalOtherOperationViewHolder) {
            HorizontalOtherOperationAdapter.HorizontalOtherOperationViewHolder horizontalOtherOperationViewHolder = (HorizontalOtherOperationAdapter.HorizontalOtherOperationViewHolder) holder;
            horizontalOtherOperationViewHolder.shareboardImage.setImageResource(picList.get(position));
            horizontalOtherOperationViewHolder.shareboardPltformName.setText(titleList.get(position));
        }
        // Set outside the type check, so any holder bound here carries the icon id under
        // R.id.tag_item.
        holder.itemView.setTag(R.id.tag_item, picList.get(position));
    }

    static class HorizontalOtherOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shareboard_image)
        ImageView shareboardImage;
        @BindView(R.id.shareboard_pltform_name)
        TextView shareboardPltformName;

        public HorizontalOtherOperationViewHolder(View itemView, View.OnClickListener onPlatformClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(onPlatformClickListener);

        }
    }
}
