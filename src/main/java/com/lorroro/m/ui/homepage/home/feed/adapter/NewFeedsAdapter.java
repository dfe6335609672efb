/*
 * Shows a feed of ContentInfo items in a RecyclerView made of one header row, one row per item,
 * and a footer row that exists only while the list is non-empty. Each data row's view type is the
 * item's own type field; onCreateDataViewHolder turns that type into a holder wired with the
 * listeners given to the constructor, and both bind paths read the item at adapter position minus
 * headerCount. Payload binds go to narrower refresh methods on some holder classes. The header
 * hosts a nested list driven by backPublishAdapter over backPublishList, which the add, fail and
 * remove publish methods change, and its clicks go to an OnBackPublishClickListener. Footer text
 * depends on prefix, haveDynamic, isOver and loading, which the setters change.
 */
package com.lorroro.m.ui.homepage.home.feed.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemFeedActivityRewardBinding;
import com.lorroro.m.databinding.ItemFeedBlindboxBinding;
import com.lorroro.m.databinding.ItemFeedWikiListBinding;
import com.lorroro.m.databinding.ItemRollingRecommendUserBinding;
import com.lorroro.m.entity.BackPublishInfoDelegate;
import com.lorroro.m.entity.BackgroundPublishInfo;
import com.lorroro.m.entity.BackgroundPublishVideoInfo;
import com.lorroro.m.ui.viewHolder.BottomViewHolderV65;
import com.lorroro.m.ui.viewHolder.RecommendUserTestViewHolder;
import com.lorroro.m.ui.viewHolder.feed.FeedActivityRewardViewHolder;
import com.lorroro.m.ui.viewHolder.feed.FeedBlindBoxViewHolder;
import com.lorroro.m.ui.viewHolder.feed.FeedIdeabookViewHolder;
import com.lorroro.m.ui.viewHolder.feed.LivingViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedNoteForwardViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsArticleViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsBannerViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsImageViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsMockViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsQustionViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsSignetViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsTagViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsWikiListViewHolder;
import com.lorroro.m.ui.viewHolder.feed.RollingViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Multi-type feed adapter. headerCount, footerCount and inflater come from
 * BaseMultipleItemAdapter, and this class sets the two counts itself.
 */
public class NewFeedsAdapter extends BaseMultipleItemAdapter{
    private View.OnClickListener userClickListener;
    private View.OnClickListener addAttentionListener;
    private View.OnClickListener likeListener;
    private View.OnClickListener collectListener;
    private View.OnClickListener commentDetailListener;
    private View.OnClickListener doCommentListener;
    private View.OnClickListener shareListener;
    private View.OnClickListener photoDetailListener;
    private View.OnClickListener articleDetailListener;
    private View.OnClickListener talkDetailListener;
    private View.OnClickListener signetDetailListener;
    private View.OnClickListener signetDesListener;
    private View.OnClickListener mockDetailListener;
    private View.OnClickListener pushQuestionListener;
    private View.OnClickListener openRecUserListener;
    private View.OnClickListener closeAdListener;
    private View.OnClickListener seeMoreTextListener;
    private View.OnClickListener middlePageListener;
    /**
     * Passed unchanged into the note, mock, forward and wiki-list holders when they are created.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Held by reference, not copied. Data index i is shown at adapter position i + headerCount. It
     * may be null, and getDataCount then reports zero rows.
     */
    private List<ContentInfo> feeds;
    private View.OnClickListener feedsTagListener;
    private View.OnClickListener tagConfirmListener;
    private View.OnClickListener moreClickListener;
    private View.OnClickListener checkWikiListener;
    private View.OnClickListener storeClickListener;
    private View.OnClickListener ideaBookItemListener;
    private View.OnClickListener closeIdeaBookItemListener;
    private View.OnClickListener rollingMoreListener;
    private View.OnClickListener rollingItemListener;
    private View.OnClickListener liveClickListener;
    /**
     * Chooses the footer branch in onBindViewHolder and is passed into several holders when they
     * are created. A change through setPrefix therefore reaches only holders created after it,
     * while the footer follows it on its next bind.
     */
    private String prefix = "feed";
    /**
     * Null until setRecommendUserClickListener is called. It is read only when a type 1003 holder
     * is created, so holders created before the setter keep whatever value was current then.
     */
    private FeedRecommendUserViewHolder.OnRecommendUserClickListener recommendUserListener;
    /**
     * Stores every listener for later holder creation. No holder exists yet, so listeners reach a
     * row only when onCreateDataViewHolder builds it.
     */
    public NewFeedsAdapter(Context context, ArrayList<ContentInfo> feeds, View.OnClickListener userClickListener,
            View.OnClickListener addAttentionListener, View.OnClickListener likeListener,
            View.OnClickListener collectListener, View.OnClickListener commentDetailListener,
            View.OnClickListener doCommentListener, View.OnClickListener shareListener,
            View.OnClickListener photoDetailListener, View.OnClickListener articleDetailListener,
            View.OnClickListener talkDetailListener, View.OnClickListener signetDetailListener,
            View.OnClickListener signetDesListener, View.OnClickListener mockDetailListener,
            View.OnClickListener openRecUserListener,
            View.OnClickListener pushQuestionListener, View.OnClickListener closeAdListener,View.OnClickListener seeMoreTextListener,
            View.OnClickListener middlePageListener, View.OnClickListener feedsTagListener,View.OnClickListener tagConfirmListener,
            View.OnClickListener onMoreClickListener, View.OnClickListener onCheckWikiListener, View.OnClickListener onStoreClickListener,
            View.OnClickListener onClickIdeaBookItemListener, View.OnClickListener onClickCloseIdeaBookItemListener,
            View.OnClickListener rollingMoreListener, View.OnClickListener rollingItemListener, View.OnClickListener liveClickListener,
            FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        // The caller's list is kept, so later changes the caller makes to it show up here, but
        // they still need notify calls to reach the screen.
        this.feeds = feeds;
        this.userClickListener=userClickListener;
        this.addAttentionListener = addAttentionListener;
        this.likeListener = likeListener;
        this.collectListener = collectListener;
        this.commentDetailListener = commentDetailListener;
        this.doCommentListener = doCommentListener;
        this.shareListener = shareListener;
        this.photoDetailListener = photoDetailListener;
        this.articleDetailListener = articleDetailListener;
        this.talkDetailListener = talkDetailListener;
        this.signetDetailListener = signetDetailListener;
        this.signetDesListener = signetDesListener;
        this.mockDetailListener = mockDetailListener;
        this.pushQuestionListener = pushQuestionListener;
        this.openRecUserListener = openRecUserListener;
        this.closeAdListener = closeAdListener;
        this.seeMoreTextListener = seeMoreTextListener;
        this.middlePageListener = middlePageListener;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.feedsTagListener = feedsTagListener;
        this.tagConfirmListener = tagConfirmListener;
        this.moreClickListener = onMoreClickListener;
        this.checkWikiListener = onCheckWikiListener;
        this.storeClickListener = onStoreClickListener;
        this.ideaBookItemListener = onClickIdeaBookItemListener;
        this.closeIdeaBookItemListener = onClickCloseIdeaBookItemListener;
        this.rollingMoreListener = rollingMoreListener;
        this.rollingItemListener = rollingItemListener;
        this.liveClickListener = liveClickListener;
        // Exactly one header row, so feeds index 0 sits at adapter position 1 and every data
        // lookup below subtracts this count.
        this.headerCount = 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer types come straight from the base adapter and are returned unchanged.
        int type = super.getItemViewType(position);
        // data rows report this type from the base adapter; the real type comes from the item
        if (type == 9799) {
            // For example, with headerCount 1, position 3 returns feeds.get(2).type, and that
            // value selects the case in onCreateDataViewHolder.
            return feeds.get(position - headerCount).type;
        }
        return type;
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty, so getItemCount then yields only the header row.
        return feeds == null ? 0 : feeds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind through the two-argument onBindViewHolder,
        // padding included.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the holder classes tested here get a partial refresh. A payload aimed at any
            // other holder class changes nothing on screen.
            if (holder instanceof NewFeedsImageViewHolder) {
                ((NewFeedsImageViewHolder)holder).refresh(feeds.get(position - headerCount));
            } else if (holder instanceof NewFeedsNoteViewHolder) {
                ((NewFeedsNoteViewHolder)holder).bindPartial(feeds.get(position - headerCount));
            } else if (holder instanceof NewFeedNoteForwardViewHolder) {
                ((NewFeedNoteForwardViewHolder)holder).refreshOperation(feeds.get(position - headerCount));
            } else if (holder instanceof NewFeedsArticleViewHolder) {
                // The tag is fixed when the holder is created in onCreateDataViewHolder, so it
                // picks the same variant that the full bind uses. Any tag other than "article" or
                // "blank" falls through to the guide path.
                String tag = ((NewFeedsArticleViewHolder) holder).tag;
                if ("article".equals(tag)) {
                    ((NewFeedsArticleViewHolder) holder).initArticleReactive(feeds.get(position - headerCount));
                } else if ("blank".equals(tag)) {
                    ((NewFeedsArticleViewHolder) holder).initBlankReactive(feeds.get(position - headerCount));
                } else {
                    ((NewFeedsArticleViewHolder) holder).initGuideReactive(feeds.get(position - headerCount));
                }
            } else if (holder instanceof NewFeedsSignetViewHolder) {
                ((NewFeedsSignetViewHolder)holder).bindOperation(feeds.get(position - headerCount));
            } else if (holder instanceof NewFeedsMockViewHolder) {
                ((NewFeedsMockViewHolder)holder).refreshOperation(feeds.get(position - headerCount));
            }else if(holder instanceof FeedRecommendUserViewHolder){
                // Only the first payload is read, and only when it is an Integer, which is passed
                // on as the attention state. A payload of any other type is ignored.
                if(payloads.get(0) instanceof Integer){
                    Integer isAttention = (Integer)payloads.get(0);
                    ((FeedRecommendUserViewHolder) holder).refreshUserItem(feeds.get(position - headerCount),isAttention);
                }
            }else if(holder instanceof RecommendUserTestViewHolder){
                ((RecommendUserTestViewHolder)holder).updateAttention(feeds.get(position - headerCount).user_info);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // Every footer uses the same holder class, and the footer branch of onBindViewHolder sets
        // its text.
        return BottomViewHolderV65.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Maps item types to holders. Types 1, 2 and 5 share one layout and holder class and
        // differ only in their tag string, and types 7 and 37 build identical signet holders. Any
        // unmapped type falls back to ContentViewHolder, which just prints the type number.
        switch (viewType) {
            case 0:
                // The trailing literals (1 here, 2 for the forward holder) and the null arguments
                // are passed as given to the holder constructors, whose meaning is defined in
                // those classes.
                View imageFeedView = inflater.inflate(R.layout.item_feed_note, parent, false);
                return new NewFeedsNoteViewHolder(imageFeedView, userClickListener, addAttentionListener,
                        collectListener, likeListener, shareListener, commentDetailListener, doCommentListener,
                        photoDetailListener, null, closeAdListener, seeMoreTextListener, middlePageListener, moreClickListener,
                        pushQuestionListener, checkWikiListener, storeClickListener, 1, fromAnalysisInfo, prefix);
            case 1:
                View articleFeedView = inflater.inflate(R.layout.item_feed_article_new, parent, false);
                return new NewFeedsArticleViewHolder(articleFeedView, addAttentionListener, userClickListener,
                        articleDetailListener, doCommentListener, collectListener, commentDetailListener,
                        likeListener, shareListener, null, closeAdListener, moreClickListener, "article", 1);
            case 2:
                View guideFeedView = inflater.inflate(R.layout.item_feed_article_new, parent, false);
                return new NewFeedsArticleViewHolder(guideFeedView, addAttentionListener, userClickListener,
                        articleDetailListener, doCommentListener, collectListener, commentDetailListener, likeListener,
                        shareListener, null, closeAdListener, moreClickListener, "guide", 1);
            case 5:
                View blankFeedView = inflater.inflate(R.layout.item_feed_article_new, parent, false);
                return new NewFeedsArticleViewHolder(blankFeedView, addAttentionListener, userClickListener,
                        articleDetailListener, doCommentListener, collectListener, commentDetailListener,
                        likeListener, shareListener, null, closeAdListener, moreClickListener, "blank", 1);
            case 7:
            case 37:
                View signetFeedView = inflater.inflate(R.layout.item_feed_signet_new, parent, false);
                return new NewFeedsSignetViewHolder(signetFeedView, addAttentionListener, userClickListener,
                        commentDetailListener, shareListener, likeListener, signetDetailListener, signetDesListener,
                        true);
            case 8:
                View mockFeedView = inflater.inflate(R.layout.item_feed_mock_new, parent, false);
                return new NewFeedsMockViewHolder(mockFeedView, userClickListener, likeListener,
                        commentDetailListener, mockDetailListener, addAttentionListener, closeAdListener, fromAnalysisInfo, 1, prefix);
            case 63:
                View questionFeedView = inflater.inflate(R.layout.item_feed_question_new, parent, false);
                return new NewFeedsQustionViewHolder(questionFeedView, addAttentionListener, userClickListener,
                        talkDetailListener, null, moreClickListener, 1);
            case 99:
                View forwardFeedView = inflater.inflate(R.layout.item_feed_forward_layout, parent, false);
                return new NewFeedNoteForwardViewHolder(forwardFeedView, middlePageListener, userClickListener, addAttentionListener,
                        moreClickListener, collectListener, likeListener, shareListener,
                        commentDetailListener, photoDetailListener, null, doCommentListener, 2, fromAnalysisInfo, prefix);
            case 12:
                return new NewFeedsWikiListViewHolder(ItemFeedWikiListBinding.inflate(inflater, parent, false),
                        userClickListener, addAttentionListener, collectListener, likeListener,shareListener,
                        commentDetailListener,doCommentListener,moreClickListener, 1, fromAnalysisInfo, prefix);
            case 1017:
                return FeedIdeabookViewHolder.createViewHolder(parent, ideaBookItemListener, closeIdeaBookItemListener);
            case 1020:
                return new NewFeedsTagViewHolder(inflater.inflate(R.layout.item_feed_tag, parent, false), feedsTagListener, tagConfirmListener);
            case 1400:
                return new FeedBlindBoxViewHolder(ItemFeedBlindboxBinding.inflate(inflater, parent, false),
                        addAttentionListener, userClickListener);
            case 1410:
                return new FeedActivityRewardViewHolder(ItemFeedActivityRewardBinding.inflate(inflater, parent, false),
                        addAttentionListener, userClickListener);
            case 3000:
                return LivingViewHolder.create(parent, liveClickListener);
            case 1000:
                return new NewFeedsBannerViewHolder(inflater.inflate(R.layout.item_feed_banner_view, parent,false));
            case 1002:
                return RollingViewHolder.create(parent, rollingItemListener, rollingMoreListener);
            case 1003:
                // recommendUserListener is read at this moment, so it must be set before the first
                // type 1003 row is created.
                return new FeedRecommendUserViewHolder(ItemRollingRecommendUserBinding.inflate(inflater, parent, false),recommendUserListener);
            default:
                return new ContentViewHolder(inflater.inflate(R.layout.adapter_goods_titles, parent, false));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Each header holder attaches the same shared backPublishAdapter in its constructor.
        return new HeaderViewHolder(inflater.inflate(R.layout.item_feed_head, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so top padding is set on every bind in both branches. Otherwise a
        // row that once had 15dp could keep it after moving to position 0, or the other way round.
        View itemView = holder.itemView;
        int padding = DisplayUtils.dipToPxSystem(15);
        // Position 0 is the header. It and the recommend-user rows get no top padding, and every
        // other row gets 15dp converted to pixels.
        if (position != 0 && !(holder instanceof FeedRecommendUserViewHolder)) {
            itemView.setPadding(itemView.getPaddingLeft(), padding, itemView.getPaddingRight(), itemView.getPaddingBottom());
        } else {
            padding = DisplayUtils.dipToPxSystem(0);
            itemView.setPadding(itemView.getPaddingLeft(), padding, itemView.getPaddingRight(), itemView.getPaddingBottom());
        }
        // Dispatch goes by holder class rather than view type, so a holder class that is never
        // created here simply never matches its branch.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bindTitle(position);
        } else if (holder instanceof NewFeedsImageViewHolder) {
            ((NewFeedsImageViewHolder)holder).bind(feeds.get(position - headerCount), position - headerCount);
        } else if (holder instanceof NewFeedsNoteViewHolder) {
            ((NewFeedsNoteViewHolder)holder).bind(feeds.get(position - headerCount), position - headerCount);
        } else if (holder instanceof NewFeedsArticleViewHolder) {
            String tag = ((NewFeedsArticleViewHolder) holder).tag;
            if ("article".equals(tag)) {
                ((NewFeedsArticleViewHolder) holder).bindArticle(feeds.get(position - headerCount));
            } else if ("blank".equals(tag)) {
                ((NewFeedsArticleViewHolder) holder).bindBlank(feeds.get(position - headerCount));
            } else {
                ((NewFeedsArticleViewHolder) holder).bindGuide(feeds.get(position - headerCount));
            }
        } else if (holder instanceof NewFeedsMockViewHolder) {
            ((NewFeedsMockViewHolder)holder).bind(feeds.get(position - headerCount));
        } else if (holder instanceof NewFeedsQustionViewHolder) {
            ((NewFeedsQustionViewHolder)holder).bind(feeds.get(position - headerCount));
        } else if (holder instanceof NewFeedsSignetViewHolder) {
            ((NewFeedsSignetViewHolder)holder).bind(feeds.get(position - headerCount));
        } else if (holder instanceof NewFeedsBannerViewHolder) {
            // Banner rows drop the 15dp top padding set above, but keep the padding on the other
            // sides.
            itemView.setPadding(itemView.getPaddingLeft(), 0, itemView.getPaddingRight(), itemView.getPaddingBottom());
            ((NewFeedsBannerViewHolder)holder).bind(feeds.get(position - headerCount),position - headerCount,"feed");
        } else if (holder instanceof FeedIdeabookViewHolder) {
            ((FeedIdeabookViewHolder)holder).bindData(feeds.get(position - headerCount), position - headerCount);
        } else if (holder instanceof RollingViewHolder) {
            ((RollingViewHolder)holder).bind(feeds.get(position - headerCount));
        }else if(holder instanceof FeedRecommendUserViewHolder){
            ((FeedRecommendUserViewHolder) holder).setData(feeds.get(position - headerCount));
        } else if (holder instanceof NewFeedsTagViewHolder) {
            ((NewFeedsTagViewHolder) holder).bindWithLimit(feeds.get(position - headerCount), position, 1);
        }else if(holder instanceof RecommendUserTestViewHolder){
            ((RecommendUserTestViewHolder) holder).bind(feeds.get(position - headerCount).user_info);
        }else if (holder instanceof BottomViewHolderV65) {
            // The footer is present only when feeds is non-empty (see getItemCount), so it is
            // never bound for an empty or null list.
            BottomViewHolderV65 viewHolder = (BottomViewHolderV65) holder;
            // In the "feed" mode the server-style status fields decide the text. Any other prefix
            // uses the local loading flag and the list size instead.
            if(TextUtils.equals(prefix,"feed")){
                // isOver 0 shows the loading state. 10, 11 and 12 each set their own fixed text
                // (11 clears it), and any other value shows the default end text. Every case in
                // this branch then sets the size to 11sp.
                if(haveDynamic == 1){
                    if (isOver == 0) {
                        viewHolder.showLoadingAndClearText();
                    }else if(isOver == 10){
                        viewHolder.normalTimeText.setText("— · END · —");
                    }else if(isOver == 11){
                        viewHolder.normalTimeText.setText("");
                    }else if(isOver == 12){
                        viewHolder.showText("网络异常，继续上滑试试～");
                    }else{
                        viewHolder.normalTimeText.setText("没有更多了~");
                    }
                    viewHolder.normalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                }else{
                    // When haveDynamic is not 1, the footer becomes a tappable prompt. Characters
                    // 2 to 4 (end exclusive, so two characters) are colored main_blue_color, the
                    // text is 13sp, and a tap goes to openRecUserListener.
                    String text = "点击这里查看更多";
                    SpannableString span = new SpannableString(text);
                    span.setSpan(new ForegroundColorSpan(viewHolder.normalTimeText.getResources().getColor(R.color.main_blue_color)),2,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.normalTimeText.setText(span);
                    viewHolder.normalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                    viewHolder.normalTimeText.setOnClickListener(openRecUserListener);
                }
            }else{
                // Loading takes precedence over the list state. Otherwise the footer shows the
                // normal time when items exist and hides everything when there are none.
                if (loading) {
                    viewHolder.showLoadingAndClearText();
                }else if(feeds.size() > 0){
                    viewHolder.showNormalTime();
                } else {
                    viewHolder.hideAll();
                }
            }
        } else if (holder instanceof NewFeedNoteForwardViewHolder) {
            ((NewFeedNoteForwardViewHolder)holder).bind(feeds.get(position - headerCount), position - headerCount);
        } else if (holder instanceof HeaderViewHolder) {
            // The header info text is visible only when haveDynamic is 0. Each visibility change
            // is also passed to VdsAgent with the same value so the analytics SDK sees it.
            TextView headInfoView = ((HeaderViewHolder)holder).headInfoView;
            if(haveDynamic == 0){
                headInfoView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(headInfoView, View.VISIBLE);
            }else{
                headInfoView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(headInfoView, View.GONE);
            }
        } else if (holder instanceof FeedActivityRewardViewHolder) {
            ((FeedActivityRewardViewHolder)holder).bindData(feeds.get(position - headerCount), position - headerCount);
        } else if (holder instanceof FeedBlindBoxViewHolder) {
            ((FeedBlindBoxViewHolder)holder).bindData(feeds.get(position - headerCount), position - headerCount);
        } else if (holder instanceof LivingViewHolder) {
            ((LivingViewHolder)holder).bindData(feeds.get(position - headerCount));
        } else if (holder instanceof NewFeedsWikiListViewHolder) {
            ((NewFeedsWikiListViewHolder)holder).bindFeedAlbum(feeds.get(position - headerCount), position - headerCount);
        }
    }

    /**
     * Appends a photo-only delegate and redraws the whole nested header list, so the new row shows
     * immediately.
     */
    public void addPhotoPublish(BackgroundPublishInfo info) {
        backPublishList.add(new BackPublishInfoDelegate(info, null));
        backPublishAdapter.notifyDataSetChanged();
    }

    /**
     * Same as addPhotoPublish but with a video-only delegate.
     */
    public void addVideoPublish(BackgroundPublishVideoInfo info) {
        backPublishList.add(new BackPublishInfoDelegate(null, info));
        backPublishAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by object identity (==), not equals, so the caller must pass the same instance it
     * added. Every matching row is marked failed, not just the first.
     */
    public void failPhotoPublish(BackgroundPublishInfo info) {
        for (int i = 0; i < backPublishList.size(); i++) {
            BackPublishInfoDelegate delegate = backPublishList.get(i);
            if (delegate.isPhoto() && delegate.getBackgroundPublishInfo() == info) {
                markPublishFailed(i);
            }
        }
    }

    /**
     * The failed flag is set only for an index inside backPublishList. The nested adapter is
     * notified of the index either way.
     */
    public void markPublishFailed(int index) {
        if (index >= 0 && index < backPublishList.size()) {
            backPublishList.get(index).setPublishFail(true);
        }
        backPublishAdapter.notifyItemChanged(index);
    }

    /**
     * Video counterpart of failPhotoPublish. It uses identity matching and marks all matches.
     */
    public void failVideoPublish(BackgroundPublishVideoInfo info) {
        for (int i = 0; i < backPublishList.size(); i++) {
            BackPublishInfoDelegate delegate = backPublishList.get(i);
            if (delegate.isVideo() && delegate.getBackgroundPublishVideoInfo() == info) {
                markPublishFailed(i);
            }
        }
    }

    /**
     * Removes only the first identity match. The break matters because removal shifts later rows
     * down one index, so continuing the loop would skip the row that moved into slot i.
     */
    public void removePhotoPublish(BackgroundPublishInfo info) {
        for (int i = 0; i < backPublishList.size(); i++) {
            BackPublishInfoDelegate delegate = backPublishList.get(i);
            if (delegate.isPhoto() && delegate.getBackgroundPublishInfo() == info) {
                removePublishAt(i);
                break;
            }
        }
    }

    /**
     * notifyItemRemoved animates the removal, and the range change rebinds every row from the
     * index to the end so each sees its new position. For example, with 3 rows, removing index 1
     * leaves size 2 and notifies range (1, 2).
     */
    public void removePublishAt(int index) {
        if (index >= 0 && index < backPublishList.size()) {
            backPublishList.remove(index);
        }
        backPublishAdapter.notifyItemRemoved(index);
        backPublishAdapter.notifyItemRangeChanged(index, backPublishList.size());
    }

    /**
     * index is a feeds index, not an adapter position. For example, feeds index 0 is notified as
     * adapter position 1. Removing the last item also removes the footer row after it.
     */
    public void removeFeedAt(int index) {
        // List.remove throws on an index outside the list, so a bad index fails here before any
        // notification is sent.
        feeds.remove(index);
        notifyItemRangeRemoved(index + headerCount, feeds.isEmpty() ? 2 : 1);
        // Rebinds every remaining data row after the removed one so each gets its new feeds index.
        // For example, with 5 feeds, removing index 1 leaves 4 and notifies positions 2 to 4,
        // which now hold feeds 1 to 3. The footer is not included.
        notifyItemRangeChanged(index + headerCount, feeds.size() - index);
    }

    /**
     * Video counterpart of removePhotoPublish. It removes the first identity match and stops, for
     * the same index-shift reason.
     */
    public void removeVideoPublish(BackgroundPublishVideoInfo info) {
        for (int i = 0; i < backPublishList.size(); i++) {
            BackPublishInfoDelegate delegate = backPublishList.get(i);
            if (delegate.isVideo() && delegate.getBackgroundPublishVideoInfo() == info) {
                removePublishAt(i);
                break;
            }
        }
    }

    /**
     * Rows for the header's nested list, shared by reference with backPublishAdapter. Every change
     * here must be followed by a notify call on backPublishAdapter, as the publish methods above
     * do.
     */
    private ArrayList<BackPublishInfoDelegate> backPublishList = new ArrayList<>();

    /**
     * Field initializers run in source order, so backPublishList is already set when this adapter
     * is built. The anonymous listener reads backPublishListener at click time, so a listener set
     * later still receives clicks.
     */
    private BackPublishAdapter backPublishAdapter = new BackPublishAdapter(backPublishList, new BackPublishClickListener() {
        @Override
        public void onPublishClick(@NotNull BackPublishInfoDelegate info) {
            // Clicks are dropped while no OnBackPublishClickListener has been set.
            if (backPublishListener != null) {
                // The delegate's isVideo flag chooses between the video and photo callbacks, and
                // each receives the info object it was added with.
                if (info.isVideo()) {
                    backPublishListener.onVideoPublishClick(info.getBackgroundPublishVideoInfo());
                } else {
                    backPublishListener.onPhotoPublishClick(info.getBackgroundPublishInfo());
                }
            }
        }

        // A close tap is forwarded to the retry callbacks, chosen by the same video/photo test as
        // a publish tap.
        @Override
        public void onCloseClick(@NotNull BackPublishInfoDelegate info) {
            if (backPublishListener != null) {
                if (info.isVideo()) {
                    backPublishListener.onVideoPublishRetry(info.getBackgroundPublishVideoInfo());
                } else {
                    backPublishListener.onPhotoPublishRetry(info.getBackgroundPublishInfo());
                }
            }
        }
    });

    /**
     * Footer status code read only in "feed" mode. Its default of 0 renders as the loading state.
     */
    private int isOver;
    /**
     * Starts at 1, so by default the header info text is hidden and the footer uses the
     * status-code texts.
     */
    private int haveDynamic = 1;

    /**
     * Swaps the list reference without any notification, so the caller must notify afterwards or
     * the RecyclerView keeps its old item count.
     */
    public void setFeeds(List<ContentInfo> feeds) {
        this.feeds = feeds;
    }

    /**
     * Updates both footer and header status values but notifies nothing. The next bind of those
     * rows picks them up.
     */
    public void setListStatus(int have_dynamic,int is_over ){
        isOver = is_over;
        haveDynamic = have_dynamic;
    }

    private boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Rebinds the last row, which is the footer while data exists. With no data,
        // getItemCount() is 1 and position 0, the header, is rebound instead.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setIsOver(int isOver) {
        // Skips the notification when the value is unchanged, avoiding a needless footer rebind.
        if (this.isOver != isOver) {
            this.isOver = isOver;
            // More than one row means at least one data item and therefore a footer, so the last
            // position is the footer here.
            if (getItemCount() > 1) {
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }

    private OnBackPublishClickListener backPublishListener;

    public void setBackPublishClickListener(OnBackPublishClickListener listener) {
        // Read inside backPublishAdapter's click callbacks at click time, so it can be set at any
        // point after construction.
        this.backPublishListener = listener;
    }

    public void setRecommendUserClickListener(FeedRecommendUserViewHolder.OnRecommendUserClickListener recommendUserClickListener){
        // Affects only recommend-user holders created after this call, because the value is handed
        // to each holder's constructor.
        this.recommendUserListener = recommendUserClickListener;
    }

    @Override
    public int getItemCount() {
        // footerCount is recomputed on every call, so the footer row appears or disappears with
        // the data. For example, 3 feeds give 1 + 3 + 1 = 5 rows, and 0 feeds give just the
        // header.
        if (getDataCount() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return headerCount + getDataCount() + footerCount;
    }

    public void setPrefix(String prefix){
        // Holders receive prefix at creation, so call this before rows are created for the change
        // to reach them.
        this.prefix = prefix;
    }

    /**
     * Fallback row for unmapped view types. It shows the raw type number.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ContentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);

            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            // The title height is forced to 500 pixels, since layout-params height is in pixels,
            // whatever the layout file says.
            params.height = 500;
            titleView.setLayoutParams(params);
        }

        public void bindTitle(int position) {
            // A position below headerCount means the header slot, so no feeds lookup happens and a
            // fixed label is shown.
            if (position - headerCount >= 0) {
                ContentInfo info = feeds.get(position - headerCount);
                titleView.setText(info.type + "");
            } else {
                titleView.setText("头部");
            }
        }

    }

    /**
     * Header row holding the info text and the nested list of background publishes.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        RecyclerView publishRecyclerView;
        TextView headInfoView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            headInfoView = itemView.findViewById(R.id.tvHeadInfo);
            publishRecyclerView = itemView.findViewById(R.id.rvBackgroundPublish);
            // The nested list is vertical and uses the shared backPublishAdapter, so all publish
            // rows appear inside this header.
            publishRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            publishRecyclerView.setAdapter(backPublishAdapter);
        }
    }

    /**
     * Receives taps from the header's publish rows. The Retry methods are called when a row's
     * close control is tapped, and the Click methods when the row itself is tapped.
     */
    public interface OnBackPublishClickListener {

        void onVideoPublishClick(BackgroundPublishVideoInfo info);

        void onPhotoPublishClick(BackgroundPublishInfo info);

        void onVideoPublishRetry(BackgroundPublishVideoInfo info);

        void onPhotoPublishRetry(BackgroundPublishInfo info);
    }

}
