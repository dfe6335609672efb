/*
 * Binds a mall goods list into a staggered grid, on the same header, data and footer base adapter.
 * The raw list mixes ContentInfo entries with HhzContentExtend wrappers around MallGoodsInfo, and
 * each bind path checks which one it holds. headerCount is fixed at 1, so a RecommendViewHolder
 * tip row always takes position 0 and shifts every data index by one. Footer rules match
 * CategoryGoodsListAdapter but use BottomViewHolder. Ranking-card clicks go through
 * waterFallClickListener to a listener of CategoryGoodsListAdapter's click type.
 * CategoryGoodsListAdapter's bind code also refers to RecommendViewHolder.
 */
package com.lorroro.m.ui.trade.mall.goodsList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.GoodsListEntryParams;
import com.entity.MallGoodsInfo;
import com.entity.RankingInfoEntity;
import com.entity.content.HhzContentExtend;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallSearchRecommendBinding;
import com.lorroro.m.databinding.ItemWaterfallRankingLayoutBinding;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallRankingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsListAdapter extends BaseMultipleItemAdapter {
    /**
     * Raw list: any element that is not a ContentInfo is cast to HhzContentExtend when bound.
     */
    ArrayList goodsInfos;
    /**
     * Selects the goods card mode passed to MallGoodsListNewViewHolder.create: 0 when true, 3
     * otherwise.
     */
    boolean isFromList = false ;
    boolean needRecommend = false ;
    boolean hasHistory = false ;
    boolean loadFailed = false;
    boolean refresh = false;
    View.OnClickListener checkGoodsListener;
    View.OnClickListener collectListener;
    private View.OnClickListener onClickBrandItemListener;
    GoodsListEntryParams entryParams;


    public MallGoodsListAdapter(Context context, GoodsListEntryParams entryParams,
                                ArrayList goodsInfos ,
                                View.OnClickListener checkGoodsListener ,
                                View.OnClickListener collectListener,
                                View.OnClickListener onClickBrandItemListener,
                                boolean isFromList) {
        super(context);
        this.goodsInfos = goodsInfos;
        this.checkGoodsListener = checkGoodsListener;
        this.collectListener = collectListener;
        this.onClickBrandItemListener = onClickBrandItemListener;
        this.isFromList = isFromList;

        loadFailed = false ;
        hasHistory = false ;
        needRecommend = false ;
        this.entryParams = entryParams;
        // One header is always present, even with no data. Position 0 is the tip row and position
        // 1 maps to goodsInfos[0].
        headerCount = 1;
    }

    /**
     * Uses the listener type declared in CategoryGoodsListAdapter, not the interface declared
     * below.
     */
    private CategoryGoodsListAdapter.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(CategoryGoodsListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * Only ContentInfo entries supply their own type. HhzContentExtend entries keep the base data
     * type, which onCreateDataViewHolder turns into a goods card.
     */
    @Override
    public int getItemViewType(int position) {
        // 9799: view type of the data items in the base adapter
        if (super.getItemViewType(position) == 9799) {
            int i = position - headerCount;
            if (goodsInfos.get(i) instanceof ContentInfo) {
                return ((ContentInfo) goodsInfos.get(i)).type;
            }
        }

        return super.getItemViewType(position);
    }

    /**
     * Same footer rule as CategoryGoodsListAdapter: with refresh off there is no footer, list type
     * 5 always gets one, and any other type gets one only when the list has items. The return
     * value excludes header and footer.
     */
    @Override
    public int getDataCount() {

        if (this.refresh) {
            if (entryParams.listType == 5) {
                footerCount = 1;
            } else {
                if (goodsInfos.size() > 0) {
                    footerCount = 1;
                } else {
                    footerCount = 0;
                }
            }
        } else {
            footerCount = 0;
        }
        return goodsInfos.size();
    }


    /**
     * A partial refresh updates only the collect state. The state comes from ContentInfo.wiki, or
     * from the MallGoodsInfo unwrapped from an HhzContentExtend. Other holders go to the base
     * adapter with the payloads still attached.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof MallGoodsListNewViewHolder) {
                int i = position - headerCount;
                Object item = goodsInfos.get(i);
                if (item instanceof ContentInfo) {
                    ((MallGoodsListNewViewHolder) holder).refreshCollectState(((ContentInfo) item).wiki);
                } else {
                    ((MallGoodsListNewViewHolder) holder).refreshCollectState((MallGoodsInfo) ((HhzContentExtend)item).getContent());
                }
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        // The footer's full span is set at bind time, not here.
        return BottomViewHolder.create(parent);
    }

    /**
     * Only view type 1300 gets a ranking card. Every other type, including the base data type used
     * for HhzContentExtend items, gets a goods card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1300) {
            return new WaterFallRankingViewHolder(ItemWaterfallRankingLayoutBinding.inflate(
                    inflater, parent, false), waterFallClickListener);
        }


        return MallGoodsListNewViewHolder.create(parent,isFromList ? 0: 3 , checkGoodsListener, collectListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return new RecommendViewHolder(AdapterMallSearchRecommendBinding.inflate(inflater, parent, false));
    }


    public void setNeedRecommend(boolean needRecommend) {
        this.needRecommend = needRecommend;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Computed before checking the holder type, so it is -1 for the header at position 0. Only
        // the data branches use it.
        int i = position - headerCount;
        if (holder instanceof MallGoodsListNewViewHolder) {
            Object item = goodsInfos.get(i);
            if (item instanceof ContentInfo) {
                ((MallGoodsListNewViewHolder) holder).bindContent((ContentInfo) item, i);
            } else {
                ((MallGoodsListNewViewHolder) holder).bindGoodsContent((HhzContentExtend) item, i);
            }
        } else if (holder instanceof WaterFallRankingViewHolder) {
            ((WaterFallRankingViewHolder)holder).bindRankingContent(i, (ContentInfo) goodsInfos.get(i));
        } else if (holder instanceof BottomViewHolder) {
            // The footer spans all columns. Data holders never have their span changed here.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
            ((BottomViewHolder) holder).showNormalTime();
        } else if (holder instanceof RecommendViewHolder) {
            // List type 10 shows the coupon tip, which needs entryParams.couponInfo. Other types
            // only toggle the history text.
            if (entryParams.listType == 10) {
                ((RecommendViewHolder) holder).showCouponTip(entryParams, goodsInfos.size());
            } else {
                ((RecommendViewHolder) holder).updateHistoryVisibility(needRecommend, hasHistory);
            }
        }
    }


    /**
     * Full-width tip row. It works in three modes, a history line, a filter line or a coupon line,
     * chosen by whichever method the binder calls.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        AdapterMallSearchRecommendBinding binding;
        public RecommendViewHolder(AdapterMallSearchRecommendBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            binding = itemViewBinding;
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            itemView.setLayoutParams(lp);
        }

        /**
         * Only hasHistory decides visibility.
         */
        public void updateHistoryVisibility(boolean needRecommend, boolean hasHistory) {
            if (hasHistory) {
                binding.tvDesc.setVisibility(View.VISIBLE);
            } else {
                binding.tvDesc.setVisibility(View.GONE);
            }
        }

        /**
         * Hides the whole row when there are no items. Otherwise only the filter line is shown,
         * with the list title inserted.
         */
        public void showFilterTip(GoodsListEntryParams entryParams, int itemSize) {
            if (itemSize <= 0) {
                binding.rlItem.setVisibility(View.GONE);
            } else {
                binding.rlItem.setVisibility(View.VISIBLE);
                binding.tvDesc.setVisibility(View.GONE);
                binding.tvCoupon.setVisibility(View.GONE);
                binding.tvFilter.setVisibility(View.VISIBLE);
                binding.tvFilter.setText("已为你筛选【" + entryParams.title + "】相关商品");
            }
        }

        /**
         * Hides the row when there are no items. Otherwise only the coupon line is shown, built
         * from the coupon's full and detract amounts.
         */
        public void showCouponTip(GoodsListEntryParams entryParams, int itemSize) {
            if (itemSize <= 0) {
                binding.rlItem.setVisibility(View.GONE);
            } else {
                binding.rlItem.setVisibility(View.VISIBLE);
                binding.tvDesc.setVisibility(View.GONE);
                binding.tvCoupon.setVisibility(View.VISIBLE);
                binding.tvCoupon.setText("以下商品可使用满" + entryParams.couponInfo.full_amount + "元减" + entryParams.couponInfo.detract_amount + "元");
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RankingInfoEntity rankingInfo, int position);
    }

    /**
     * Assigned by a field initializer, so it exists before any holder is created. Like
     * itemClickHandler, it reads the item and position from tags on the clicked view and does
     * nothing while no listener is set.
     */
    View.OnClickListener waterFallClickListener = new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           if (itemClickListener != null) {
                                                               ContentInfo contentInfo = (ContentInfo) v.getTag(
                                                                       R.id.tag_item);
                                                               int adapterPosition = (int) v.getTag(
                                                                       R.id.tag_position);
                                                               itemClickListener.onItemClick(contentInfo.ranking.getRanking_info(), adapterPosition);
                                                           }
                                                       }
                                                   };

}
