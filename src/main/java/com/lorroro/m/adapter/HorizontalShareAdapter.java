/*
 * Supplies the share-platform entries. The constructor picks the titles from one of three string
 * arrays according to longCutNum and fills picList with icons in the same order, and binding pairs
 * titleList[i] with picList[i]. Only content holders are built, since the header and bottom
 * creators return null. All entries share one click listener, and each item view is tagged with
 * its icon resource id under R.id.tag_item.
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

public class HorizontalShareAdapter extends BaseMultipleItemAdapter {

    String[] titleList;
    /**
     * Created at declaration so the constructor can append to it; it is filled only in the
     * constructor.
     */
    ArrayList<Integer> picList = new ArrayList<Integer>();
    View.OnClickListener onPlatformClickListener;

    /**
     * longCutNum 2 gives seven icons, starting with the two snapshot ones. 1 gives six, dropping
     * the first. Any other value, such as 0 or 3, gives the five base platforms. Each icon list
     * must follow the order of its string array because one position indexes both.
     */
    public HorizontalShareAdapter(Context mContext, int longCutNum, View.OnClickListener onPlatformClickListener) {
        super(mContext);
        this.onPlatformClickListener = onPlatformClickListener;
        if(longCutNum == 2){
            titleList = mContext.getResources().getStringArray(R.array.share_longpic_platform);
            picList.add(R.mipmap.icon_share_wechatsnap);
            picList.add(R.mipmap.icon_share_friendssnap);
            picList.add(R.mipmap.icon_share_wechat);
            picList.add(R.mipmap.icon_share_friends);
            picList.add(R.mipmap.icon_share_weibo);
            picList.add(R.mipmap.icon_share_qq);
            picList.add(R.mipmap.icon_share_more);
        }else if(longCutNum == 1){
            titleList = mContext.getResources().getStringArray(R.array.share_only_circle_longpic_platform);
            picList.add(R.mipmap.icon_share_friendssnap);
            picList.add(R.mipmap.icon_share_wechat);
            picList.add(R.mipmap.icon_share_friends);
            picList.add(R.mipmap.icon_share_weibo);
            picList.add(R.mipmap.icon_share_qq);
            picList.add(R.mipmap.icon_share_more);
        }else{
            titleList = mContext.getResources().getStringArray(R.array.share_platform);
            picList.add(R.mipmap.icon_share_wechat);
            picList.add(R.mipmap.icon_share_friends);
            picList.add(R.mipmap.icon_share_weibo);
            picList.add(R.mipmap.icon_share_qq);
            picList.add(R.mipmap.icon_share_more);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new HorizontalShareViewHolder(mLayoutInflater.inflate(R.layout.shareboard_item, parent, false), onPlatformClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    /**
     * Counts titles only; if the chosen string array has more entries than icons were added,
     * picList.get fails when the extra positions are bound.
     */
    @Override
    public int getContentItemCount() {
        return titleList != null ? titleList.length : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HorizontalShareViewHolder) {
            HorizontalShareViewHolder horizontalShareViewHolder = (HorizontalShareViewHolder) holder;
            horizontalShareViewHolder.shareboardImage.setImageResource(picList.get(position));
            horizontalShareViewHolder.shareboardPltformName.setText(titleList[position]);
        }
        // Tags the item view with the icon resource id whatever the holder type, which is the
        // value a handler reads back from the clicked view.
        holder.itemView.setTag(R.id.tag_item, picList.get(position));
    }


    static class HorizontalShareViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shareboard_image)
        ImageView shareboardImage;
        @BindView(R.id.shareboard_pltform_name)
        TextView shareboardPltformName;

        /**
         * ButterKnife.bind fills the annotated fields, and the listener is attached to the whole
         * item view.
         */
        public HorizontalShareViewHolder(View itemView, View.OnClickListener onPlatformClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(onPlatformClickListener);
        }
    }

}
