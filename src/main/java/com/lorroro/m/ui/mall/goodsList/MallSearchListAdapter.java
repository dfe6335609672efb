/*
 * Feeds a RecyclerView of goods search results laid out as one header row, the goods items and an
 * optional bottom row. The adapter holds the goods list and the listeners given by its creator,
 * and it builds a holder for each section. Goods positions become list indices by subtracting
 * headerCount. The header shows the sort order and changes it by writing sort_type into the shared
 * EntryParams before calling the matching listener, so that listener reads the new order from that
 * object. The bottom row shows a closing text and, for two list types, a panel for empty results.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsInfo;
import com.lorroro.base.util.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallSearchListAdapter extends BaseMultipleItemAdapter {
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list directly, and
     * changes to it show after the caller notifies.
     */
    List<MallGoodsInfo> goodsList = new ArrayList<>();
    /**
     * Read in getContentItemCount to decide whether the bottom row exists; the setters below only
     * store, so a change shows after the next count query or bind.
     */
    boolean hasFooter = false;
    boolean noMore = false;
    boolean recommend = false;
    MallGoodsListFragment.EntryParams entryParams;
    View.OnClickListener commonSortListener;
    View.OnClickListener itemClickListener;
    View.OnClickListener priceSortListener;
    View.OnClickListener timeSortListener;
    View.OnClickListener itemActionListener;

    public MallSearchListAdapter(Context mContext, MallGoodsListFragment.EntryParams entryParams, List<MallGoodsInfo> goodsList, View.OnClickListener itemClickListener, View.OnClickListener commonSortListener, View.OnClickListener priceSortListener, View.OnClickListener timeSortListener, View.OnClickListener onClickListener, View.OnClickListener itemActionListener) {
        super(mContext);
        this.goodsList = goodsList;
        // One header row, so goods start at adapter position 1 and every goods index below is
        // position minus headerCount.
        headerCount = 1;
        this.entryParams = entryParams;
        this.commonSortListener = commonSortListener;
        this.itemClickListener = itemClickListener;
        this.priceSortListener = priceSortListener;
        this.timeSortListener = timeSortListener;
        this.itemActionListener = itemActionListener;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public RecyclerView.ViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        // Every goods view type gets the same holder; only the listeners differ from the defaults,
        // and the 3 is passed through unchanged.
        return MallGoodsListNewViewHolder.create(parent, 3,
                itemClickListener,
                itemActionListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // Attached with attachToRoot false, because RecyclerView adds the row itself.
        return new HeaderViewHolder(inflater.inflate(2131558590, parent, false),
                commonSortListener,timeSortListener,priceSortListener);
    }

    @Override
    public int getItemViewType(int position) {
        // The && short-circuits, so goodsList is indexed only when the inherited type is 9799. For
        // position 3 the entry read is index 2.
        int i = super.getItemViewType(position);
        // goods entries of type 1007 are shown with view type 2
        if (i== 9799&&goodsList.get(position - headerCount).type == 1007) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A full bind runs when there is no payload or the row isn't a goods row. A partial update
        // only refreshes the goods entry and skips bindGoods.
        if(payloads.isEmpty()||!(holder instanceof MallGoodsListNewViewHolder)){
            onBindViewHolder(holder,position);
        }else {
            int p = position - headerCount;
            ((MallGoodsListNewViewHolder) holder).refreshGoods(goodsList.get(p));
        }
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return new SearchBottomViewHolder(inflater.inflate(2131558589, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Side effect: the inherited bottomCount is updated here, so the bottom row follows
        // hasFooter each time the count is asked for.
        bottomCount = hasFooter ? 1 : 0;
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class, not by view type, so a goods holder of any view
        // type is bound the same way.
        if (holder instanceof MallGoodsListNewViewHolder) {
            int p = position - headerCount;
            ((MallGoodsListNewViewHolder) holder).bindGoods(goodsList.get(p),p);
        } else if (holder instanceof SearchBottomViewHolder) {
            ((SearchBottomViewHolder) holder).bindBottom("没有更多商品了",noMore,goodsList.size(),entryParams);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader(recommend,entryParams);
        }
    }


    public static class SearchBottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBottom)
        TextView tvBottom;
        @BindView(R.id.ivIconUser)
        ImageView ivIconUser;
        @BindView(R.id.rlNull)
        RelativeLayout rlNull;
        @BindView(R.id.rlItem)
        LinearLayout rlItem;
        @BindView(R.id.tvRefund)
        TextView tvRefund;
        @BindView(R.id.llRefund)
        LinearLayout llRefund;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public SearchBottomViewHolder(View itemView) {
            super(itemView);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; full span makes the row stretch across
            // every column of the staggered grid.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
            // Must come before the text calls below, since the fields are null until bound.
            ButterKnife.bind(this, itemView);
            tvRefund.setText("反馈一下");
            tvRefund.setVisibility(View.VISIBLE);
            tvTitle.setText("找不到相关商品，");
        }

        /**
         * s is set as the closing text, which is hidden when itemCount is 0. itemCount decides
         * whether the empty panel appears.
         */
        public void bindBottom(String s, boolean noMore, int itemCount,MallGoodsListFragment.EntryParams entryParams) {
            if (itemCount == 0) {
                tvBottom.setVisibility(View.GONE);
            } else {
                tvBottom.setVisibility(View.VISIBLE);
            }
            tvBottom.setText(s);
            // the empty hint is only shown for list types 5 and 9
            if(entryParams.listType==5||entryParams.listType==9) {
                if (itemCount == 0) {
                    // Type 5 hides the feedback button and uses a plain message; type 9 shows the
                    // button again, so a later bind undoes an earlier feedback click.
                    if(entryParams.listType==5){
                        tvRefund.setVisibility(View.GONE);
                        tvTitle.setText("没有相关商品");
                    }else{
                        tvRefund.setVisibility(View.VISIBLE);
                        tvTitle.setText("找不到相关商品，");
                    }
                    rlNull.setVisibility(View.VISIBLE);
                } else {
                    rlNull.setVisibility(View.GONE);
                }
            }else{
                rlNull.setVisibility(View.GONE);
            }
            // Replaced on each bind. A click shows a toast, rewrites the title and hides the
            // button, so each row gives feedback once until it is bound again.
            tvRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(v.getContext(), "已经收到啦");
                    tvTitle.setText("找不到相关商品，反馈一下");
                    tvRefund.setVisibility(View.GONE);
                }
            });
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCommon)
        TextView tvCommon;
        @BindView(R.id.tvLine)
        TextView tvLine;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvLine2)
        TextView tvLine2;
        @BindView(R.id.ivByPrice)
        ImageView ivByPrice;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.ivRecommend)
        ImageView ivRecommend;
        @BindView(R.id.llPrice)
        LinearLayout llPrice;
        @BindView(R.id.llSortHeader)
        LinearLayout llSortHeader;

        /**
         * The listeners are called without a null check, so the adapter must be built with
         * non-null sort listeners.
         */
        View.OnClickListener priceClickListener;
        View.OnClickListener timeClickListener;
        View.OnClickListener commonClickListener;

        public HeaderViewHolder(View itemView, View.OnClickListener commonClickListener, View.OnClickListener timeClickListener, View.OnClickListener priceClickListener) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
            ButterKnife.bind(this, itemView);
            this.commonClickListener=commonClickListener;
            this.priceClickListener=priceClickListener;
            this.timeClickListener=timeClickListener;
        }

        /**
         * The recommend flag only toggles ivRecommend. sort_type 0 to 3 picks the selected tab and
         * the price icon; any other value leaves the views as a reused holder last set them.
         */
        public void bindHeader(boolean recommend, MallGoodsListFragment.EntryParams entryParams) {
            if(recommend){
                ivRecommend.setVisibility(View.VISIBLE);
            }else{
                ivRecommend.setVisibility(View.GONE);
            }
            switch (entryParams.sort_type){
                case 0:
                    ivByPrice.setImageResource(2131689935);
                    tvTime.setSelected(false);
                    tvCommon.setSelected(true);
                    tvPrice.setSelected(false);
                    break;
                case 1:
                    ivByPrice.setImageResource(2131689935);
                    tvTime.setSelected(true);
                    tvCommon.setSelected(false);
                    tvPrice.setSelected(false);
                    break;
                // 2 and 3 both select the price tab and differ only in the icon, which marks the
                // two price directions.
                case 2:
                    ivByPrice.setImageResource(2131689934);
                    tvTime.setSelected(false);
                    tvCommon.setSelected(false);
                    tvPrice.setSelected(true);
                    break;
                case 3:
                    ivByPrice.setImageResource(2131689933);
                    tvTime.setSelected(false);
                    tvCommon.setSelected(false);
                    tvPrice.setSelected(true);
                    break;
            }
            // Replaced on each bind and captures this bind's entryParams. sort_type is written and
            // the tabs restyled before the callback, so the callback sees the new order.
            tvCommon.setOnClickListener((v)->{
                entryParams.sort_type = 0;
                ivByPrice.setImageResource(2131689935);
                tvTime.setSelected(false);
                tvCommon.setSelected(true);
                tvPrice.setSelected(false);
                commonClickListener.onClick(v);
            });

            tvTime.setOnClickListener((v)->{
                entryParams.sort_type = 1;
                ivByPrice.setImageResource(2131689935);
                tvTime.setSelected(true);
                tvPrice.setSelected(false);
                tvCommon.setSelected(false);
                timeClickListener.onClick(v);
            });

            // toggles the price sort between type 2 and type 3
            llPrice.setOnClickListener((v)->{
                tvTime.setSelected(false);
                tvCommon.setSelected(false);
                tvPrice.setSelected(true);
                if (entryParams.sort_type != 2) {
                    entryParams.sort_type = 2;
                    ivByPrice.setImageResource(2131689934);
                } else {
                    entryParams.sort_type = 3;
                    ivByPrice.setImageResource(2131689933);
                }
                priceClickListener.onClick(v);
            });
            // Stores the shared EntryParams on each clickable view, so a listener can read it from
            // the clicked view through the same tag id.
            llPrice.setTag(R.id.tag_zan, entryParams);
            tvCommon.setTag(R.id.tag_zan, entryParams);
            tvTime.setTag(R.id.tag_zan, entryParams);
        }
    }

}
