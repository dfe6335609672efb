/*
 * Feeds a staggered grid RecyclerView with rows drawn from goodsList, plus one optional brand
 * header built from contentList and one optional full-width footer. Row types come from
 * BaseMultipleItemAdapter's positioning, and for data rows from each goods item's own type field.
 * createContentViewHolder turns types 1, 2 and 1300 into goods, classify and ranking cards.
 * headerCount is set by setContentList and footerCount is recomputed every time getDataCount runs,
 * so every data position is shifted by headerCount before goodsList is indexed. Clicks leave
 * through the listeners passed to the constructor, and ranking taps leave through the
 * RankingClickListener set by setRankingCallback.
 */
package com.lorroro.m.ui.mall.goodsList;

import com.lorroro.m.utils.ToastUtil;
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

import com.entity.ContentInfo;
import com.entity.GoodsListEntryParams;
import com.entity.MallMutiGoodsInfo;
import com.entity.RankingInfoEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.brand.adapter.viewHolder.SelectedBrandsViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.CategoryClassifyViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallRankingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsListAdapter extends BaseMultipleItemAdapter {

    ArrayList<MallMutiGoodsInfo> goodsList;
    ArrayList<ContentInfo> contentList;
    View.OnClickListener goodsClickListener;
    View.OnClickListener classifyClickListener;
    View.OnClickListener wikiClickListener;
    View.OnClickListener brandClickListener;
    GoodsListEntryParams entryParams;
    boolean noMore = false;
    /**
     * While false, getDataCount sets footerCount to 0 and no footer row is counted.
     */
    boolean bottomEnabled = false;

    public void setEmptyFlag(boolean emptyFlag) {
        // 不做处理
    }

    /**
     * contentList must be non-null. An empty list gives headerCount 0, so goods rows start at
     * position 0. Any entries give exactly one header row holding the whole list, not one row per
     * entry.
     */
    public void setContentList(ArrayList<ContentInfo> contentList) {
        this.contentList = contentList;
        headerCount = contentList.size() > 0 ? 1 : 0;
    }


    /**
     * goodsList is stored by reference, so the caller's later changes to it show up on the next
     * count or bind.
     */
    public CategoryGoodsListAdapter(Context context, GoodsListEntryParams entryParams, ArrayList<MallMutiGoodsInfo> goodsList, View.OnClickListener goodsClickListener, View.OnClickListener classifyClickListener, View.OnClickListener wikiClickListener, View.OnClickListener brandClickListener) {
        super(context);
        this.goodsList = goodsList;
        this.goodsClickListener = goodsClickListener;
        this.classifyClickListener = classifyClickListener;
        this.wikiClickListener = wikiClickListener;
        this.brandClickListener = brandClickListener;
        noMore = false;
        this.entryParams = entryParams;
    }

    public void setBottomEnabled(boolean bottomEnabled) {
        this.bottomEnabled = bottomEnabled;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // Footer rows always get a SearchBottomViewHolder, whatever viewType is.
        View view = inflater.inflate(2131558618, parent, false);
        return new SearchBottomViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item's own type from getItemViewType. Type 1 gives a goods card created
        // with span value 3, type 2 a classify cell, and type 1300 a ranking card whose taps go to
        // rankingItemClickListener. Any other value returns null.
        if (viewType == 1) {
            return MallGoodsListNewViewHolder.create(parent, 3, goodsClickListener, wikiClickListener);
        } else if (viewType == 2) {
            return CategoryClassifyViewHolder.create(parent, classifyClickListener);
        } else if (viewType == 1300) {
            View view = inflater.inflate(2131559685, parent, false);
            return new WaterFallRankingViewHolder(view, rankingItemClickListener);
        }
        return null;
    }


    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // Header viewType is ignored; the single header row is always the brand strip.
        return SelectedBrandsViewHolder.create(parent, brandClickListener);
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own type is used only when the base class reports 9799 for a position. It is
        // read from goodsList at position minus headerCount, so with one header, position 3 reads
        // goodsList.get(2).type. Header and footer types pass through unchanged.
        int nType = super.getItemViewType(position);
        if (nType == 9799) {
            return goodsList.get(position - headerCount).type;
        }
        return nType;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload bind on a goods card only refreshes its favorite state from wiki_info and
        // skips the full rebind. With no payloads, or for any other holder, the full bind runs.
        if (payloads.isEmpty() || !(holder instanceof MallGoodsListNewViewHolder)) {
            onBindViewHolder(holder, position);
        } else {
            int realPosition = position - headerCount;
            ((MallGoodsListNewViewHolder) holder).updateFavorite(goodsList.get(realPosition).wiki_info);
        }


    }

    @Override
    public int getDataCount() {
        // With the bottom enabled, listType 5 always counts the footer, so an empty list still
        // gets a row for the empty-state block. Other list types count it only when goodsList has
        // items. For example, listType 5 with 0 goods gives 0 data rows and 1 footer.
        if (bottomEnabled) {
            if (entryParams.listType == 5) {
                footerCount = 1;
            } else {
                footerCount = goodsList.size() > 0 ? 1 : 0;
            }
        } else {
            footerCount = 0;
        }
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes a StaggeredGridLayoutManager. Every bind starts at single-column width,
        // and only the footer and brand header branches widen the row back to full span.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(false);
        // realPosition is -1 for the header and goodsList.size() for the footer; neither of those
        // branches reads goodsList with it.
        int realPosition = position - headerCount;
        if (holder instanceof MallGoodsListNewViewHolder) {
            ((MallGoodsListNewViewHolder) holder).bindGoods(goodsList.get(realPosition).wiki_info, realPosition);
        } else if (holder instanceof SearchBottomViewHolder) {
            // The footer receives the item count so it can switch between the end-of-list line and
            // the empty-state block.
            layoutParams.setFullSpan(true);
            ((SearchBottomViewHolder) holder).bindFooter("没有更多商品了", noMore, goodsList.size(), entryParams);
        } else if (holder instanceof MallGoodsListAdapter.RecommendViewHolder) {
            ((MallGoodsListAdapter.RecommendViewHolder) holder).bindFilter(entryParams, goodsList.size());
        } else if (holder instanceof CategoryClassifyViewHolder) {
            ((CategoryClassifyViewHolder) holder).bindData(goodsList.get(realPosition));
        } else if (holder instanceof SelectedBrandsViewHolder) {
            //其他效果的占据一行
            layoutParams.setFullSpan(true);
            ((SelectedBrandsViewHolder) holder).bindHotBrands(contentList);
        } else if (holder instanceof WaterFallRankingViewHolder) {
            ((WaterFallRankingViewHolder) holder).bindRanking(realPosition, goodsList.get(realPosition));
        }
    }

    /**
     * Footer that shows either an end-of-list line or, for listType 5 or 9 with no goods, an
     * empty-state block with a feedback link.
     */
    public static class SearchBottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.iv_icon_user)
        ImageView ivIconUser;
        @BindView(R.id.rl_null)
        RelativeLayout rlNull;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.ll_refund)
        LinearLayout llRefund;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public SearchBottomViewHolder(View itemView) {
            super(itemView);
            // These full-span params replace the inflated ones, so the footer spans all columns
            // even before onBindViewHolder runs.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
            // Must run before the setText calls below, which use the bound fields.
            ButterKnife.bind(this, itemView);

            //  更改文本
            tvRefund.setText("反馈一下");
            tvRefund.setVisibility(View.VISIBLE);
            tvTitle.setText("找不到相关商品，");
        }

        public void bindFooter(String message, boolean noMore, int size, GoodsListEntryParams entryParams) {
            // tvBottom is hidden at size 0 and shown otherwise; its text is set either way.
            if (size == 0) {
                tvBottom.setVisibility(View.GONE);
            } else {
                tvBottom.setVisibility(View.VISIBLE);
            }
            tvBottom.setText(message);
            // Only listTypes 5 and 9 can show rlNull, and only at size 0. Type 5 hides the
            // feedback link and sets its own title. Type 9 shows the link again and restores the
            // constructor's title, undoing an earlier tap. Every other case hides rlNull.
            if (entryParams.listType == 5
                    || entryParams.listType == 9) {
                if (size == 0) {
                    if (entryParams.listType == 5) {
                        tvRefund.setVisibility(View.GONE);
                        tvTitle.setText("没有相关商品");
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                        tvTitle.setText("找不到相关商品，");
                    }
                    rlNull.setVisibility(View.VISIBLE);
                } else {
                    rlNull.setVisibility(View.GONE);
                }
            } else {
                rlNull.setVisibility(View.GONE);
            }
            // Each bind replaces the previous listener. A tap shows a toast, extends the title
            // with the prompt and hides the link until a later listType 9 bind with no goods shows
            // it again.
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

    private RankingClickListener rankingCallback;

    public void setRankingCallback(RankingClickListener callback) {
        rankingCallback = callback;
    }

    private View.OnClickListener rankingItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored while no callback is set. Otherwise the item is read from the
            // R.id.content_info tag as a MallMutiGoodsInfo, and its position from the R.id.pos
            // tag, which must hold an Integer.
            if (rankingCallback != null) {
                MallMutiGoodsInfo goodsDetailRecommList = (MallMutiGoodsInfo) v.getTag(R.id.content_info);
                int position = (int) v.getTag(R.id.pos);
                rankingCallback.onRankingClick(goodsDetailRecommList.ranking.getRanking_info(), position);
            }
        }
    };


    /**
     * Receives the tapped item's ranking info and the position read from its tag;
     * MallGoodsListAdapter uses the same interface.
     */
    public interface RankingClickListener {
        void onRankingClick(RankingInfoEntity rankingInfoEntity, int position);
    }

}
