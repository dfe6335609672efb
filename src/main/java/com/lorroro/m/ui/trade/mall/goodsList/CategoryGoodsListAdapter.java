/*
 * Binds a category's goods list into a staggered grid, on a base adapter that divides positions
 * into header, data and footer slots. There is at most one header, the hot-brands row, and it
 * exists only while the brand list is non-empty. Each data item takes its view type from its own
 * ContentInfo.type, and onCreateDataViewHolder maps that type to a card holder. getDataCount also
 * recomputes footerCount as a side effect, so the single footer, which shows the end-of-list or
 * empty-state row, follows the refresh flag, the list type and the list size. Ranking-card clicks
 * pass through itemClickHandler, which reads the item from tags on the clicked view.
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
import com.entity.RankingInfoEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallSearchBottomBinding;
import com.lorroro.m.databinding.ItemWaterfallRankingLayoutBinding;
import com.lorroro.m.databinding.ItemWaterfullAlbumLayoutBinding;
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.SelectedBrandsViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.CategoryClassifyViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallRankingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsListAdapter extends BaseMultipleItemAdapter {

    public String keyword;
    /**
     * Content of the header row. It is bound only when headerCount is 1.
     */
    ArrayList<ContentInfo> hotBrands;
    ArrayList<ContentInfo> goodsInfos;
    GoodsListEntryParams entryParams;
    View.OnClickListener clickBrandListener;
    WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener onWaterFallAlbumClickListener;

    boolean needRecommend = false;
    boolean hasHistory = false ;
    /**
     * Handed to the footer's setData on every bind.
     */
    boolean bottomNeedRecommend = false ;
    /**
     * When false, getDataCount always drops the footer.
     */
    boolean refresh = false;

    /**
     * Sets headerCount, which every data-index calculation below subtracts. For example, with no
     * brands headerCount is 0 and position 4 reads goodsInfos[4]; with brands it is 1 and position
     * 4 reads goodsInfos[3]. The list must not be null.
     */
    public void setHotBrands(ArrayList<ContentInfo> brand_recommend_info) {
        hotBrands = brand_recommend_info;
        headerCount = brand_recommend_info.size() > 0 ? 1 : 0;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNeedRecommend(boolean needRecommend) {
        this.needRecommend = needRecommend;
    }

    /**
     * The goods list is held by reference, so the caller changes it and then notifies the adapter.
     */
    public CategoryGoodsListAdapter(Context context, GoodsListEntryParams entryParams,
                                    ArrayList<ContentInfo> goodsInfos,
                                    View.OnClickListener checkGoodsListener,
                                    View.OnClickListener checkMutiGoodsListener,
                                    View.OnClickListener collectWikiListener,
                                    View.OnClickListener clickBrandListener,
                                    WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener onWaterFallAlbumClickListener) {
        super(context);
        this.goodsInfos = goodsInfos;
        this.checkGoodsListener = checkGoodsListener;
        this.checkMutiGoodsListener = checkMutiGoodsListener;
        this.collectWikiListener = collectWikiListener;
        this.clickBrandListener = clickBrandListener;
        this.onWaterFallAlbumClickListener = onWaterFallAlbumClickListener;

        bottomNeedRecommend = false;
        hasHistory = false;
        needRecommend = false;
        this.entryParams = entryParams;
    }

    View.OnClickListener checkGoodsListener;
    View.OnClickListener checkMutiGoodsListener;
    View.OnClickListener collectWikiListener;
    /**
     * Receives ranking-card clicks. itemClickHandler does nothing while this is unset.
     */
    private OnItemClickListener itemClickListener;


    public interface OnItemClickListener {
        void onItemClick(RankingInfoEntity ranking_info, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Reads the ContentInfo and the adapter position from the tag_item and tag_position tags of
     * the clicked view. Whatever binds the ranking card must set both tags before a click can be
     * handled.
     */
    private final View.OnClickListener itemClickHandler = v -> {
        if (itemClickListener != null) {
            ContentInfo contentInfo = (ContentInfo) v.getTag(
                    R.id.tag_item);
            int adapterPosition = (int) v.getTag(
                    R.id.tag_position);
            itemClickListener.onItemClick(contentInfo.ranking.getRanking_info(), adapterPosition);
        }
    };

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Only data slots are remapped, and the header is assumed to come before the data. For
     * example, with headerCount 1, position 3 returns goodsInfos[2].type. Header and footer slots
     * keep the base adapter's types.
     */
    @Override
    public int getItemViewType(int position) {
        // 9799: view type of the data items in the base adapter
        if (super.getItemViewType(position) == 9799) {
            return goodsInfos.get(position - headerCount).type;
        }

        return super.getItemViewType(position);
    }

    /**
     * Footer rule: with refresh off there is never a footer. With refresh on, list type 5 always
     * gets one, even for an empty list, so its empty-state panel can show; any other type gets one
     * only when the list has items. The return value counts data items only.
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
     * A non-empty payload means a partial refresh. Goods cards then update only their collect
     * state from the item's wiki, and every other holder is fully rebound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof MallGoodsListNewViewHolder) {
                int i = position - headerCount;
                ((MallGoodsListNewViewHolder) holder).refreshCollectState(goodsInfos.get(i).wiki);
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        // The footer gets its full-span layout params in the SearchBottomViewHolder constructor.
        return new SearchBottomViewHolder(AdapterMallSearchBottomBinding.inflate(inflater, parent, false));
    }

    /**
     * Maps the data view types from getItemViewType to card holders. Each holder receives the
     * matching listener from the constructor, and any other type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1202) {
            return MallGoodsListNewViewHolder.create(parent, 3, checkGoodsListener, collectWikiListener);
        } else if (viewType == 2) {
            return CategoryClassifyViewHolder.create(parent, checkMutiGoodsListener);
        } else if (viewType == 1300) {
            return new WaterFallRankingViewHolder(ItemWaterfallRankingLayoutBinding.inflate(
                    inflater, parent, false), itemClickHandler);
        } else if (viewType == 12) {
            return new WaterFallAlbumViewHolder(
                    ItemWaterfullAlbumLayoutBinding.inflate(inflater, parent, false),
                    this.onWaterFallAlbumClickListener);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        // The one header slot is always the hot-brands row.
        return SelectedBrandsViewHolder.create(parent, clickBrandListener);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled across slot kinds, so full span is reset to false first and turned
        // back on only for the footer and the header. The cast assumes the RecyclerView uses a
        // StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        lp.setFullSpan(false);
        if (holder instanceof MallGoodsListNewViewHolder) {
            int i = position - headerCount;
            ((MallGoodsListNewViewHolder) holder).bindContent(goodsInfos.get(i), i);
        } else if (holder instanceof SearchBottomViewHolder) {
            // The footer receives the full list size so it can choose between its end-of-list text
            // and its empty-state panel.
            lp.setFullSpan(true);
            ((SearchBottomViewHolder) holder).setData("没有更多商品了", bottomNeedRecommend, goodsInfos.size(), entryParams);
        } else if (holder instanceof MallGoodsListAdapter.RecommendViewHolder) {
            ((MallGoodsListAdapter.RecommendViewHolder) holder).showFilterTip(entryParams, goodsInfos.size());
        } else if (holder instanceof WaterFallAlbumViewHolder) {
            int i = position - headerCount;
            ((WaterFallAlbumViewHolder) holder).bindData(
                    goodsInfos.get(i), false);
        } else if (holder instanceof SelectedBrandsViewHolder) {
            // The brands row spans every column.
            lp.setFullSpan(true);
            ((SelectedBrandsViewHolder)holder).bindHotBrands(hotBrands);
        } else if (holder instanceof WaterFallRankingViewHolder) {
            int i = position - headerCount;
            ((WaterFallRankingViewHolder)holder).bindRankingContent(i, goodsInfos.get(i));
        }
    }


    /**
     * End-of-list row that doubles as an empty-result panel with a feedback button. The
     * constructor makes it full-span and sets the default feedback texts.
     */
    public static class SearchBottomViewHolder extends RecyclerView.ViewHolder {

        AdapterMallSearchBottomBinding binding;
        public SearchBottomViewHolder(AdapterMallSearchBottomBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            itemView.setLayoutParams(lp);
            binding.tvRefund.setText("反馈一下");
            binding.tvRefund.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("找不到相关商品，");
        }

        /**
         * tvBottom is hidden for an empty list. The rlNull empty panel appears only for list types
         * 5 and 9 with zero items. Type 5 hides the feedback button and uses its own title, while
         * type 9 restores the default button and title. That restore undoes an earlier
         * onFeedbackClick on a reused holder.
         */
        public void setData(String msg, boolean needRecommend , int size, GoodsListEntryParams entryParams) {
            if (size == 0) {
                binding.tvBottom.setVisibility(View.GONE);
            } else {
                binding.tvBottom.setVisibility(View.VISIBLE);
            }
            binding.tvBottom.setText(msg);
            if (entryParams.listType == 5 || entryParams.listType == 9) {
                if (size == 0) {
                    if (entryParams.listType == 5) {
                        binding.tvRefund.setVisibility(View.GONE);
                        binding.tvTitle.setText("没有相关商品");
                    } else {
                        binding.tvRefund.setVisibility(View.VISIBLE);
                        binding.tvTitle.setText("找不到相关商品，");
                    }
                    binding.rlNull.setVisibility(View.VISIBLE);
                } else {
                    binding.rlNull.setVisibility(View.GONE);
                }
            } else {
                binding.rlNull.setVisibility(View.GONE);
            }

            // The listener is attached again on every bind, which is safe because it only points
            // at this holder's own method.
            binding.tvRefund.setOnClickListener(this::onFeedbackClick);
        }

        /**
         * The changed title and hidden button stay in place until setData runs again for list type
         * 5 or 9.
         */
        private void onFeedbackClick(View view) {
            ToastUtil.showToastText(view.getContext(), "已经收到啦");
            binding.tvTitle.setText("找不到相关商品，反馈一下");
            binding.tvRefund.setVisibility(View.GONE);
        }
    }
}
