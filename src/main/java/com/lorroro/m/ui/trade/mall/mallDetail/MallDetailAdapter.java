/*
 * Turns a list of ContentInfo mall items, an optional banner header and a bottom row into
 * RecyclerView rows. getItemViewType maps each item's numeric type to a view type,
 * onCreateContentViewHolder picks a holder class from that view type, and onBindViewHolder binds
 * by holder class, using position minus headerCount as the list index. setBanner and
 * getContentItemCount set the base adapter's headerCount and footerCount, and every index
 * conversion depends on them. Clicks go to listeners handed in through the constructor, and
 * updateItem edits the shared list and sends the matching change notifications.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.MallBanner;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallActivityBinding;
import com.lorroro.m.databinding.AdapterMallBannerBinding;
import com.lorroro.m.databinding.AdapterMallSingerBannerBinding;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallActivityViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallBannerViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallDefaultLineViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallDetailBannerViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallDetailHeadViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallLinViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallSellGoodsViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallWebBiglViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallWebSmallViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsArticleViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallDetailAdapter extends BaseMultipleItemAdapter {
    /**
     * View types used by onCreateContentViewHolder; getItemViewType also returns raw numbers that
     * coincide with them, so a content type such as 5 goes to whichever branch tests that number
     * first.
     */
    public static final int TYPE_WEB_SMALL = 1;
    public static final int TYPE_WEB_BIG = 2;
    public static final int TYPE_GOODS_LIST = 10;
    public static final int TYPE_ACTIVITY = 3;
    public static final int TYPE_SINGER_BANNER = 4;
    public static final int TYPE_ARTICLE = 5;
    public static final int TYPE_LINE = 6;
    public static final int TYPE_WEB_SMALL_ALT = 7;
    public static final int TYPE_LIN = 8;
    public static final int TYPE_HEAD = 9;
    public static final int TYPE_FEED_BANNER = 40;
    public static final int TYPE_DEFAULT = 50;

    /**
     * Holds the list passed to the constructor rather than a copy; updateItem edits it in place,
     * and each content row reaches it by subtracting headerCount from its adapter position.
     */
    public ArrayList<ContentInfo> contentList;
    public MallBanner banner;

    /**
     * View type of the banner header: setBanner registers it and onCreateHeaderViewHolder matches
     * it.
     */
    public int bannerPosition = 0;
    /**
     * Passed to note holders; the constructor always overwrites this default, even with null.
     */
    private String tabName = "goodsTab";

    /**
     * Listeners are stored as given, null included, and handed to the view holders when they are
     * created.
     */
    View.OnClickListener onGoodsClickListener;
    View.OnClickListener onWebClickListener;
    View.OnClickListener onHeadClickListener;
    View.OnClickListener onBannerClickListener;
    View.OnClickListener onBannerItemClickListener;
    View.OnClickListener onActivityClickListener;
    View.OnClickListener onBannerListClickListener;
    View.OnClickListener onLinClickListener;
    View.OnClickListener onSellGoodsClickListener;
    View.OnClickListener onGoodsItemClickListener;

    private View.OnClickListener onNoteClickListener;
    private View.OnClickListener onArticleClickListener;
    private View.OnClickListener onNoteLikeListener;
    private View.OnClickListener onTagClickListener;
    private View.OnClickListener onNoteShareListener;
    private View.OnClickListener onNoteCommentListener;
    private View.OnClickListener onNoteUserClickListener;
    private View.OnClickListener onNoteFollowListener;
    private View.OnClickListener onNoteMoreListener;
    private View.OnClickListener onNoteTagListener;
    private View.OnClickListener onNotePhotoListener;
    private View.OnClickListener onNoteReplyListener;
    private View.OnClickListener onNoteDeleteListener;
    private View.OnClickListener onArticleMoreListener;

    public MallDetailAdapter(Context context,
                             ArrayList<ContentInfo> contentList,
                             View.OnClickListener onGoodsClickListener,
                             View.OnClickListener onWebClickListener,
                             View.OnClickListener onHeadClickListener,
                             View.OnClickListener onBannerClickListener,
                             View.OnClickListener onBannerItemClickListener,
                             View.OnClickListener onActivityClickListener,
                             View.OnClickListener onBannerListClickListener,
                             View.OnClickListener onLinClickListener,
                             View.OnClickListener onSellGoodsClickListener,
                             View.OnClickListener onGoodsItemClickListener,
                             View.OnClickListener onNoteClickListener,
                             View.OnClickListener onArticleClickListener,
                             View.OnClickListener onTagClickListener,
                             View.OnClickListener onNoteLikeListener,
                             View.OnClickListener onNoteShareListener,
                             View.OnClickListener onNoteCommentListener,
                             View.OnClickListener onNoteUserClickListener,
                             OnLikePhotoListener likePhotoListener,
                             View.OnClickListener onNoteFollowListener,
                             View.OnClickListener onNoteMoreListener,
                             View.OnClickListener onNoteTagListener,
                             View.OnClickListener onNotePhotoListener,
                             View.OnClickListener onNoteDiscussListener,
                             View.OnClickListener onNoteReplyListener,
                             View.OnClickListener onNoteDeleteListener,
                             View.OnClickListener onArticleMoreListener,
                             String tabName) {
        // headerCount starts at 0, so content positions equal list indexes until setBanner adds a
        // banner.
        super(context);
        headerCount = 0;
        this.contentList = contentList;
        this.onGoodsClickListener = onGoodsClickListener;
        this.onWebClickListener = onWebClickListener;
        this.onHeadClickListener = onHeadClickListener;
        this.onBannerClickListener = onBannerClickListener;
        this.onBannerItemClickListener = onBannerItemClickListener;
        this.onActivityClickListener = onActivityClickListener;
        this.onBannerListClickListener = onBannerListClickListener;
        this.onLinClickListener = onLinClickListener;
        this.onSellGoodsClickListener = onSellGoodsClickListener;
        this.onGoodsItemClickListener = onGoodsItemClickListener;
        this.onNoteClickListener = onNoteClickListener;
        this.onArticleClickListener = onArticleClickListener;
        this.onNoteLikeListener = onNoteLikeListener;
        this.onTagClickListener = onTagClickListener;
        this.onNoteShareListener = onNoteShareListener;
        this.onNoteCommentListener = onNoteCommentListener;
        this.onNoteUserClickListener = onNoteUserClickListener;
        this.onNoteFollowListener = onNoteFollowListener;
        this.onNoteMoreListener = onNoteMoreListener;
        this.onNoteTagListener = onNoteTagListener;
        this.onNotePhotoListener = onNotePhotoListener;
        this.onNoteReplyListener = onNoteReplyListener;
        this.onNoteDeleteListener = onNoteDeleteListener;
        this.onArticleMoreListener = onArticleMoreListener;
        this.tabName = tabName;
    }

    // A non-null banner takes up one header slot
    public void setBanner(MallBanner banner) {
        // Resetting first means a null banner after a non-null one drops the header slot; each
        // non-null call adds bannerPosition to headerViewTypes again.
        headerCount = 0;
        this.banner = banner;
        if (banner != null) {
            headerCount = 1;
            headerViewTypes.add(bannerPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        // Every bottom row uses the same end-of-list holder, whatever its view type.
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Checks run top to bottom and the first match wins; for example, a 1008 item with
        // is_large_special 1 gets type 2 and hits TYPE_WEB_BIG, while a 1011 item gets 5 and hits
        // the viewType == 5 feed branch before the TYPE_ARTICLE check.
        if (viewType == 10)
            return new MallGoodsListNewViewHolder(inflater.inflate(R.layout.adapter_wiki_detail, parent, false),
                    0, onGoodsClickListener, onGoodsItemClickListener);
        else if (viewType == TYPE_WEB_SMALL)
            return MallWebSmallViewHolder.create(parent, onWebClickListener);
        else if (viewType == TYPE_WEB_BIG)
            return new MallWebBiglViewHolder(inflater.inflate(R.layout.adapter_mall_web_big, parent, false), onWebClickListener);
        else if (viewType == TYPE_ACTIVITY)
            return new MallActivityViewHolder(AdapterMallActivityBinding.inflate(inflater, parent, false), onActivityClickListener);
        else if (viewType == TYPE_LINE) {
            return new MallDefaultLineViewHolder(inflater.inflate(R.layout.adapter_mall_line, parent, false));
        } else if (viewType == TYPE_WEB_SMALL_ALT) {
            // Type 1028 items come here; this inflates adapter_mall_web_small directly instead of
            // using the factory above, and both bind through bindSpecialOrBanner.
            return new MallWebSmallViewHolder(inflater.inflate(R.layout.adapter_mall_web_small, parent, false), onWebClickListener);
        } else if (viewType == TYPE_HEAD) {
            // Type 1205 items map here and are later bound to their flash_sale_module.
            return new MallDetailHeadViewHolder(inflater.inflate(R.layout.adapter_mall_header, parent, false), onHeadClickListener);
        } else if (viewType == 1031 || viewType == 1029) {
            // The holder receives the view type itself, which getItemViewType leaves equal to the
            // item's content type 1029, 1030 or 1031.
            return new MallSellGoodsViewHolder(inflater.inflate(R.layout.adapter_mall_sell_goods, parent, false), viewType, onSellGoodsClickListener);
        } else if (viewType == 1030) {
            return new MallSellGoodsViewHolder(inflater.inflate(R.layout.adapter_mall_sell_goods, parent, false), viewType, onSellGoodsClickListener);
        } else if (viewType == 0) {
            // Type 0 items render as feed notes, with the caller's tabName passed to the holder.
            return new NewFeedsNoteViewHolder(inflater.inflate(R.layout.item_feed_note, parent, false),
                    onNoteClickListener, onArticleClickListener, onTagClickListener,
                    onNoteLikeListener, onNoteShareListener, onNoteCommentListener,
                    null, onNoteUserClickListener, null, null,
                    onNoteTagListener, onNotePhotoListener, onNoteReplyListener,
                    null, onNoteDeleteListener, null, 3, null, tabName);
        } else if (viewType == 5) {
            // The string argument becomes the holder's tag, which onBindViewHolder reads to pick
            // the bind method: blank here, article for type 1 and guide for type 2.
            return new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_feed_article_new, parent, false),
                    onArticleClickListener, onNoteClickListener, onArticleMoreListener,
                    null, onTagClickListener, onNoteCommentListener, onNoteLikeListener,
                    onNoteShareListener, onNoteMoreListener, null, onNoteReplyListener, "blank", 3);
        } else if (viewType == 1) {
            return new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_feed_article_new, parent, false),
                    onArticleClickListener, onNoteClickListener, onArticleMoreListener,
                    null, onTagClickListener, onNoteCommentListener, onNoteLikeListener,
                    onNoteShareListener, onNoteMoreListener, null, onNoteReplyListener, "article", 3);
        } else if (viewType == 2) {
            return new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_feed_article_new, parent, false),
                    onArticleClickListener, onNoteClickListener, onArticleMoreListener,
                    null, onTagClickListener, onNoteCommentListener, onNoteLikeListener,
                    onNoteShareListener, onNoteMoreListener, null, onNoteReplyListener, viewType == 2 ? "guide" : "spacial_item", 3);
        } else if (viewType == TYPE_SINGER_BANNER)
            return new MallBannerViewHolder(AdapterMallSingerBannerBinding.inflate(inflater, parent, false), onBannerListClickListener);
        else if (viewType == TYPE_LIN)
            return new MallLinViewHolder(inflater.inflate(R.layout.adapter_mall_lin, parent, false), onLinClickListener);
        else if (viewType == TYPE_ARTICLE) {
            return new MallLinViewHolder(inflater.inflate(R.layout.adapter_mall_lin, parent, false), onLinClickListener);
        } else {
            // Any type without a branch, including 20 and TYPE_DEFAULT, gets a plain line holder,
            // so no content row is left without a view.
            return MallDefaultLineViewHolder.create(parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Only the banner type has a header holder; any other header type returns null.
        if (viewType == bannerPosition) {
            return new MallDetailBannerViewHolder(AdapterMallBannerBinding.inflate(inflater, parent, false), onBannerClickListener, onBannerItemClickListener);
        } else {
            return null;
        }
    }

    @Override
    public int getContentItemCount() {
        // Side effect: the footer row exists only when there is content, so an empty list yields
        // no content and no bottom row.
        footerCount = contentList.size() > 0 ? 1 : 0;
        return contentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);

        // 9799 marks a content item; headers and bottom keep the base type
        if (viewType == 9799) {
            // position - headerCount turns the adapter position into a list index: with a banner,
            // position 1 reads contentList[0].
            if (contentList.get(position - headerCount).type == 1007) {
                return 10;
            } else if (contentList.get(position - headerCount).type == 1008) {
                // special_info is read without a null check, so every 1008 item must carry it;
                // is_large_special 1 selects the big layout and any other value the small one.
                if (contentList.get(position - headerCount).special_info.is_large_special == 1) {
                    return 2;
                } else {
                    return 1;
                }
            } else if (contentList.get(position - headerCount).type == 1009) {
                return 3;
            } else if (contentList.get(position - headerCount).type == 1011) {
                return 5;
            } else if (contentList.get(position - headerCount).type == 6) {
                return 6;
            } else if (contentList.get(position - headerCount).type == 1028) {
                return 7;
            } else if (contentList.get(position - headerCount).type == 1026) {
                return 8;
            } else if (contentList.get(position - headerCount).type == 1205) {
                return 9;
            } else if (contentList.get(position - headerCount).type == 1031) {
                // Sell-goods types are returned unchanged, so onCreateContentViewHolder can pass
                // the exact type to the holder.
                return 1031;
            } else if (contentList.get(position - headerCount).type == 1029) {
                return 1029;
            } else if (contentList.get(position - headerCount).type == 1030) {
                return 1030;
            } else if (contentList.get(position - headerCount).type == 0) {
                return 0;
            } else if (contentList.get(position - headerCount).type == 5) {
                return 5;
            } else if (contentList.get(position - headerCount).type == 2) {
                return 2;
            } else if (contentList.get(position - headerCount).type == 1) {
                return 1;
            } else if (contentList.get(position - headerCount).type == 20
            ) {
                return 20;
            } else {
                // Type 1027 is not mapped; it is logged and, like every other unlisted type, falls
                // back to TYPE_DEFAULT.
                ContentInfo item = contentList.get(position - headerCount);
                if (item.type == 1027) {
                    LogUtils.info("getItemViewType", "getItemViewType --- " + item.type);
                }
                return TYPE_DEFAULT;
            }
        } else {
            return viewType;
        }
    }

    /**
     * Returns the live list, so a caller that edits it must also send the matching notify calls.
     */
    public List<ContentInfo> getContentList() {
        return contentList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding goes by holder class rather than view type, so one holder class serving several
        // types must sort them out itself, as MallLinViewHolder and NewFeedsArticleViewHolder do
        // below.
        if (holder instanceof MallGoodsListNewViewHolder) {
            ((MallGoodsListNewViewHolder) holder).bindGoods(contentList.get(position - headerCount).wiki_info,
                    position - headerCount);
        } else if (holder instanceof MallWebSmallViewHolder) {
            ((MallWebSmallViewHolder) holder).bindSpecialOrBanner(contentList.get(position - headerCount), position - headerCount);
        } else if (holder instanceof MallWebBiglViewHolder) {
            ((MallWebBiglViewHolder) holder).bindSpecial(contentList.get(position - headerCount));
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).normalTimeText.setText("暂无更多推荐商品~");
        } else if (holder instanceof MallDetailBannerViewHolder) {
            ((MallDetailBannerViewHolder) holder).bindData(banner);
        } else if (holder instanceof MallBannerViewHolder) {
            ((MallBannerViewHolder) holder).bindData(contentList.get(position - headerCount).mall_banner_list);
        } else if (holder instanceof MallActivityViewHolder) {
            ((MallActivityViewHolder) holder).bindData(contentList.get(position - headerCount).mall_activity_list);
        } else if (holder instanceof MallLinViewHolder) {
            // 1026 items bind their two-per-line banners; any other item reaching this holder
            // binds its recommendation list.
            if (contentList.get(position - headerCount).type == 1026)
                ((MallLinViewHolder) holder).bindBipartiteBanners(contentList.get(position - headerCount).mall_two_oneline);
            else {
                ((MallLinViewHolder) holder).bindRecommendBanners(contentList.get(position - headerCount).mall_recommend_list);
            }
        } else if (holder instanceof MallDetailHeadViewHolder) {
            ((MallDetailHeadViewHolder) holder).bindData(contentList.get(position - headerCount).flash_sale_module);
        } else if (holder instanceof MallSellGoodsViewHolder) {
            ((MallSellGoodsViewHolder) holder).bindContent(contentList.get(position - headerCount));
        } else if (holder instanceof NewFeedsNoteViewHolder) {
            View v = holder.itemView;
            // Holders are recycled, so both branches set the top padding explicitly; otherwise a
            // holder moved away from the first row would keep 0dp. The first content item gets
            // 0dp, each later one 15dp, with left, right and bottom padding unchanged.
            if (position - headerCount == 0) {
                v.setPadding(v.getPaddingLeft(), DisplayUtils.dip2px(v.getContext(), 0),
                        v.getPaddingRight(), v.getPaddingBottom());
            } else {
                v.setPadding(v.getPaddingLeft(), DisplayUtils.dip2px(v.getContext(), 15),
                        v.getPaddingRight(), v.getPaddingBottom());
            }
            ((NewFeedsNoteViewHolder) holder).bind(contentList.get(position - headerCount), position - headerCount);
        } else if (holder instanceof NewFeedsArticleViewHolder) {
            NewFeedsArticleViewHolder vh = (NewFeedsArticleViewHolder) holder;
            // The holder's tag was fixed when it was created from its view type.
            String type = vh.tag;
            if ("article".equals(type)) {
                vh.bindArticleAt(contentList.get(position - headerCount), position - headerCount);
            } else if ("blank".equals(type)) {//下面留白
                vh.bindBlankAt(contentList.get(position - headerCount), position - headerCount);
            } else {
                vh.bindGuideAt(contentList.get(position - headerCount), position - headerCount);
            }
        }
    }

    // A null item removes the entry at the position, otherwise replaces it
    public void updateItem(ContentInfo item, int position) {
        if (item == null) {
            this.contentList.remove(position);
            // Rows after the removed one move up by one, so the range change rebinds them with
            // their new indexes; with headerCount 1 and five items, removing position 2 leaves
            // four, notifies removal at 3 and a change of 2 rows starting at 3.
            notifyItemRemoved(headerCount + position);
            notifyItemRangeChanged(headerCount + position, this
                    .contentList.size() - position);
        } else {
            // A replacement keeps the list length, so only this one row needs rebinding.
            this.contentList.set(position, item);
            notifyItemChanged(headerCount + position);
        }
    }
}
