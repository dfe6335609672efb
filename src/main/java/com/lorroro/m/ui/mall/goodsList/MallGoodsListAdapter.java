/*
 * Lists a mixed ArrayList of ContentInfo and goods objects in a staggered grid, with one header
 * row always counted and a footer switched by setHasBottom. Type choice, holder creation and
 * binding all hinge on each entry's class: ContentInfo entries supply their own type, type 1300
 * becomes a ranking card, and every other type becomes a goods card. A goods card binds either a
 * ContentInfo or a MallGoodsInfo. The header shows a coupon line for listType 10 and a description
 * toggle otherwise. Ranking taps go to the CategoryGoodsListAdapter.RankingClickListener set
 * through setRankingCallback.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.GoodsListEntryParams;
import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallRankingViewHolder;

import java.util.ArrayList;

public class MallGoodsListAdapter extends BaseMultipleItemAdapter {
    /**
     * Raw list holding ContentInfo and MallGoodsInfo entries side by side, stored by reference;
     * getItemViewType and onBindViewHolder test each entry's class.
     */
    ArrayList items;
    View.OnClickListener firstClickListener;
    View.OnClickListener secondClickListener;
    /**
     * Fixed in the constructor: false gives goods cards span value 3, true gives 0.
     */
    boolean singleColumn = false;

    boolean couponVisible = false;
    boolean descVisible = false;
    boolean hasBottom = false;
    GoodsListEntryParams entryParams;

    public void setHasBottom(boolean hasBottom) {
        this.hasBottom = hasBottom;
    }


    public MallGoodsListAdapter(Context context, GoodsListEntryParams entryParams, ArrayList items,
                                View.OnClickListener firstClickListener,
                                View.OnClickListener secondClickListener,
                                View.OnClickListener listener, boolean singleColumn) {
        super(context);
        this.items = items;
        this.firstClickListener = firstClickListener;
        this.secondClickListener = secondClickListener;
        this.singleColumn = singleColumn;
        descVisible = false;
        couponVisible = false;
        this.entryParams = entryParams;
        // The header is always counted, even for an empty list, so content positions start at 1.
        headerCount = 1;
    }


    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Only 1300 makes a ranking card; every other viewType, including the base types of
        // non-ContentInfo entries, makes a goods card.
        if (viewType == 1300) {
            View view = inflater.inflate(2131559685, parent, false);
            return new WaterFallRankingViewHolder(view, rankingClickListener);
        } else {
            int reflectSpanCount = !singleColumn ? 3 : 0;
            return MallGoodsListNewViewHolder.create(parent, reflectSpanCount, firstClickListener, secondClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(inflater.inflate(2131558620, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        int nType = super.getItemViewType(position);
        // Only ContentInfo entries in the data range replace the base type. For example, position
        // 4 reads items.get(3) and returns its type if it is a ContentInfo; other entries keep the
        // base type.
        if (nType == 9799) {
            int realPosition = position - headerCount;
            if (items.get(realPosition) instanceof ContentInfo) {
                return ((ContentInfo) items.get(realPosition)).type;
            }
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // realPosition is -1 for the header and items.size() for the footer; only the content
        // branches index items with it.
        int realPosition = position - headerCount;
        if (holder instanceof MallGoodsListNewViewHolder) {
            // Here the entry's class picks bindContent or bindGoods; any entry that is not a
            // ContentInfo is cast to MallGoodsInfo.
            Object obj = items.get(realPosition);
            if (obj instanceof ContentInfo) {
                ((MallGoodsListNewViewHolder) holder).bindContent((ContentInfo) obj, realPosition);
            } else {
                ((MallGoodsListNewViewHolder) holder).bindGoods((MallGoodsInfo) obj, realPosition);
            }
        } else if (holder instanceof WaterFallRankingViewHolder) {
            ((WaterFallRankingViewHolder) holder).bindRanking(realPosition, (ContentInfo) items.get(realPosition));
        } else if (holder instanceof BottomViewHolder) {
            // The footer is widened to full span on every bind.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) (holder.itemView.getLayoutParams());
            layoutParams.setFullSpan(true);
            ((BottomViewHolder) holder).bind();
        } else if (holder instanceof RecommendViewHolder) {
            // listType 10 builds the coupon line from entryParams.couponInfo; other list types
            // only toggle the description by descVisible.
            if (entryParams.listType == 10) {
                ((RecommendViewHolder) holder).bindCoupon(entryParams, items.size());
            } else {
                ((RecommendViewHolder) holder).updateDesc(couponVisible, descVisible);
            }
        }
    }

    public void setCouponVisible(boolean couponVisible) {
        this.couponVisible = couponVisible;
    }

    public void setPlaceholderFlag(boolean placeholderFlag) {
        // 不做处理
    }


    @Override
    public int getDataCount() {
        // Same footer rule as the category list. With hasBottom on, listType 5 keeps the footer
        // even at zero items, and other types need at least one item. For example, 0 items with
        // listType 3 gives 0 data rows and no footer.
        if (hasBottom) {
            if (entryParams.listType == 5) {
                footerCount = 1;
            } else {
                footerCount = items.size() > 0 ? 1 : 0;
            }
        } else {
            footerCount = 0;
        }
        return items.size();
    }


    /**
     * Full-width header that can show a description, a filter notice or a coupon notice inside
     * rlItem.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_filter)
        TextView tvFilter;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only descVisible affects the view here; the coupon and filter lines are left as they
         * were.
         */
        public void updateDesc(boolean couponVisible, boolean descVisible) {
            if (descVisible) {
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }

        /**
         * With no items the whole rlItem row is hidden. Otherwise the filter line, naming
         * entryParams.title, replaces the description and coupon lines.
         */
        public void bindFilter(GoodsListEntryParams entryParams, int size) {
            if (size <= 0) {
                rlItem.setVisibility(View.GONE);
            } else {
                rlItem.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
                tvCoupon.setVisibility(View.GONE);
                tvFilter.setVisibility(View.VISIBLE);
                tvFilter.setText("已为你筛选【" + entryParams.title + "】相关商品");
            }
        }

        /**
         * Same empty rule as bindFilter. With items present, couponInfo must be non-null, and the
         * text joins its full_amount and detract_amount. tvFilter is not touched here.
         */
        public void bindCoupon(GoodsListEntryParams entryParams, int size) {
            if (size <= 0) {
                rlItem.setVisibility(View.GONE);
            } else {
                rlItem.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("以下商品可使用满" + entryParams.couponInfo.full_amount + "元减" + entryParams.couponInfo.detract_amount + "元");
            }
        }
    }


    /**
     * 榜单 item 点击监听
     */
    private View.OnClickListener rankingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same tag contract as the category adapter's ranking listener, except that the tagged
            // item is read as a ContentInfo. Taps do nothing until setRankingCallback has been
            // called.
            if (rankingCallback != null) {
                ContentInfo goodsDetailRecommList = (ContentInfo) v.getTag(R.id.content_info);
                int position = (int) v.getTag(R.id.pos);
                rankingCallback.onRankingClick(goodsDetailRecommList.ranking.getRanking_info(), position);
            }
        }
    };
    private CategoryGoodsListAdapter.RankingClickListener rankingCallback;

    /**
     * Uses the listener interface declared in CategoryGoodsListAdapter.
     */
    public void setRankingCallback(CategoryGoodsListAdapter.RankingClickListener callback) {
        rankingCallback = callback;
    }

}
