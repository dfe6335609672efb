/*
 * Drives a mall page RecyclerView that mixes an optional banner header, many kinds of ContentInfo
 * rows and a closing bottom row. setBanner fixes headerCount, and getItemViewType turns each
 * item's type into a holder view type. onCreateContentViewHolder picks the holder class and
 * listeners for that view type, and onBindViewHolder dispatches by holder class, subtracting
 * headerCount to reach the list index. getContentItemCount also sets bottomCount, and updateItem
 * edits the shared list and sends notifications shifted by headerCount.
 */
package com.lorroro.m.ui.mall.mallDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.MallBanner;
import com.lorroro.base.util.AppLogger;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.common.listener.CommonItemListener;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallActivityViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallBannerViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallDefaultLineViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallDetailBannerViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallDetailHeadViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallLinViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallLineViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallSellGoodsViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallWebBiglViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallWebSmallViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsArticleViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder;
import com.lorroro.m.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MallDetailAdapter extends BaseMultipleItemAdapter
{

    /**
     * These listeners have package access and the ones below are private; the adapter itself calls
     * none of them and only hands each to the holders it creates.
     */
    View.OnClickListener onGoodsClickListener;
    View.OnClickListener onWebClickListener;
    View.OnClickListener onHeadClickListener;
    View.OnClickListener onBannerLeftClickListener;
    View.OnClickListener onBannerRightClickListener;
    View.OnClickListener onActivityClickListener;
    View.OnClickListener onBannerClickListener;
    View.OnClickListener onLinClickListener;
    View.OnClickListener onSellGoodsClickListener;
    View.OnClickListener onGoodsListClickListener;

    private View.OnClickListener onNoteClickListener;
    private View.OnClickListener onArticleClickListener;
    private View.OnClickListener onNoteTagClickListener;
    private View.OnClickListener onNoteAuthorClickListener;
    private View.OnClickListener onNoteLikeClickListener;

    private View.OnClickListener onNoteShareClickListener;
    private View.OnClickListener onNoteCommentClickListener;
    private View.OnClickListener onNoteMoreClickListener;
    private View.OnClickListener onNoteImageClickListener;
    private View.OnClickListener onNoteVideoClickListener;
    private View.OnClickListener onArticleBlankClickListener;
    private View.OnClickListener onNoteLongClickListener;
    private View.OnClickListener onArticleItemClickListener;
    private View.OnClickListener onArticleMoreClickListener;

    /**
     * Public and shared with the caller, since the constructor keeps the passed reference. Outside
     * edits must be followed by a notify call, and indices here are content indices, that is,
     * adapter position minus headerCount.
     */
    public ArrayList<ContentInfo> contentInfos;

    public MallBanner banner;

    /**
     * View type of the banner header; onCreateHeaderViewHolder compares against this value and
     * setBanner adds it to headerViewTypes, so any change must come before setBanner.
     */
    public int bannerViewType = 0;

    /**
     * Forwarded to every NewFeedsNoteViewHolder; the constructor overwrites this default with its
     * argument, null included.
     */
    private String tabName = "goodsTab";

    public MallDetailAdapter(Context context, ArrayList<ContentInfo> contentInfos,
                             View.OnClickListener onGoodsClickListener,
                             View.OnClickListener onWebClickListener,
                             View.OnClickListener onHeadClickListener,
                             View.OnClickListener onBannerLeftClickListener,
                             View.OnClickListener onBannerRightClickListener,
                             View.OnClickListener onActivityClickListener,
                             View.OnClickListener onBannerClickListener,
                             View.OnClickListener onLinClickListener,
                             View.OnClickListener onSellGoodsClickListener,
                             View.OnClickListener onGoodsListClickListener,
                             View.OnClickListener onNoteClickListener,
                             View.OnClickListener onArticleClickListener,
                             View.OnClickListener onNoteTagClickListener,
                             View.OnClickListener onNoteAuthorClickListener,
                             View.OnClickListener onNoteLikeClickListener,
                             View.OnClickListener onNoteShareClickListener,
                             View.OnClickListener onNoteCommentClickListener,
                             CommonItemListener commonItemListener,
                             View.OnClickListener onNoteMoreClickListener,
                             View.OnClickListener onNoteImageClickListener,
                             View.OnClickListener onNoteVideoClickListener,
                             View.OnClickListener onArticleBlankClickListener,
                             View.OnClickListener onNoteFollowClickListener,
                             View.OnClickListener onNoteLongClickListener,
                             View.OnClickListener onArticleItemClickListener,
                             View.OnClickListener onArticleMoreClickListener,
                             String tabName) {
        // headerCount starts at 0, so content indices equal adapter positions until setBanner adds
        // the banner.
        super(context);
        this.headerCount = 0;
        this.contentInfos = contentInfos;
        this.onGoodsClickListener = onGoodsClickListener;
        this.onWebClickListener = onWebClickListener;
        this.onHeadClickListener = onHeadClickListener;
        this.onBannerLeftClickListener = onBannerLeftClickListener;
        this.onBannerRightClickListener = onBannerRightClickListener;
        this.onActivityClickListener = onActivityClickListener;
        this.onBannerClickListener = onBannerClickListener;
        this.onLinClickListener = onLinClickListener;
        this.onSellGoodsClickListener = onSellGoodsClickListener;
        this.onGoodsListClickListener = onGoodsListClickListener;

        this.onNoteClickListener = onNoteClickListener;
        this.onArticleClickListener = onArticleClickListener;
        this.onNoteTagClickListener = onNoteTagClickListener;
        this.onNoteAuthorClickListener = onNoteAuthorClickListener;
        this.onNoteLikeClickListener = onNoteLikeClickListener;
        this.onNoteShareClickListener = onNoteShareClickListener;
        this.onNoteCommentClickListener = onNoteCommentClickListener;

        this.onNoteMoreClickListener = onNoteMoreClickListener;
        this.onNoteImageClickListener = onNoteImageClickListener;
        this.onNoteVideoClickListener = onNoteVideoClickListener;
        this.onArticleBlankClickListener = onArticleBlankClickListener;
        this.onNoteLongClickListener = onNoteLongClickListener;
        this.onArticleItemClickListener = onArticleItemClickListener;
        this.onArticleMoreClickListener = onArticleMoreClickListener;
        this.tabName = tabName;
    }

    /**
     * Recomputes headerCount from scratch: 1 with a banner, 0 without. Each non-null call appends
     * bannerViewType to headerViewTypes. Call it before notifying the adapter so every position
     * shifts together.
     */
    public void setBanner(MallBanner banner)
    {
        this.headerCount = 0;
        this.banner = banner;
        if (banner!=null)
        {
            headerCount = headerCount +1;
            headerViewTypes.add(bannerViewType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        // Bottom rows always get BottomViewHolder; onBindViewHolder later gives it its fixed text.
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Branches are checked top to bottom and the first match returns, so a view type listed
        // twice gets the holder of its earlier branch. For 1 that is
        // MallWebSmallViewHolder.create, for 2 MallWebBiglViewHolder, and for 5 the
        // NewFeedsArticleViewHolder in blank mode.
        if (viewType == 10)
        {
            return new MallGoodsListNewViewHolder(layoutInflater.inflate(R.layout.mall_goods_item, parent, false), 0, onGoodsClickListener,onGoodsListClickListener);
        }else if (viewType == 1)
        {
            return MallWebSmallViewHolder.create(parent, onWebClickListener);
        }else if (viewType == 2)
        {
            return new MallWebBiglViewHolder(layoutInflater.inflate(R.layout.mall_web_small_item, parent, false), onWebClickListener);
        }else if (viewType == 3)
        {
            return new MallActivityViewHolder(layoutInflater.inflate(R.layout.mall_banner_item, parent, false), onActivityClickListener);
        }else if (viewType == 6)
        {
            return new MallLineViewHolder(layoutInflater.inflate(R.layout.mall_line_item, parent, false));
        } else if (viewType == 7) //小图
        {
            return new MallWebSmallViewHolder(layoutInflater.inflate(R.layout.mall_web_small_big_item, parent, false), onWebClickListener);
        }else if (viewType == 9)
        {
            return new MallDetailHeadViewHolder(layoutInflater.inflate(R.layout.mall_line_one_item, parent, false), onHeadClickListener);
        } else if (viewType == 1031 || viewType == 1029)
        {
            // 1029 and 1031 share this branch, and the raw view type is passed into the holder
            // along with its listener.
            return new MallSellGoodsViewHolder(layoutInflater.inflate(R.layout.mall_flash_sell_item, parent, false), viewType, onSellGoodsClickListener);
        } else if (viewType == 1030)
        {
            // Same holder and layout as the 1029/1031 branch; only the view type passed in
            // differs.
            return new MallSellGoodsViewHolder(layoutInflater.inflate(R.layout.mall_flash_sell_item, parent, false), viewType, onSellGoodsClickListener);
        }else if (viewType == 0)
        {
            // Note rows: the listener slots this adapter does not hold get null, and the fixed 3
            // and tabName are passed through as given.
            return new NewFeedsNoteViewHolder(layoutInflater.inflate(R.layout.item_new_feed_note, parent, false),
                    onNoteClickListener, onArticleClickListener,onNoteTagClickListener,
                    onNoteAuthorClickListener,
                    onNoteLikeClickListener,
                    onNoteShareClickListener,
                    onNoteCommentClickListener,
                    null,
                    onNoteMoreClickListener,
                    onNoteImageClickListener,
                    null,
                    onNoteVideoClickListener,
                    onArticleBlankClickListener,
                    null,
                    onNoteLongClickListener,
                    null,
                    onArticleItemClickListener, null, 3, null,tabName);
        } else if (viewType == 5) {
            // The string argument sets the holder's mode; onBindViewHolder reads it back as
            // showType to choose bindArticle, bindBlank or bindSpecial.
            return new NewFeedsArticleViewHolder(layoutInflater.inflate(R.layout.feeds_article_item, parent, false),
                    onArticleClickListener, onNoteClickListener, onArticleMoreClickListener,
                    onNoteTagClickListener, onNoteShareClickListener, onNoteAuthorClickListener,
                    onNoteLikeClickListener, onNoteImageClickListener, null, onNoteLongClickListener,
                    "blank", 3);
        } else if (viewType == 1) {
            return new NewFeedsArticleViewHolder(layoutInflater.inflate(R.layout.feeds_article_item, parent, false),
                    onArticleClickListener, onNoteClickListener, onArticleMoreClickListener,
                    onNoteTagClickListener, onNoteShareClickListener, onNoteAuthorClickListener,
                    onNoteLikeClickListener, onNoteImageClickListener, null, onNoteLongClickListener,
                    "article", 3);
        } else if (viewType == 2) {
            NewFeedsArticleViewHolder newFeedsArticleViewHolder = new NewFeedsArticleViewHolder(layoutInflater.inflate(R.layout.feeds_article_item, parent, false),
                    onArticleClickListener, onNoteClickListener, onArticleMoreClickListener,
                    onNoteTagClickListener, onNoteShareClickListener, onNoteAuthorClickListener,
                    onNoteLikeClickListener, onNoteImageClickListener, null, onNoteLongClickListener,
                    viewType == 2 ? "guide" : "spacial_item", 3);

            return newFeedsArticleViewHolder;
        } else if (viewType == 4)
        {
            return new MallBannerViewHolder(layoutInflater.inflate(R.layout.mall_banner_b_item, parent, false), onBannerClickListener);
        } else if (viewType == 8)
        {
            return new MallLinViewHolder(layoutInflater.inflate(R.layout.mall_line_two_item, parent, false),onLinClickListener);
        }else if (viewType == 5)
        {
            return new MallLinViewHolder(layoutInflater.inflate(R.layout.mall_line_two_item, parent, false),onLinClickListener);
        } else {
            // Every view type not matched above, including 20 and the fallback 50 from
            // getItemViewType, gets MallDefaultLineViewHolder.
            return MallDefaultLineViewHolder.create(parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Only the banner header type builds a holder; any other header view type yields null.
        if (viewType == bannerViewType)
        {
            return new MallDetailBannerViewHolder(layoutInflater.inflate(R.layout.banner_view_item, parent, false), onBannerLeftClickListener, onBannerRightClickListener);
        }
        return  null;
    }

    public List<ContentInfo> getContentInfos()
    {
        // Returns the live list, not a copy, so edits through it must be followed by a notify
        // call.
        return contentInfos;
    }
    @Override
    public int getItemViewType(int position)
    {
        // Only positions the base class reports as 9799 are mapped from the item's type; all
        // others take the base value at the end.
        if (super.getItemViewType(position) == 9799)
        {

            // Maps the item's type to the view type onCreateContentViewHolder expects. For
            // example, type 1007 gives 10, which builds MallGoodsListNewViewHolder, and that
            // holder is bound with wiki_info.
            if (contentInfos.get(position - headerCount).type == 1007)
            {
                return 10; //商品列表
            }else if (contentInfos.get(position - headerCount).type == 1008)
            {
                // special_info is read without a null check, so every 1008 item must carry it. An
                // is_large_special of 1 gives view type 2 (MallWebBiglViewHolder), and any other
                // value gives 1 (MallWebSmallViewHolder).
                if (contentInfos.get(position - headerCount).special_info.is_large_special == 1)//大图专区
                {
                    return 2;
                }else//小图专区
                {
                    return 1;
                }
            }else if (contentInfos.get(position - headerCount).type == 1009)
            {
                return 3; //活动列表
            }else if (contentInfos.get(position - headerCount).type == 1011)
            {
                // 1011 shares view type 5 with type 5 itself, so both build and bind through the
                // blank-mode NewFeedsArticleViewHolder.
                return 5; //文章样式
            }else if (contentInfos.get(position - headerCount).type == 6)
            {
                return 6; //行间距
            }else if (contentInfos.get(position - headerCount).type == 1028)
            {
                return 7; //小图专区
            }else if (contentInfos.get(position - headerCount).type == 1026)
            {
                return 8; //两个一行
            }else if (contentInfos.get(position - headerCount).type == 1205)
            {
                return 9; //头部bar
            }else if (contentInfos.get(position - headerCount).type == 1031)
            {
                return 1031;
            }else if (contentInfos.get(position - headerCount).type == 1029)
            {
                return 1029;
            }else if (contentInfos.get(position - headerCount).type == 1030)
            {
                return 1030;
            }else if (contentInfos.get(position - headerCount).type == 0) {
                return 0; //笔记

            } else if (contentInfos.get(position - headerCount).type == 5) {
                return 5;
            } else if (contentInfos.get(position - headerCount).type == 2) {
                return 2; //大图专区

            } else if (contentInfos.get(position - headerCount).type == 1) {
                return 1; //小图专区

            }else if (contentInfos.get(position - headerCount).type == 20) {
                return 20;
            } else {
                // Any type not listed above becomes 50; 1027 is also logged before falling back to
                // 50.
                ContentInfo contentInfo = contentInfos.get(position - headerCount);
                if (contentInfo.type == 1027) {
                    AppLogger.log("getItemViewType", "getItemViewType --- " + contentInfo.type);
                }
                return  50;
            }

        }else{
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // adapter positions include the header rows
        if (holder instanceof MallGoodsListNewViewHolder)
        {
            // position_new is the content index; bindGoods receives the item's wiki_info rather
            // than the whole ContentInfo.
            int position_new = position - headerCount;

            ((MallGoodsListNewViewHolder)holder).bindGoods(contentInfos.get(position_new).wiki_info, position_new);

        }else if (holder instanceof MallWebSmallViewHolder)
        {
            int position_new = position - headerCount;
            ((MallWebSmallViewHolder)holder).bindData(contentInfos.get(position_new), position_new);

        }else if (holder instanceof MallWebBiglViewHolder)
        {
            int position_new = position - headerCount;
            ((MallWebBiglViewHolder)holder).bindData(contentInfos.get(position_new));

        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).bindText("暂无更多推荐商品~");
        } else if (holder instanceof MallDetailBannerViewHolder)
        {
            ((MallDetailBannerViewHolder)holder).bindSlidesAndTabs(banner);

        }else if (holder instanceof MallBannerViewHolder)
        {
            int position_new = position - headerCount;

            ((MallBannerViewHolder)holder).bindBanner(contentInfos.get(position_new).mall_banner_list);

        }
        else if (holder instanceof MallActivityViewHolder) {
            int position_new = position - headerCount;

            ((MallActivityViewHolder) holder).bindActivities(contentInfos.get(position_new).mall_activity_list);
        }else if (holder instanceof MallLinViewHolder) {

            int position_new = position - headerCount;
            // Type 1026 binds mall_two_oneline two per row; any other type that reaches this
            // holder binds mall_recommend_list three per row.
            if (contentInfos.get(position_new).type == 1026)
            {
                ((MallLinViewHolder) holder).setTwoPerRow(contentInfos.get(position_new).mall_two_oneline);

            }else{
                ((MallLinViewHolder) holder).setThreePerRow(contentInfos.get(position_new).mall_recommend_list);

            }
        }else if (holder instanceof MallDetailHeadViewHolder)
        {
            int position_new = position - headerCount;
            ((MallDetailHeadViewHolder)holder).setData(contentInfos.get(position_new).flash_sale_module);

        }else if (holder instanceof MallSellGoodsViewHolder)
        {
            int position_new = position - headerCount;
            ((MallSellGoodsViewHolder) holder).bindData(contentInfos.get(position_new));
        } else if (holder instanceof NewFeedsNoteViewHolder) {
            int position_new = position - headerCount;
            View itemView = holder.itemView;
            // Top padding is set in both branches because holders are recycled, and a reused
            // holder would otherwise keep its previous row's padding. The first content row gets
            // 0dp and every later row 15dp; left, right and bottom padding are kept.
            if (position_new == 0) {
                itemView.setPadding(itemView.getPaddingLeft(), DensityUtil.dp2px(itemView
                                .getContext(), 0), itemView
                        .getPaddingRight(), itemView.getPaddingBottom());
            } else {
                itemView.setPadding(itemView.getPaddingLeft(), DensityUtil.dp2px(itemView
                                .getContext(), 15), itemView
                        .getPaddingRight(), itemView.getPaddingBottom());
            }
            ((NewFeedsNoteViewHolder) holder).bindNote(contentInfos.get(position_new));
        } else if (holder instanceof NewFeedsArticleViewHolder) {
            NewFeedsArticleViewHolder newFeedsArticleViewHolder = (NewFeedsArticleViewHolder) holder;
            // showType was fixed when the holder was created, so a blank-mode holder keeps binding
            // as blank. Any value other than article or blank goes to bindSpecial.
            if ("article".equals(newFeedsArticleViewHolder.showType)) {
                newFeedsArticleViewHolder.bindArticle(contentInfos.get(position - headerCount), position - headerCount
                );
            } else if ("blank".equals(newFeedsArticleViewHolder.showType)) {
                newFeedsArticleViewHolder.bindBlank(contentInfos.get(position - headerCount), position - headerCount
                );
            } else {
                //专题样式
                newFeedsArticleViewHolder.bindSpecial(contentInfos.get(position - headerCount), position - headerCount
                );
            }

        }
    }

    @Override
    public int getContentItemCount()
    {
        // Counting also sets bottomCount to 1 when the list has items and 0 when it is empty, so
        // bottomCount tracks emptiness each time the count is read.
        if (contentInfos.size()>0)
        {
            bottomCount = 1;
        }else{
            bottomCount = 0;
        }


        return contentInfos.size();
    }

    /**
     * position is a content index, not an adapter position, and headerCount is added for every
     * notification. A null info removes the row; otherwise the item is replaced in place.
     */
    public void updateItem(ContentInfo info, int position) {
        if (info == null) {
            contentInfos.remove(position);
            notifyItemRemoved(headerCount+position);
            // Rebinds the rows after the removed one, because holders bound with an index
            // (bindData, bindArticle and others take position_new) need the shifted value.
            // Example: with headerCount 1 and five items, removing position 2 notifies a removal
            // at 3; the size is then 4, giving a change range that starts at 3 with length 2.
            notifyItemRangeChanged(position+headerCount, contentInfos.size() - position);
        } else {
            contentInfos.set(position, info);
            notifyItemChanged(position+headerCount);
        }
    }
}
