/*
 * Drives a RecyclerView that mixes many feed card types, built on BaseMultipleItemAdapter.
 * getItemViewType turns each data row into its ContentInfo.type, and onCreateDataViewHolder maps
 * that type to a holder class, wiring in the listeners given to the constructor. onBindViewHolder
 * dispatches on the holder's class and binds the feed at position minus headerCount. A footer row
 * is added whenever there is at least one feed. removeFeed edits the shared list in place and
 * sends matching range notifications, while payload binds refresh only part of the image, note and
 * article cards.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.Statistical;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemFeedPhotoNewBinding;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.FeedRecommendBannerViewHolder;
import com.lorroro.m.ui.viewHolder.FeedRecommendTagViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendTopicFeedViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsArticleViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsBannerViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsImageViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsMockViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsScrollViewHolder;

import java.util.List;

public class FlipImageAdapter extends BaseMultipleItemAdapter {

    /**
     * Held by reference, not copied, so removeFeed also shrinks the caller's list. getDataCount
     * treats a null list as empty.
     */
    private List<ContentInfo> feedsList;

    private View.OnClickListener userClickListener;
    private View.OnClickListener addAttentionClickListener;
    private View.OnClickListener likeClickListener;
    private View.OnClickListener collectToIdeaBookClickListener;
    private View.OnClickListener openCommentDetailClickListener;
    private View.OnClickListener doCommentClickListener;
    private View.OnClickListener shareClickListener;

    private View.OnClickListener openPhotoDetailClickListener;
    private View.OnClickListener openArticleDetailClickListener;
    private View.OnClickListener openTalkDetailClickListener;
    private View.OnClickListener openTagSearchClickListener;

    private OnLikePhotoListener onLikePhotoListener;
    private View.OnClickListener onCheckWikiListener;
    private View.OnClickListener onStoreClickListener;
    private View.OnClickListener seeMoreTextListener, openMiddlePageListener;
    private View.OnClickListener openAnswerDetailClickListener;
    private View.OnClickListener tagSwitchListener;
    private View.OnClickListener onMoreClickListener;
    private View.OnClickListener goodsClickListener;
    private View.OnClickListener openMockLinkListener;
    private View.OnClickListener guessLikeListener;

    /**
     * True only when exPosition equals "tag_recommend". It makes holders get 3 as their last size
     * argument instead of their usual value.
     */
    private boolean isRecommendTag;

    /**
     * Fixed at 4 by the constructor; passed to image, note and article holders unless
     * isRecommendTag is set.
     */
    private int spanCount;

    /**
     * For view type 0, a value of 0 selects the image card and any other value the note card. The
     * constructor sets it to 0, and nothing in this class changes it.
     */
    private int displayStyle;
    /**
     * Handed to image, note and mock holders; type 20 builds its own instead.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    private String fromPage;

    /**
     * Only stores the arguments. exPosition is read once to set isRecommendTag and is not kept,
     * and context goes to the base adapter.
     */
    public FlipImageAdapter(Context context, List<ContentInfo> data,
                              View.OnClickListener userClickListener,
                              View.OnClickListener addAttentionClickListener,
                              View.OnClickListener likeClickListener,
                              View.OnClickListener collectToIdeaBookClickListener,
                              View.OnClickListener openCommentDetailClickListener,
                              View.OnClickListener doCommentClickListener,
                              View.OnClickListener shareClickListener,
                              View.OnClickListener openPhotoDetailClickListener,
                              View.OnClickListener openArticleDetailClickListener,
                              View.OnClickListener openTalkDetailClickListener,
                              View.OnClickListener openTagSearchClickListener,
                              View.OnClickListener seeMoreTextListener,
                              View.OnClickListener openMiddlePageListener,
                              View.OnClickListener tagSwitchListener,
                              OnLikePhotoListener onLikePhotoListener,
                              View.OnClickListener onMoreClickListener,
                              View.OnClickListener openAnswerDetailClickListener,
                              View.OnClickListener goodsClickListener,
                              View.OnClickListener openMockLinkListener,
                              View.OnClickListener guessLikeListener,
                              View.OnClickListener onCheckWikiListener,
                              View.OnClickListener onStoreClickListener,
                              String exPosition,
                              FromAnalysisInfo fromAnalysisInfo,
                              String fromPage) {
        super(context);
        this.feedsList = data;
        this.userClickListener = userClickListener;
        this.addAttentionClickListener = addAttentionClickListener;
        this.likeClickListener = likeClickListener;
        this.collectToIdeaBookClickListener = collectToIdeaBookClickListener;
        this.openCommentDetailClickListener = openCommentDetailClickListener;
        this.doCommentClickListener = doCommentClickListener;
        this.shareClickListener = shareClickListener;
        this.openPhotoDetailClickListener = openPhotoDetailClickListener;
        this.openArticleDetailClickListener = openArticleDetailClickListener;
        this.openTalkDetailClickListener = openTalkDetailClickListener;
        this.openTagSearchClickListener = openTagSearchClickListener;
        this.onLikePhotoListener = onLikePhotoListener;
        this.onCheckWikiListener = onCheckWikiListener;
        this.onStoreClickListener = onStoreClickListener;
        this.seeMoreTextListener = seeMoreTextListener;
        this.openMiddlePageListener = openMiddlePageListener;
        this.openAnswerDetailClickListener = openAnswerDetailClickListener;
        this.tagSwitchListener = tagSwitchListener;
        this.onMoreClickListener = onMoreClickListener;
        this.goodsClickListener = goodsClickListener;
        this.openMockLinkListener = openMockLinkListener;
        this.guessLikeListener = guessLikeListener;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.fromPage = fromPage;
        this.spanCount = 4;
        this.isRecommendTag = TextUtils.equals("tag_recommend" ,exPosition);
        displayStyle = 0;
    }

    @Override
    public int getItemCount() {
        if (getDataCount() > 0) {
            // footerCount is recomputed on every call, so the footer appears with the first feed
            // and disappears with the last. With headerCount 0 and 5 feeds the count is 6; with no
            // feeds it is 0.
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return headerCount + getDataCount() + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 9799: view type the base adapter reports for data rows
        if (super.getItemViewType(position) == 9799) {
            // Data rows report the feed's own type, so ContentInfo.type is what reaches
            // onCreateDataViewHolder. Subtracting headerCount turns the adapter position into a
            // list index.
            return feedsList.get(position - headerCount).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getDataCount() {
        // A null list counts as zero rows, which also drops the footer.
        return feedsList == null ? 0 : feedsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Without payloads this is a full bind. With payloads only the partial updates below run,
        // and holder types not listed keep their current content.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof NewFeedsImageViewHolder) {
                NewFeedsImageViewHolder viewHolder = (NewFeedsImageViewHolder) holder;
                // Image cards redo their refreshable part from the current feed at that index.
                viewHolder.refresh(feedsList.get(position - headerCount));
            }
            if (holder instanceof NewFeedsNoteViewHolder) {
                NewFeedsNoteViewHolder viewHolder = (NewFeedsNoteViewHolder) holder;
                viewHolder.bindPartial(feedsList.get(position - headerCount));
            } else if (holder instanceof NewFeedsArticleViewHolder){
                NewFeedsArticleViewHolder viewHolder = (NewFeedsArticleViewHolder) holder;
                // The tag given at creation (article, blank or guide) picks which partial refresh
                // runs; any tag other than article or blank takes the guide path.
                String tag = viewHolder.tag;
                if ("article".equals(tag)) {
                    viewHolder.initArticleReactive(feedsList.get(position - headerCount));
                } else if ("blank".equals(tag)) {
                    viewHolder.initBlankReactive(feedsList.get(position - headerCount));
                } else {
                    viewHolder.initGuideReactive(feedsList.get(position - headerCount));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        // No header holders are built by this adapter.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        // Every footer row is a BottomViewHolder, which onBindViewHolder leaves unbound.
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewtype) {
        // The last numeric argument is 3 when isRecommendTag is set. Otherwise it is spanCount (4)
        // for image, note and article cards, 1 for mock cards and 7 for the scroll card; type 1
        // outside the tag page, for example, gets 4.
        switch (viewtype) {
            case 0: {
                // Both branches get the same listeners, except that the note card takes no
                // like-photo, tag-search or tag-switch listener.
                if (displayStyle == 0) {
                    NewFeedsImageViewHolder holder = new NewFeedsImageViewHolder(ItemFeedPhotoNewBinding.inflate(inflater), userClickListener, addAttentionClickListener,
                            collectToIdeaBookClickListener, likeClickListener, shareClickListener,
                            openCommentDetailClickListener, doCommentClickListener, openPhotoDetailClickListener,
                            onLikePhotoListener, openTagSearchClickListener, guessLikeListener, null,
                            seeMoreTextListener, openMiddlePageListener, tagSwitchListener, onMoreClickListener,
                            null, onCheckWikiListener, onStoreClickListener, isRecommendTag ? 3 : spanCount, fromAnalysisInfo, fromPage);

                    return holder;
                } else {
                    NewFeedsNoteViewHolder holder = new NewFeedsNoteViewHolder(inflater.inflate(R.layout.item_feed_note, parent, false), userClickListener, addAttentionClickListener,
                            collectToIdeaBookClickListener, likeClickListener, shareClickListener,
                            openCommentDetailClickListener, doCommentClickListener, openPhotoDetailClickListener, guessLikeListener, null,
                            seeMoreTextListener, openMiddlePageListener, onMoreClickListener,
                            null, onCheckWikiListener, onStoreClickListener, isRecommendTag ? 3 : spanCount, fromAnalysisInfo, fromPage);

                    return holder;
                }
            }
            case 1: {
                // Types 1, 5 and 2 build the same holder on the same layout, and only the tag
                // string differs; bind and payload refresh branch on that tag.
                NewFeedsArticleViewHolder holder = new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_feed_article_new, parent, false), addAttentionClickListener, userClickListener, openArticleDetailClickListener, doCommentClickListener, collectToIdeaBookClickListener, openCommentDetailClickListener, likeClickListener, shareClickListener, guessLikeListener, null, onMoreClickListener, "article", isRecommendTag ? 3 : spanCount);
                return holder;
            }
            case 5: {
                NewFeedsArticleViewHolder holder = new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_feed_article_new, parent, false), addAttentionClickListener, userClickListener, openArticleDetailClickListener, doCommentClickListener, collectToIdeaBookClickListener, openCommentDetailClickListener, likeClickListener, shareClickListener, guessLikeListener, null, onMoreClickListener, "blank", isRecommendTag ? 3 : spanCount);
                return holder;
            }
            case 2: {
                NewFeedsArticleViewHolder holder = new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_feed_article_new, parent, false), addAttentionClickListener, userClickListener, openArticleDetailClickListener, doCommentClickListener, collectToIdeaBookClickListener, openCommentDetailClickListener, likeClickListener, shareClickListener, guessLikeListener, null, onMoreClickListener, "guide", isRecommendTag ? 3 : spanCount);
                return holder;
            }
            case 8: {
                NewFeedsMockViewHolder holder = new NewFeedsMockViewHolder(inflater.inflate(R.layout.item_feed_mock_new, parent, false), userClickListener, likeClickListener, openCommentDetailClickListener, openMockLinkListener, addAttentionClickListener, null,fromAnalysisInfo, isRecommendTag ? 3 : 1,"");
                return holder;
            }
            case 5000: {
                NewFeedsScrollViewHolder holder = new NewFeedsScrollViewHolder(inflater.inflate(R.layout.item_rolling_lantern_feed, parent, false), viewtype, isRecommendTag ? 3 : 7);
                return holder;
            }
            case 1000:
                return new NewFeedsBannerViewHolder(inflater.inflate(R.layout.item_feed_banner_view, parent, false));
            case 63:
                // Topic cards get only the talk-detail listener.
                return RecommendTopicFeedViewHolder.create(parent, openTalkDetailClickListener);
            case 20:
                // This local shadows the field, so type 20 banner cards report the fixed click
                // type and source set here rather than the adapter's own.
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.clickType = "Card_list_Banner";
                fromAnalysisInfo.act_from = "CardListBanner";
                return new FeedRecommendBannerViewHolder(inflater.inflate(R.layout.item_feed_recommend_banner, parent, false), fromAnalysisInfo, viewtype, null, openArticleDetailClickListener);
            case 1004:
                // Each tag card holder gets its own new Statistical.
                return new FeedRecommendTagViewHolder(inflater.inflate(R.layout.item_feed_recommend_tag, parent, false), new Statistical());
            default:
                // Any type not handled above gets a placeholder row whose title is shrunk and
                // hidden, so unknown feed types show no content.
                return new ContentViewHolder(inflater.inflate(R.layout.adapter_goods_titles, parent, false));
        }
    }

    public ContentInfo removeFeed(int position) {
        // position is a data index, not an adapter position, and the notifications add headerCount
        // to it. With headerCount 0, position 3 removes adapter row 3. An out-of-range position
        // throws from List.remove. Removing the last feed also removes the footer that follows it.
        ContentInfo removeFeed = feedsList.remove(position);
        // With headerCount 0 and a single feed, removing index 0 reports rows 0 and 1 as removed,
        // the feed and the footer, which matches getItemCount dropping from 2 to 0.
        notifyItemRangeRemoved(headerCount + position, feedsList.isEmpty() ? 2 : 1);
        // Rows after the removed one shift up and must rebind with their new data index. With 10
        // feeds, removing index 3 leaves 9 and marks the 6 rows from index 3 as changed.
        notifyItemRangeChanged(position + headerCount, feedsList.size() - position);
        return removeFeed;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        final int dataPosition = position - headerCount;
        // Every row first gets a 15dp top padding, and the banner branch below then overrides it
        // with 0, so this reset must come before the type checks.
        itemView.setPadding(itemView.getPaddingLeft(), DisplayUtils.dipToPx(itemView.getContext(), 15.0F), itemView.getPaddingRight(), itemView.getPaddingBottom());
        // Placeholder rows have no feed to bind and are only hidden.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).hide(position);
        } else if (holder instanceof NewFeedsImageViewHolder) {
            ((NewFeedsImageViewHolder) holder).bind(feedsList.get(dataPosition), dataPosition);
        } else if (holder instanceof NewFeedsNoteViewHolder) {
            ((NewFeedsNoteViewHolder) holder).bind(feedsList.get(dataPosition), dataPosition);
        } else if (holder instanceof NewFeedsArticleViewHolder) {
            NewFeedsArticleViewHolder viewHolder = (NewFeedsArticleViewHolder) holder;
            // Same tag dispatch as the payload path, but using the full bind methods and passing
            // the data index.
            String tag = viewHolder.tag;
            if ("article".equals(tag)) {
                viewHolder.bindArticleAt(feedsList.get(dataPosition), dataPosition);
            } else if ("blank".equals(tag)) {
                viewHolder.bindBlankAt(feedsList.get(dataPosition), dataPosition);
            } else {
                viewHolder.bindGuideAt(feedsList.get(dataPosition), dataPosition);
            }
        } else if (holder instanceof RecommendTopicFeedViewHolder) {
            RecommendTopicFeedViewHolder viewHolder = (RecommendTopicFeedViewHolder) holder;
            viewHolder.bind(feedsList.get(dataPosition));
        } else if (holder instanceof BottomViewHolder) {
            // footer needs no binding
        } else if (holder instanceof FeedRecommendTagViewHolder) {
            FeedRecommendTagViewHolder viewHolder = (FeedRecommendTagViewHolder) holder;
            // Tag cards bind only the feed's relative_tags list.
            ContentInfo feedsData = feedsList.get(dataPosition);
            viewHolder.bindTags(feedsData.relative_tags);
        } else if (holder instanceof NewFeedsBannerViewHolder) {
            // Banner cards drop the top padding set above and keep the other three sides.
            itemView.setPadding(itemView.getPaddingLeft(), 0, itemView.getPaddingRight(), itemView.getPaddingBottom());
            NewFeedsBannerViewHolder viewHolder = (NewFeedsBannerViewHolder) holder;
            viewHolder.bind(feedsList.get(dataPosition), dataPosition, "");

        } else if (holder instanceof FeedRecommendBannerViewHolder) {
            FeedRecommendBannerViewHolder viewHolder = (FeedRecommendBannerViewHolder) holder;
            viewHolder.bindGuide(feedsList.get(dataPosition), dataPosition);
        } else if (holder instanceof NewFeedsScrollViewHolder) {
            NewFeedsScrollViewHolder viewHolder = (NewFeedsScrollViewHolder) holder;
            // The goods listener is set on every bind rather than at creation, so the holder uses
            // the field's current value.
            viewHolder.setGoodsClickListener(goodsClickListener);
            viewHolder.bindImageGoods(feedsList.get(dataPosition));
        } else if (holder instanceof NewFeedsMockViewHolder) {
            NewFeedsMockViewHolder viewHolder = (NewFeedsMockViewHolder) holder;
            viewHolder.bind(feedsList.get(dataPosition));
        }
    }

    /**
     * Fallback holder for unknown view types. Its constructor squeezes the title to 1 pixel high,
     * and binding makes it invisible.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ContentViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            layoutParams.height = 1;
            titleView.setLayoutParams(layoutParams);
        }

        public void hide(int position) {
            // INVISIBLE keeps the 1-pixel slot in the layout; VdsAgent is then told of the
            // visibility change.
            titleView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(titleView, View.INVISIBLE);
        }
    }
}
