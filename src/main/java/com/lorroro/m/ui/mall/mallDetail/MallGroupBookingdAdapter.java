/*
 * Shows a flat list of goods or banner items in a RecyclerView where each content row uses the one
 * view type given to the constructor. setItems replaces the whole backing list and redraws;
 * getItemViewType maps ordinary rows to that type, onCreateContentViewHolder picks a holder class
 * from it, and onBindViewHolder casts the item at the position to the entity that holder expects.
 * The same click listener is handed to every holder this class creates, and neither factory for
 * header or footer holders builds anything.
 */
package com.lorroro.m.ui.mall.mallDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListViewHolder;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallGroupBookingdAdapter extends BaseMultipleItemAdapter {
    private LayoutInflater inflater;
    private List<Object> items = new ArrayList<>();
    private View.OnClickListener clickListener;
    /**
     * Only 1031, 1029 and 1030 produce a holder in onCreateContentViewHolder; any other value here
     * makes it return null.
     */
    private int viewType;
    public MallGroupBookingdAdapter(Context context, int viewType, View.OnClickListener clickListener) {
        super(context);
        this.viewType = viewType;
        inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    /**
     * Copies the elements into the adapter's own list, so later adding to or removing from
     * itemList does not change what is shown. The elements must match the view type: 1031 and 1029
     * rows are cast to MallGoodsInfo, 1030 rows to ItemBannerInfo, and a mismatch fails with a
     * ClassCastException at bind time.
     */
    public void setItems(List<?> itemList){
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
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
    public int getContentItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // 1031 and 1030 inflate a layout here with the shared inflater, while 1029 lets
        // MallGoodsListNewViewHolder build its own view from the parent.
        if (viewType == 1031){
            return new MallGoodsListViewHolder(inflater.inflate(2131559466,parent,false), 4, clickListener, null);
        }else if (viewType == 1029){
            return  MallGoodsListNewViewHolder.create(parent, 1, clickListener, null);
        }else if (viewType == 1030){
            return new ZhuFriendsSellViewHolder(inflater.inflate(2131559698,parent,false), clickListener);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = super.getItemViewType(position);
        // regular content rows all use the type given to the constructor
        if(itemType == 9799) {
            return viewType;
        }
        // Any other type from the base class is passed through unchanged.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallGoodsListViewHolder){
            // The position is used directly as an index into items, with no header offset
            // subtracted.
            MallGoodsInfo info = (MallGoodsInfo) items.get(position);
            ((MallGoodsListViewHolder) holder).bind(info,position);
        }else if (holder instanceof ZhuFriendsSellViewHolder){
            ItemBannerInfo info = (ItemBannerInfo) items.get(position);
            ((ZhuFriendsSellViewHolder) holder).bindData(info,position);
        }else if (holder instanceof MallGoodsListNewViewHolder){
            MallGoodsInfo info = (MallGoodsInfo) items.get(position);
            ((MallGoodsListNewViewHolder) holder).bindGoods(info,position);
        }
    }

    /**
     * One ItemBannerInfo card with a title, a description and a banner image; the whole row is the
     * click target.
     */
    public class ZhuFriendsSellViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.iv_banner)
        HhzImageView mIvBanner;
        private ZhuFriendsSellViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(clickListener);
            // The 76dp amount is converted to pixels for the current screen density before
            // DensityUtil resizes the row.
            DensityUtil.resizeView(itemView,5,6,3, DensityUtil.dip2px(itemView.getContext(), 76.0f));
        }

        public void bindData(ItemBannerInfo bannerInfo,int pos) {
            // The tags written below let the one shared click listener read back which banner was
            // tapped, its statType and its position, since all rows share that listener.
            StatHelper.attachStatSign(bannerInfo.statSign, itemView);
            mTvTitle.setText(bannerInfo.title);
            mTvDesc.setText(bannerInfo.banner_desc);
            BaseHhzImageLoader.loadImage(mIvBanner,bannerInfo.banner);
            itemView.setTag(2131364449, bannerInfo);
            itemView.setTag(2131364472, bannerInfo.statType);
            itemView.setTag(2131364452, pos);
        }
    }
}
