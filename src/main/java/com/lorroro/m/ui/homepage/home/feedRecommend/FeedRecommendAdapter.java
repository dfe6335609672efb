/*
 * Drives a RecyclerView with a recommendation feed built from three parts: an optional single
 * header row drawn from headList, one row per contentList entry whose ContentInfo.type picks the
 * view holder, and one footer row. setRecommendData and replaceHeadAndOverflow rebuild the lists
 * and refresh everything, while removeByTag and replaceItem change single rows and send finer
 * change events. Adapter positions equal contentList indexes plus headerCount, so each method that
 * maps between the two reads that field. The constructor only stores its click listeners, which
 * are handed to view holders when rows are created. The static tag helpers attach item data to
 * views under resource-id keys.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.RecommendEntity;
import com.entity.RecommendInfo;
import com.entity.Statistical;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.databinding.ItemFeedPhotoNewBinding;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.homepage.home.feed.adapter.NewFeedsAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.FeedRecommendBannerViewHolder;
import com.lorroro.m.ui.viewHolder.FeedRecommendHeadViewHolder;
import com.lorroro.m.ui.viewHolder.FeedRecommendTagViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendTopicFeedViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsArticleViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsBannerViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsImageViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsMockViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsScrollViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsTagViewHolder;
import com.lorroro.m.ui.viewHolder.feed.TodayRecommViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedRecommendAdapter extends BaseMultipleItemAdapter {
    /**
     * Message.what value that marks a message whose obj is a DiffUtil.DiffResult; handleMessage
     * ignores every other value.
     */
    private static final int MSG_DISPATCH_DIFF = 100;
    private final String prefix = "feed";
    private View.OnClickListener addAttentionClickListener;
    private ArrayList<ContentInfo> contentList;
    private View.OnClickListener doCommentClickListener;
    private ContentInfo footerInfo;
    /**
     * The Handler is built without a Looper argument, so it runs on the Looper of the thread that
     * constructs the adapter, and that thread must have one. removeByTag posts its diff result
     * here instead of applying it inline.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_DISPATCH_DIFF) {
                DiffUtil.DiffResult result = (DiffUtil.DiffResult) message.obj;
                result.dispatchUpdatesTo(FeedRecommendAdapter.this);
            }
        }
    };
    /**
     * Entries drawn by the one header row; headerCount is 1 whenever this list was set from a
     * non-null source, even an empty one.
     */
    private ArrayList<ContentInfo> headList;
    /**
     * Items that carry a 1-based target index; setRecommendData places them inside contentList.
     */
    private ArrayList<ContentInfo> insertList;
    /**
     * Inserts whose index lay beyond the end of contentList when they were placed; they are kept
     * here and are not shown.
     */
    private ArrayList<ContentInfo> overflowList;

    private View.OnClickListener collectToIdeaBookClickListener;
    private View.OnClickListener openCommentDetailClickListener;
    private View.OnClickListener guessLikeClickListener;
    private View.OnClickListener likeClickListener;
    private View.OnClickListener openArticleDetailClickListener;
    private View.OnClickListener openMockDetailClickListener;
    private View.OnClickListener openTalkDetailClickListener;
    private View.OnClickListener openPhotoDetailClickListener;
    private FromAnalysisInfo fromAnalysisInfo;
    private View.OnClickListener openTagSearchClickListener;
    private OnLikePhotoListener onLikePhotoListener;
    private View.OnClickListener refreshListener;
    private View.OnClickListener feedsTagClickListener;
    private View.OnClickListener tagConfirmClickListener;
    private View.OnClickListener tagSwitchListener;
    private View.OnClickListener shareClickListener;
    private Statistical statistical;
    private ContentInfo todayRecommInfo;
    private View.OnClickListener userClickListener;
    private View.OnClickListener onMoreClickListener;
    private View.OnClickListener seeMoreTextListener;
    private View.OnClickListener openMiddlePageListener;
    private View.OnClickListener onCheckWikiListener;
    private View.OnClickListener onStoreClickListener;
    /**
     * Footer state: 0 makes the footer show its loading animation, and any other value shows its
     * normal state. The value starts at 1.
     */
    private int isOver = 1;
    /**
     * Read once in the constructor and never refreshed; for view type 0 it picks the image holder
     * when 0 and the note holder otherwise.
     */
    private int appSimpleStatus;

    public FeedRecommendAdapter(Context context, ArrayList<ContentInfo> dataList, Statistical statistical, View.OnClickListener userClickListener, View.OnClickListener addAttentionClickListener, View.OnClickListener likeClickListener, View.OnClickListener collectToIdeaBookClickListener, View.OnClickListener openCommentDetailClickListener, View.OnClickListener doCommentClickListener, View.OnClickListener shareClickListener, View.OnClickListener openPhotoDetailClickListener, View.OnClickListener openArticleDetailClickListener, View.OnClickListener openTalkDetailClickListener, View.OnClickListener openTagSearchClickListener, OnLikePhotoListener onLikePhotoListener, View.OnClickListener guessLikeClickListener, View.OnClickListener openMockDetailClickListener, View.OnClickListener seeMoreTextListener, View.OnClickListener openMiddlePageListener, View.OnClickListener feedsTagClickListener, View.OnClickListener tagConfirmClickListener, View.OnClickListener refreshListener, View.OnClickListener tagSwitchListener, View.OnClickListener onMoreClickListener, View.OnClickListener onCheckWikiListener, View.OnClickListener onStoreClickListener) {
        super(context);
        this.contentList = dataList;
        this.headList = new ArrayList<>();
        this.insertList = new ArrayList<>();
        this.overflowList = new ArrayList<>();
        // statistical must not be null, because its fromAnalysisInfo is read here before anything
        // else uses it.
        this.fromAnalysisInfo = statistical.fromAnalysisInfo;
        this.statistical = statistical;
        // One footer row is always counted, next to headerCount header rows and getDataCount data
        // rows.
        this.footerCount = 1;
        this.userClickListener = userClickListener;
        this.onMoreClickListener = onMoreClickListener;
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
        this.guessLikeClickListener = guessLikeClickListener;
        this.openMockDetailClickListener = openMockDetailClickListener;
        this.seeMoreTextListener = seeMoreTextListener;
        this.openMiddlePageListener = openMiddlePageListener;
        this.feedsTagClickListener = feedsTagClickListener;
        this.tagConfirmClickListener = tagConfirmClickListener;
        this.refreshListener = refreshListener;
        this.tagSwitchListener = tagSwitchListener;
        this.onCheckWikiListener = onCheckWikiListener;
        this.onStoreClickListener = onStoreClickListener;
        this.footerInfo = new ContentInfo();
        // 99999 is the view type that onCreateDataViewHolder maps to the inner ContentViewHolder.
        this.footerInfo.type = 99999;
        this.appSimpleStatus = AppConfigCache.getInstance().getAppInfo().app_simple_status;
    }

    /**
     * Stores recommendInfo on each given view under R.id.tag_recommend_suggest, so it can be read
     * back with getTag on that id. A null or empty views array does nothing.
     */
    public static void tagRecommendSuggest(RecommendInfo recommendInfo, View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                view.setTag(R.id.tag_recommend_suggest, recommendInfo);
            }
        }
    }

    /**
     * Tags each view with its position (boxed), the item and the item's recomm_sugrsn under three
     * separate ids. contentInfo must not be null whenever at least one view is passed.
     */
    public static void tagRecommendContent(int position, ContentInfo contentInfo, View... views) {
        if (views != null && views.length != 0) {
            for (View view : views) {
                view.setTag(R.id.tag_recommend_position, Integer.valueOf(position));
                view.setTag(R.id.tag_recommend_content, contentInfo);
                view.setTag(R.id.tag_contents, contentInfo.recomm_sugrsn);
            }
        }
    }

    /**
     * Same as tagRecommendContent, plus a type string under R.id.tag_recommend_type.
     */
    public static void tagRecommendType(int position, String type, ContentInfo contentInfo, View... views) {
        if (views != null && views.length != 0) {
            for (View view : views) {
                view.setTag(R.id.tag_recommend_content, contentInfo);
                view.setTag(R.id.tag_recommend_position, Integer.valueOf(position));
                view.setTag(R.id.tag_recommend_type, type);
                view.setTag(R.id.tag_contents, contentInfo.recomm_sugrsn);
            }
        }
    }

    /**
     * Orders by ascending index, so an item with index 2 sorts before one with index 5.
     */
    private static int compareByIndex(ContentInfo contentInfo, ContentInfo contentInfo2) {
        return contentInfo.index - contentInfo2.index;
    }

    /**
     * Sets the top padding for each holder type. BottomViewHolder, FeedRecommendBannerViewHolder
     * and ContentViewHolder are left as they are. NewFeedsBannerViewHolder gets a top padding of
     * 0, and every other holder gets 15dp. Left, right and bottom padding are never changed.
     */
    private void adjustPadding(RecyclerView.ViewHolder viewHolder, int realPosition) {
        View view = viewHolder.itemView;
        if (!((viewHolder instanceof BottomViewHolder) || (viewHolder instanceof FeedRecommendBannerViewHolder))) {
            if (viewHolder instanceof ContentViewHolder) {
                return;
            }
            if (viewHolder instanceof NewFeedsBannerViewHolder) {
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                return;
            }
            view.setPadding(view.getPaddingLeft(), DisplayUtils.dipToPx(view.getContext(), 15.0f), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Keeps only the first contentList entry and clears the overflow; the list must hold at least
     * one entry, or get(0) throws. headList and insertList stay as they were.
     */
    public void resetList() {
        ContentInfo contentInfo = this.contentList.get(0);
        this.contentList.clear();
        this.overflowList.clear();
        this.contentList.add(contentInfo);
        notifyDataSetChanged();
    }

    public List<ContentInfo> getContentList() {
        return this.contentList;
    }

    public ArrayList<ContentInfo> getHeadList() {
        return this.headList;
    }

    public ArrayList<ContentInfo> getOverflowList() {
        return this.overflowList;
    }

    /**
     * Swaps in fresh list objects instead of clearing the old ones, so lists returned earlier by
     * getHeadList or getOverflowList keep their old contents. A null newHeadList removes the
     * header row. An empty newHeadList still keeps one header row.
     */
    public void replaceHeadAndOverflow(List<ContentInfo> newHeadList, List<ContentInfo> newOverflowList) {
        if (this.headList.size() > 0) {
            this.headList = new ArrayList<>();
        }
        if (this.overflowList.size() > 0) {
            this.overflowList = new ArrayList<>();
        }
        if (newHeadList != null) {
            this.headList.addAll(newHeadList);
            this.headerCount = 1;
        } else {
            this.headerCount = 0;
        }
        if (newOverflowList != null && newOverflowList.size() > 0) {
            this.overflowList.addAll(newOverflowList);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes every entry from index onward whose recommend_info.tag equals tag; TextUtils.equals
     * treats two nulls as equal. Entries before index are only scanned when removeAll matches them
     * by equality. Nothing happens when index is at or past the end. The return value is the new
     * size, which is read before the posted diff reaches the RecyclerView.
     */
    public int removeByTag(String tag, int index) {
        if (this.contentList.size() > index) {
            // The snapshot is needed because contentList is changed in place, and DiffCallback
            // compares this copy against the live list.
            ArrayList oldList = (ArrayList) this.contentList.clone();
            ArrayList removedList = new ArrayList();
            while (index < this.contentList.size()) {
                ContentInfo contentInfo = this.contentList.get(index);
                RecommendInfo recommendInfo = contentInfo.recommend_info;
                if (recommendInfo != null && TextUtils.equals(recommendInfo.tag, tag)) {
                    removedList.add(contentInfo);
                }
                index++;
            }
            if (removedList.size() > 0) {
                this.contentList.removeAll(removedList);
            }
            // detectMoves is false because rows are only removed here. The diff runs now, on the
            // calling thread, using the headerCount of this moment.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(oldList, this.contentList), false);
            this.handler.obtainMessage(MSG_DISPATCH_DIFF, result).sendToTarget();
        }
        return this.contentList.size();
    }

    /**
     * position is a contentList index, and headerCount is added to turn it into an adapter
     * position. A null replaceInfo removes the row. The range change then rebinds the rows from
     * there on, so their stored positions stay current.
     */
    public void replaceItem(ContentInfo replaceInfo, int position) {
        if (replaceInfo == null) {
            this.contentList.remove(position);
            notifyItemRemoved(position + this.headerCount);
            notifyItemRangeChanged(this.headerCount + position, this.contentList.size() + this.headerCount);
            return;
        }
        this.contentList.set(position, replaceInfo);
        notifyItemChanged(this.headerCount + position);
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    /**
     * Clears all four lists and rebuilds them. A null newHeadList means no header row. Positioned
     * inserts go in next, and the today-recommend card, when present, is put in front. The whole
     * list is then refreshed at once.
     */
    public void setRecommendData(List<ContentInfo> newHeadList, List<ContentInfo> dataList, List<ContentInfo> newInsertList, RecommendEntity.RecommendInfo todayRecomm) {
        this.headList.clear();
        this.contentList.clear();
        this.overflowList.clear();
        this.insertList.clear();
        if (newHeadList != null) {
            this.headList.addAll(newHeadList);
            this.headerCount = 1;
        } else {
            this.headerCount = 0;
        }
        if (dataList != null && dataList.size() > 0) {
            this.contentList.addAll(dataList);
        }
        if (newInsertList != null && newInsertList.size() > 0) {
            this.insertList.addAll(newInsertList);
        }

        if (!(this.insertList == null || this.insertList.size() <= 0)) {
            // insert items at their 1-based index; those past the end are kept aside
            Collections.sort(this.insertList, (contentInfo, contentInfo2) -> compareByIndex(contentInfo, contentInfo2));
            for (ContentInfo insert : this.insertList) {
                // An index of k lands at position k - 1 while the list holds at least k - 1 items.
                // For example, with 3 items, index 2 goes to position 1 and the list grows to 4.
                // Index 6 then needs a size of at least 5, so it goes to overflowList.
                if (this.contentList.size() >= insert.index - 1) {
                    this.contentList.add(insert.index - 1, insert);
                } else {
                    this.overflowList.add(insert);
                }
            }
        }
        // Added after the inserts, at position 0. Insert indexes therefore count rows without this
        // card, and every row shifts down by one when the card is present.
        if (todayRecomm != null && todayRecomm.rows.size() > 0) {
            this.todayRecommInfo = new ContentInfo();
            this.todayRecommInfo.type = 1012;
            this.todayRecommInfo.today_recomm = todayRecomm;
            this.contentList.add(0, this.todayRecommInfo);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // When the base class reports 9799, the row is a data row, and the entry's own type
        // becomes the view type that onCreateDataViewHolder switches on. Header and footer rows
        // keep the base class's value.
        int itemViewType = super.getItemViewType(position);
        if (itemViewType == 9799) {
            return this.contentList.get(position - this.headerCount).type;
        }
        return itemViewType;
    }

    @Override
    public int getDataCount() {
        return this.contentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise each holder type gets a lighter
        // refresh of the current entry, and types not listed are left untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
            return;
        }
        int realPosition = position - this.headerCount;
        ContentInfo contentInfo = this.contentList.get(realPosition);
        if (viewHolder instanceof NewFeedsImageViewHolder) {
            ((NewFeedsImageViewHolder) viewHolder).refresh(contentInfo);
        } else if (viewHolder instanceof NewFeedsNoteViewHolder) {
            ((NewFeedsNoteViewHolder) viewHolder).bindPartial(contentInfo);
        } else if (viewHolder instanceof NewFeedsArticleViewHolder) {
            NewFeedsArticleViewHolder newFeedsArticleViewHolder = (NewFeedsArticleViewHolder) viewHolder;
            String holderTag = newFeedsArticleViewHolder.tag;
            if ("article".equals(holderTag)) {
                newFeedsArticleViewHolder.initArticleReactive(contentInfo);
            } else if ("blank".equals(holderTag)) {
                newFeedsArticleViewHolder.initBlankReactive(contentInfo);
            } else {
                newFeedsArticleViewHolder.initGuideReactive(contentInfo);
            }
        } else if (viewHolder instanceof NewFeedsMockViewHolder) {
            ((NewFeedsMockViewHolder) viewHolder).refreshOperation(contentInfo);
        } else if (viewHolder instanceof NewFeedsTagViewHolder) {
            // Only the first payload is used, and only when it is an Integer; other payloads are
            // ignored.
            Object payload = payloads.get(0);
            if (payload instanceof Integer) {
                ((NewFeedsTagViewHolder) viewHolder).updateTag(contentInfo, ((Integer) payload).intValue(), position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int bottomPosition) {
        return BottomViewHolder.create(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int viewType) {
        // Types 1, 2 and 5 all build a NewFeedsArticleViewHolder, labelled "article", "guide" and
        // "blank". onBindViewHolder reads that label to choose the bind method. Type 0 builds an
        // image or a note holder, depending on appSimpleStatus.
        if (viewType == 0) {
            if (this.appSimpleStatus == 0) {
                return new NewFeedsImageViewHolder(ItemFeedPhotoNewBinding.inflate(this.inflater),
                    this.userClickListener, this.addAttentionClickListener, this.collectToIdeaBookClickListener,
                    this.likeClickListener, this.shareClickListener, this.openCommentDetailClickListener,
                    this.doCommentClickListener, this.openPhotoDetailClickListener, this.onLikePhotoListener,
                    this.openTagSearchClickListener, this.guessLikeClickListener, null, this.seeMoreTextListener,
                    this.openMiddlePageListener, this.tagSwitchListener, this.onMoreClickListener, null,
                    this.onCheckWikiListener, this.onStoreClickListener, 3, this.fromAnalysisInfo, this.prefix);
            }
            return new NewFeedsNoteViewHolder(this.inflater.inflate(R.layout.item_feed_note, viewGroup, false),
                this.userClickListener, this.addAttentionClickListener, this.collectToIdeaBookClickListener,
                this.likeClickListener, this.shareClickListener, this.openCommentDetailClickListener,
                this.doCommentClickListener, this.openPhotoDetailClickListener, this.guessLikeClickListener,
                null, this.seeMoreTextListener, this.openMiddlePageListener, this.onMoreClickListener,
                null, this.onCheckWikiListener, this.onStoreClickListener, 3, this.fromAnalysisInfo, this.prefix);
        }
        if (viewType == 1) {
            return new NewFeedsArticleViewHolder(this.inflater.inflate(R.layout.item_feed_article_new, viewGroup, false), this.addAttentionClickListener, this.userClickListener, this.openArticleDetailClickListener, this.doCommentClickListener, this.collectToIdeaBookClickListener, this.openCommentDetailClickListener, this.likeClickListener, this.shareClickListener, this.guessLikeClickListener, null, this.onMoreClickListener, "article", 3);
        }
        if (viewType == 2) {
            return new NewFeedsArticleViewHolder(this.inflater.inflate(R.layout.item_feed_article_new, viewGroup, false), this.addAttentionClickListener, this.userClickListener, this.openArticleDetailClickListener, this.doCommentClickListener, this.collectToIdeaBookClickListener, this.openCommentDetailClickListener, this.likeClickListener, this.shareClickListener, this.guessLikeClickListener, null, this.onMoreClickListener, "guide", 3);
        }
        if (viewType == 5) {
            return new NewFeedsArticleViewHolder(this.inflater.inflate(R.layout.item_feed_article_new, viewGroup, false), this.addAttentionClickListener, this.userClickListener, this.openArticleDetailClickListener, this.doCommentClickListener, this.collectToIdeaBookClickListener, this.openCommentDetailClickListener, this.likeClickListener, this.shareClickListener, this.guessLikeClickListener, null, this.onMoreClickListener, "blank", 3);
        }
        if (viewType == 8) {
            return new NewFeedsMockViewHolder(this.inflater.inflate(R.layout.item_feed_mock_new, viewGroup, false), this.userClickListener, this.likeClickListener, this.openCommentDetailClickListener, this.openMockDetailClickListener, this.addAttentionClickListener, null, this.fromAnalysisInfo, 3, this.prefix);
        }
        if (viewType == 20 || viewType == 100 || viewType == 101) {
            // Each banner holder gets its own FromAnalysisInfo with fixed click labels, not the
            // adapter-wide fromAnalysisInfo.
            FromAnalysisInfo bannerAnalysisInfo = new FromAnalysisInfo();
            bannerAnalysisInfo.clickType = "Card_list_Banner";
            bannerAnalysisInfo.act_from = "CardListBanner";
            return new FeedRecommendBannerViewHolder(
                this.inflater.inflate(R.layout.item_feed_recommend_banner, viewGroup, false),
                bannerAnalysisInfo, viewType, this.guessLikeClickListener, this.openArticleDetailClickListener);
        }
        if (viewType == 63) {
            return RecommendTopicFeedViewHolder.create(viewGroup, this.openTalkDetailClickListener);
        }
        if (viewType == 1000) {
            return new NewFeedsBannerViewHolder(this.inflater.inflate(R.layout.item_feed_banner_view, viewGroup, false));
        }
        if (viewType == 1002) {
            return new NewFeedsScrollViewHolder(this.inflater.inflate(R.layout.item_rolling_lantern_feed, viewGroup, false), 1002, 3);
        }
        if (viewType == 1004) {
            return new FeedRecommendTagViewHolder(this.inflater.inflate(R.layout.item_feed_recommend_tag, viewGroup, false), this.statistical);
        }
        if (viewType == 1012) {
            return new TodayRecommViewHolder(this.inflater.inflate(R.layout.item_feed_recomm_grid, viewGroup, false));
        }
        if (viewType == 1020) {
            return new NewFeedsTagViewHolder(this.inflater.inflate(R.layout.item_feed_tag, viewGroup, false), this.feedsTagClickListener, this.tagConfirmClickListener);
        }
        if (viewType == 99999) {
            return new ContentViewHolder(this.inflater.inflate(R.layout.item_feed_recommend_last, viewGroup, false), this.refreshListener);
        }
        // Any view type not listed yields null.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int headerPosition) {
        // Only one header row exists, and it draws the whole headList.
        return new FeedRecommendHeadViewHolder(this.inflater.inflate(R.layout.item_feed_recommend_head, viewGroup, false), null, this.fromAnalysisInfo, this.statistical);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer and header rows are bound from adapter state, not from a contentList entry;
        // the footer's look depends only on isOver.
        if (viewHolder instanceof BottomViewHolder) {
            int overState = this.isOver;
            BottomViewHolder bottomViewHolder = (BottomViewHolder) viewHolder;
            if (overState == 0) {
                bottomViewHolder.showLoadingAnimation();
            } else {
                bottomViewHolder.showNormalTime();
            }
        } else if (viewHolder instanceof FeedRecommendHeadViewHolder) {
            ((FeedRecommendHeadViewHolder) viewHolder).bindHeadList(this.headList);
        }  else if (viewHolder instanceof TodayRecommViewHolder) {
            FromAnalysisInfo suggestAnalysisInfo = new FromAnalysisInfo();
            suggestAnalysisInfo.act_from = "Feature_suggest";
            ((TodayRecommViewHolder) viewHolder).bind(this.contentList.get(position - this.headerCount).today_recomm, suggestAnalysisInfo);
        } else {
            // Converts the adapter position into a contentList index; for example, with one header
            // row, adapter position 3 reads entry 2.
            int realPosition = position - this.headerCount;
            ContentInfo contentInfo = this.contentList.get(realPosition);
            if (viewHolder instanceof NewFeedsImageViewHolder) {
                ((NewFeedsImageViewHolder) viewHolder).bind(contentInfo, realPosition);
            } else if (viewHolder instanceof NewFeedsNoteViewHolder) {
                ((NewFeedsNoteViewHolder) viewHolder).bind(contentInfo, realPosition);
            } else if (viewHolder instanceof NewFeedsArticleViewHolder) {
                NewFeedsArticleViewHolder newFeedsArticleViewHolder = (NewFeedsArticleViewHolder) viewHolder;
                String holderTag = newFeedsArticleViewHolder.tag;
                if ("article".equals(holderTag)) {
                    newFeedsArticleViewHolder.bindArticleAt(contentInfo, realPosition);
                } else if ("blank".equals(holderTag)) {
                    newFeedsArticleViewHolder.bindBlankAt(contentInfo, realPosition);
                } else {
                    newFeedsArticleViewHolder.bindGuideAt(contentInfo, realPosition);
                }
            } else if (viewHolder instanceof RecommendTopicFeedViewHolder) {
                ((RecommendTopicFeedViewHolder) viewHolder).bind(contentInfo);
            } else if (viewHolder instanceof NewFeedsBannerViewHolder) {
                ((NewFeedsBannerViewHolder) viewHolder).bind(contentInfo, realPosition, "recommend");
            } else if (viewHolder instanceof FeedRecommendBannerViewHolder) {
                // The banner holder is bound by the entry's type: 100 and 1000 use bindBanner, 20
                // uses bindGuide and 101 uses bindCustomization. Any other type leaves the holder
                // unbound.
                int type = contentInfo.type;
                if (type == 100) {
                    ((FeedRecommendBannerViewHolder) viewHolder).bindBanner(contentInfo, realPosition, type);
                } else if (type == 1000) {
                    ((FeedRecommendBannerViewHolder) viewHolder).bindBanner(contentInfo, realPosition, type);
                } else if (type == 20) {
                    ((FeedRecommendBannerViewHolder) viewHolder).bindGuide(contentInfo, realPosition);
                } else if (type == 101) {
                    ((FeedRecommendBannerViewHolder) viewHolder).bindCustomization(contentInfo, realPosition);
                }
            } else if (viewHolder instanceof NewFeedsScrollViewHolder) {
                ((NewFeedsScrollViewHolder) viewHolder).bindContent(contentInfo);
            } else if (viewHolder instanceof FeedRecommendTagViewHolder) {
                ((FeedRecommendTagViewHolder) viewHolder).bindTags(contentInfo.relative_tags);
            } else if (viewHolder instanceof NewFeedsMockViewHolder) {
                ((NewFeedsMockViewHolder) viewHolder).bind(contentInfo);
            } else if (viewHolder instanceof NewFeedsTagViewHolder) {
                ((NewFeedsTagViewHolder) viewHolder).bindWithLimit(this.contentList.get(realPosition), position, 1);
            } else if (viewHolder instanceof NewFeedsAdapter.ContentViewHolder) {
                ((NewFeedsAdapter.ContentViewHolder) viewHolder).bindTitle(position);
            }
            // Runs after every data-row bind, because a recycled itemView may still carry padding
            // set for another holder type.
            adjustPadding(viewHolder, realPosition);
        }
    }

    /**
     * Row for view type 99999. It shows a fixed prompt whose tail is coloured, and a tap on the
     * title runs the refresh listener passed from the constructor.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ContentViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.titleView.setOnClickListener(onClickListener);
            SpannableString spannableString = new SpannableString("上次看到这里，点击刷新");
            // Colours characters 7 to 10, the four after the comma, up to the end of the
            // 11-character text.
            spannableString.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.main_blue_color)), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.titleView.setText(spannableString);
        }
    }

    /**
     * Compares the snapshot against the live contentList by adapter position: the header row, if
     * any, comes first and matches only itself, and row p is list entry p - headerCount.
     */
    private class DiffCallback extends DiffUtil.Callback {
        private List<ContentInfo> newList;
        private List<ContentInfo> oldList;

        public DiffCallback(List<ContentInfo> oldList, List<ContentInfo> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows that are the same are also the same in content when both sides hold the very
            // same object. Any comparison that involves the header row counts as unchanged.
            return oldItemPosition < FeedRecommendAdapter.this.headerCount || newItemPosition < FeedRecommendAdapter.this.headerCount || this.oldList.get(oldItemPosition - FeedRecommendAdapter.this.headerCount) == this.newList.get(newItemPosition - FeedRecommendAdapter.this.headerCount);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Header rows match only the same position. A data row matches when both lists hold
            // the same object, or when the new entry has its dataChanged flag set.
            if (oldItemPosition < FeedRecommendAdapter.this.headerCount || newItemPosition < FeedRecommendAdapter.this.headerCount ? oldItemPosition == newItemPosition : this.oldList.get(oldItemPosition - FeedRecommendAdapter.this.headerCount) == this.newList.get(newItemPosition - FeedRecommendAdapter.this.headerCount) || this.newList.get(newItemPosition - FeedRecommendAdapter.this.headerCount).dataChanged) {
                return true;
            }
            return false;
        }

        @Override
        public int getNewListSize() {
            List<ContentInfo> list = this.newList;
            // Both sizes add headerCount, so the header row counts as a position in the diff, just
            // as it does in the adapter.
            return (list == null ? 0 : list.size()) + FeedRecommendAdapter.this.headerCount;
        }

        @Override
        public int getOldListSize() {
            List<ContentInfo> list = this.oldList;
            return (list == null ? 0 : list.size()) + FeedRecommendAdapter.this.headerCount;
        }
    }
}
