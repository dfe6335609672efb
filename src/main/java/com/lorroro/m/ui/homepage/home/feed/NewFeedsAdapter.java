/*
 * Drives a RecyclerView home feed with one header row, a row per item in a shared content list,
 * and one footer row that is counted only when the list is not empty. For content rows, the base
 * class's view type is replaced by each item's own type field. That field picks the layout and
 * holder class, and the holder class then decides which bind or refresh call runs. The many click
 * listeners passed to the constructor are only stored and handed on to the holders. The header
 * hosts a nested list of background publish entries, changed through the add, mark-failed and
 * remove methods, whose retry and close taps go to an outside listener. The footer text follows
 * feedMode and bottomState from setFooterState, or the loading flag when pageType is not "feed".
 */
package com.lorroro.m.ui.homepage.home.feed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemFeedActivityRewardBinding;
import com.lorroro.m.entity.BackPublishInfoDelegate;
import com.lorroro.m.entity.BackgroundPublishInfo;
import com.lorroro.m.entity.BackgroundPublishVideoInfo;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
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
import com.lorroro.m.ui.viewHolder.feed.RollingViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewFeedsAdapter extends BaseMultipleItemAdapter {
    /**
     * Kept by reference from the constructor, so a caller that changes the list must also send the
     * matching notify calls. A null list counts as zero content rows in getContentItemCount.
     */
    private List<ContentInfo> contents;
    private View.OnClickListener onContentClick, onAvatarClick, onLikeClick, onCollectClick, onShareClick;
    private View.OnClickListener onCommentClick, onMoreClick, onReplyClick, onTitleClick, onQuestionClick, onSignetClick, onVideoClick;
    private View.OnClickListener onUserClick, onFollowClick, onBlindBoxClick, onGoodsClick, onLoadMoreClick, onTopicClick, onDigestClick, onForwardClick, onTagItemClick, onTagMoreClick, onPictureClick, onCardClick, onBannerClick, onIdeabookClick, onIdeabookHeadClick, onIdeabookItemClick, onRollingClick, onRollingItemClick, onLivingClick;
    private OnLikePhotoListener likePhotoListener;
    /**
     * Handed to the note, mock and forward holders when they are created.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    private int styleType;
    /**
     * Footer code used when pageType is "feed" and feedMode is 1: 0 shows loading, 10 an end
     * marker, 11 blank text, and any other value a no-more message.
     */
    private int bottomState;
    /**
     * 1 shows the footer as a status line, and any other value shows a tappable load-more prompt.
     * 0 also makes the header's info text visible.
     */
    private int feedMode = 1;
    /**
     * Only "feed" uses feedMode and bottomState for the footer. Any other value makes the footer
     * follow the loading flag and the list size.
     */
    private String pageType = "feed";

    /**
     * Only stores the two values. The footer and header show them at their next bind, so the
     * caller must notify those rows for the change to appear.
     */
    public void setFooterState(int feedMode, int state) {
        this.bottomState = state;
        this.feedMode = feedMode;
    }

    /**
     * Read by the footer only when pageType is not "feed"; setLoading changes it and redraws the
     * footer.
     */
    private boolean loading;

    public NewFeedsAdapter(Context context, ArrayList<ContentInfo> datas, View.OnClickListener onContentClick,
                           View.OnClickListener onAvatarClick,
                           View.OnClickListener onLikeClick, View.OnClickListener onCollectClick,
                           View.OnClickListener onShareClick, View.OnClickListener onCommentClick, View.OnClickListener onMoreClick,
                           View.OnClickListener onReplyClick, View.OnClickListener onTitleClick,
                           View.OnClickListener onQuestionClick, View.OnClickListener onSignetClick, View.OnClickListener onVideoClick,
                           View.OnClickListener onFollowClick, View.OnClickListener onUserClick, View.OnClickListener onBlindBoxClick,
                           View.OnClickListener onLoadMoreClick, View.OnClickListener onGoodsClick,
                           View.OnClickListener onTopicClick, View.OnClickListener onDigestClick, View.OnClickListener onForwardClick,
                           View.OnClickListener onTagItemClick, View.OnClickListener onTagMoreClick,
                           View.OnClickListener onPictureClick, OnLikePhotoListener likePhotoListener, View.OnClickListener onCardClick, View.OnClickListener onBannerClick,
                           View.OnClickListener onIdeabookClick, View.OnClickListener onIdeabookHeadClick, View.OnClickListener onIdeabookItemClick, View.OnClickListener onRollingClick, View.OnClickListener onRollingItemClick, View.OnClickListener onLivingClick, FromAnalysisInfo fromAnalysisInfo) {
        // Stores each listener as given without null checks, so a holder receives null for any
        // listener the caller left out.
        super(context);
        contents = datas;
        this.onContentClick = onContentClick;
        this.onAvatarClick = onAvatarClick;
        this.onLikeClick = onLikeClick;
        this.onCollectClick = onCollectClick;
        this.onShareClick = onShareClick;
        this.onCommentClick = onCommentClick;
        this.onMoreClick = onMoreClick;
        this.onReplyClick = onReplyClick;
        this.onTitleClick = onTitleClick;
        this.onQuestionClick = onQuestionClick;
        this.onSignetClick = onSignetClick;
        this.onVideoClick = onVideoClick;
        this.likePhotoListener = likePhotoListener;
        this.onUserClick = onUserClick;
        this.onFollowClick = onFollowClick;
        this.onBlindBoxClick = onBlindBoxClick;
        this.onGoodsClick = onGoodsClick;
        this.onLoadMoreClick = onLoadMoreClick;
        this.onTopicClick = onTopicClick;
        this.onDigestClick = onDigestClick;
        this.onForwardClick = onForwardClick;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.onTagItemClick = onTagItemClick;
        this.onTagMoreClick = onTagMoreClick;
        this.onPictureClick = onPictureClick;
        this.onCardClick = onCardClick;
        this.onBannerClick = onBannerClick;
        this.onIdeabookClick = onIdeabookClick;
        this.onIdeabookHeadClick = onIdeabookHeadClick;
        this.onIdeabookItemClick = onIdeabookItemClick;
        this.onRollingClick = onRollingClick;
        this.onRollingItemClick = onRollingItemClick;
        this.onLivingClick = onLivingClick;
        this.styleType = 1;
        // The single header row shifts every content index by one: adapter position 1 is contents
        // index 0, and every contents.get below subtracts headerCount.
        headerCount = 1;
    }

    /**
     * Inflates with a null parent, so the root's layout attributes are not turned into layout
     * params until the caller adds the view to a parent.
     */
    public View inflatePublishView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_background_publish, null);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        // Each header holder's constructor attaches the shared backPublishAdapter, so every header
        // instance shows the same publish list.
        return new HeaderViewHolder(inflater.inflate(R.layout.item_feed_head, viewGroup, false));
    }

    @Override
    public int getContentItemCount() {
        return contents == null ? 0 : contents.size();
    }

    @Override
    public int getItemCount() {
        // The footer counts only when there is content, so an empty feed is just the header. For
        // example, 0 items give 1 + 0 + 0 = 1 and 5 items give 1 + 5 + 1 = 7. footerCount is
        // refreshed here, so any code that reads it depends on this method having run.
        footerCount = getContentItemCount() > 0 ? 1 : 0;
        return headerCount + getContentItemCount() + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // 9799 marks a content item; its real type comes from the data
        if (viewType == 9799) {
            // With 3 items, adapter position 2 reads contents.get(1), and its type field becomes
            // the view type passed to onCreateContentViewHolder.
            int type = contents.get(position - headerCount).type;
            return type;
        }
        return viewType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        // Both page types get the same holder; they differ only in how onBindViewHolder fills it.
        if (TextUtils.equals(pageType, "feed")) {
            return BottomViewHolder.create(viewGroup);
        } else {
            return BottomViewHolder.create(viewGroup);
        }
    }

    // viewType is the type of the feed item
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // A type with no case here falls through to a plain title row, so an item of an unknown
        // type still gets a row.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_feed_note, viewGroup, false);
                return new NewFeedsNoteViewHolder(view, onContentClick, onAvatarClick,
                        onCollectClick, onLikeClick, onMoreClick, onShareClick, onCommentClick,
                        onReplyClick, likePhotoListener, onVideoClick, null, onTopicClick, onDigestClick, onForwardClick, onPictureClick, onCardClick, onGoodsClick, onBannerClick, onIdeabookClick, 1, fromAnalysisInfo, pageType);

            case 1://文章
                view = inflater.inflate(R.layout.item_feed_article_new, viewGroup, false);
                // Types 1, 2 and 5 share this layout and holder class and differ only in the
                // string argument ("article", "guide", "blank"). onBindViewHolder picks
                // bindArticle, bindGuide or bindBlank by comparing the holder's type string.
                return new NewFeedsArticleViewHolder(view, onAvatarClick, onContentClick, onTitleClick,
                        onCommentClick, onCollectClick, onShareClick, onLikeClick, onMoreClick, null, onTopicClick, onCardClick, "article", 1);

            case 63://问题
                view = inflater.inflate(R.layout.item_feed_question_new, viewGroup, false);
                return new NewFeedsQustionViewHolder(view, onAvatarClick, onContentClick, onQuestionClick, null, onCardClick, 1);

            case 7:
            // Types 7 and 37 share the same layout and holder.
            case 37:
                view = inflater.inflate(R.layout.item_feed_signet_new, viewGroup, false);
                return new NewFeedsSignetViewHolder(view, onAvatarClick, onContentClick, onShareClick, onMoreClick, onLikeClick, onSignetClick, onFollowClick, true);

            case 8:
                view = inflater.inflate(R.layout.item_feed_mock_new, viewGroup, false);
                return new NewFeedsMockViewHolder(view, onContentClick, onLikeClick, onShareClick, onBlindBoxClick,
                        onAvatarClick, onTopicClick, fromAnalysisInfo, 1, pageType);
            case 2://新手指南
                view = inflater.inflate(R.layout.item_feed_article_new, viewGroup, false);
                return new NewFeedsArticleViewHolder(view, onAvatarClick, onContentClick, onTitleClick,
                        onCommentClick, onCollectClick, onShareClick, onLikeClick, onMoreClick, null, onTopicClick, onCardClick, "guide", 1);

            case 1020:
                view = inflater.inflate(R.layout.item_feed_tag, viewGroup, false);
                return new NewFeedsTagViewHolder(view, onTagItemClick, onTagMoreClick);
            case 5://笔记
                view = inflater.inflate(R.layout.item_feed_article_new, viewGroup, false);
                return new NewFeedsArticleViewHolder(view, onAvatarClick, onContentClick, onTitleClick,
                        onCommentClick, onCollectClick, onShareClick, onLikeClick, onMoreClick, null, onTopicClick, onCardClick, "blank", 1);
            case 1000:
                view = inflater.inflate(R.layout.item_feed_banner_view, viewGroup, false);
                return new NewFeedsBannerViewHolder(view);
            case 1017:
                // Created through the holder's own factory from the parent group, without the
                // shared inflater.
                return FeedIdeabookViewHolder.create(viewGroup, onIdeabookHeadClick, onIdeabookItemClick);
            case 1002:
                return RollingViewHolder.create(viewGroup, onRollingItemClick, onRollingClick);
            case 3000:
                return LivingViewHolder.create(viewGroup, onLivingClick);
            case 99:
                view = inflater.inflate(R.layout.item_feed_forward_layout, viewGroup, false);
                return new NewFeedNoteForwardViewHolder(view, onForwardClick, onContentClick, onAvatarClick,
                        onCardClick, onCollectClick, onLikeClick, onMoreClick, onShareClick, onReplyClick, null, 2, fromAnalysisInfo, pageType);
            case 1400: {
                // Only the avatar and content listeners reach this holder.
                return new FeedBlindBoxViewHolder(view = inflater.inflate(R.layout.item_feed_blindbox, viewGroup, false), onAvatarClick, onContentClick);
            }
            case 1410: {
                FeedActivityRewardViewHolder holder = new FeedActivityRewardViewHolder(ItemFeedActivityRewardBinding.inflate(inflater, viewGroup, false), onAvatarClick, onContentClick);
                return holder;
            }
        }
        // Reached for every unmatched type; it reuses a layout from the base library.
        view = inflater.inflate(R.layout.adapter_goods_titles, viewGroup, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Position 0 is the header, so it gets no top padding, and every other row, including the
        // footer, gets a 15dp gap. The padding is set on every bind because recycled holders move
        // between positions.
        if (position == 0) {
            int topPadding = DisplayUtils.dp2px(view.getContext(), 0);
            view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        } else {
            int topPadding = DisplayUtils.dp2px(view.getContext(), 15f);
            view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        }

        // Dispatch is by holder class, not by view type, so each holder created above needs a
        // branch here. A holder that matches no branch only gets the padding.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bindTitle(position);
        } else if (holder instanceof NewFeedsImageViewHolder) {
            ((NewFeedsImageViewHolder) holder).bindData(contents.get(position - headerCount), position - headerCount);
        } else if (holder instanceof NewFeedsNoteViewHolder) {
            ((NewFeedsNoteViewHolder) holder).bindData(contents.get(position - headerCount), position - headerCount);
        } else if (holder instanceof NewFeedsArticleViewHolder) {
            NewFeedsArticleViewHolder holder1 = (NewFeedsArticleViewHolder) holder;
            // Any string other than "article" or "blank" falls to the guide binding.
            String type = holder1.type;
            if ("article".equals(type)) {
                ((NewFeedsArticleViewHolder) holder).bindArticle(contents.get(position - headerCount));
            } else if ("blank".equals(type)) {
                ((NewFeedsArticleViewHolder) holder).bindBlank(contents.get(position - headerCount));
            } else {
                ((NewFeedsArticleViewHolder) holder).bindGuide(contents.get(position - headerCount));
            }
        } else if (holder instanceof NewFeedsMockViewHolder) {
            ((NewFeedsMockViewHolder) holder).bindData(contents.get(position - headerCount));
        } else if (holder instanceof NewFeedsQustionViewHolder) {
            ((NewFeedsQustionViewHolder) holder).bindData(contents.get(position - headerCount));
        } else if (holder instanceof NewFeedsSignetViewHolder) {
            ((NewFeedsSignetViewHolder) holder).bindData(contents.get(position - headerCount));
        } else if (holder instanceof NewFeedsBannerViewHolder) {
            // Overrides the 15dp set above, so banner rows sit with no top gap.
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
            ((NewFeedsBannerViewHolder) holder).bindData(contents.get(position - headerCount), position - headerCount, "feed");
        } else if (holder instanceof FeedIdeabookViewHolder) {
            ((FeedIdeabookViewHolder) holder).bindData(contents.get(position - headerCount), position - headerCount);
        } else if (holder instanceof RollingViewHolder) {
            ((RollingViewHolder) holder).bindData(contents.get(position - headerCount));
        } else if (holder instanceof NewFeedsTagViewHolder) {
            ((NewFeedsTagViewHolder) holder).bindData(contents.get(position - headerCount), position, 1);
        } else if (holder instanceof RecommendUserTestViewHolder) {
            ((RecommendUserTestViewHolder) holder).bindData(contents.get(position - headerCount).user_info);
        } else if (holder instanceof BottomViewHolder) {
            // The footer holder is reused as the state changes, so each path below sets its text
            // and text size again.
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            if (TextUtils.equals(pageType, "feed")) {
                // With feedMode 1 the footer is a status line; otherwise it is a prompt that asks
                // for more.
                if (feedMode == 1) {
                    if (bottomState == 0) {
                        bottomViewHolder.showLoading();
                    } else if (bottomState == 10) {
                        bottomViewHolder.textView.setText("— · END · —");
                    } else if (bottomState == 11) {
                        bottomViewHolder.textView.setText("");
                    } else {
                        bottomViewHolder.textView.setText("没有更多了~");
                    }
                    // Reset on each bind because the same footer may have been bound earlier in
                    // the 13sp prompt style.
                    bottomViewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                } else {
                    // Characters 2 to 4 (end exclusive) of this exact text are tinted blue, so
                    // changing the text also needs new span indexes.
                    SpannableString spannableString = new SpannableString("点击这里查看更多");
                    ForegroundColorSpan span = new ForegroundColorSpan(bottomViewHolder.textView.getResources().getColor(R.color.main_blue_color));
                    spannableString.setSpan(span, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    bottomViewHolder.textView.setText(spannableString);
                    bottomViewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    // Only the text view takes the load-more tap, not the whole footer row.
                    bottomViewHolder.textView.setOnClickListener(onLoadMoreClick);
                }
            } else {
                // Non-feed pages show loading first, then the end state when there is content and
                // the empty state when there is none.
                if (loading) {
                    bottomViewHolder.showLoading();
                } else {
                    if (contents.size() > 0) {
                        bottomViewHolder.showEnd();
                    } else {
                        bottomViewHolder.showEmpty();
                    }
                }
            }

        } else if (holder instanceof NewFeedNoteForwardViewHolder) {
            ((NewFeedNoteForwardViewHolder) holder).bindData(contents.get(position - headerCount), position - headerCount);
        } else if (holder instanceof HeaderViewHolder) {
            // The header's info text shows only in feed mode 0, so setFooterState also controls
            // the header.
            if (feedMode == 0) {
                ((HeaderViewHolder) holder).infoView.setVisibility(View.VISIBLE);
            } else {
                ((HeaderViewHolder) holder).infoView.setVisibility(View.GONE);
            }
        } else if (holder instanceof FeedActivityRewardViewHolder) {
            ((FeedActivityRewardViewHolder) holder).bindData(contents.get(position - headerCount), position - headerCount);
        } else if (holder instanceof FeedBlindBoxViewHolder) {
            ((FeedBlindBoxViewHolder) holder).bindData(contents.get(position - headerCount), position - headerCount);
        } else if (holder instanceof LivingViewHolder) {
            ((LivingViewHolder) holder).bindData(contents.get(position - headerCount));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Any payload, whatever it holds, runs the
        // lighter refresh call on the holders listed below, and every other holder is left
        // unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof NewFeedsImageViewHolder) {
                ((NewFeedsImageViewHolder) holder).refreshData(contents.get(position - headerCount));
            } else if (holder instanceof NewFeedsNoteViewHolder) {
                ((NewFeedsNoteViewHolder) holder).refreshData(contents.get(position - headerCount));
            } else if (holder instanceof NewFeedNoteForwardViewHolder) {
                ((NewFeedNoteForwardViewHolder) holder).refreshData(contents.get(position - headerCount));
            } else if (holder instanceof NewFeedsArticleViewHolder) {
                // Uses the same type-string choice as the full bind, with refresh calls in place
                // of bind calls.
                NewFeedsArticleViewHolder holder1 = (NewFeedsArticleViewHolder) holder;
                String type = holder1.type;
                if ("article".equals(type)) {
                    ((NewFeedsArticleViewHolder) holder).refreshArticle(contents.get(position - headerCount));
                } else if ("blank".equals(type)) {
                    ((NewFeedsArticleViewHolder) holder).refreshBlank(contents.get(position - headerCount));
                } else {
                    ((NewFeedsArticleViewHolder) holder).refreshGuide(contents.get(position - headerCount));
                }

            } else if (holder instanceof NewFeedsSignetViewHolder) {
                ((NewFeedsSignetViewHolder) holder).refreshData(contents.get(position - headerCount));
            } else if (holder instanceof NewFeedsMockViewHolder) {
                ((NewFeedsMockViewHolder) holder).refreshData(contents.get(position - headerCount));
            } else if (holder instanceof RecommendUserTestViewHolder) {
                ((RecommendUserTestViewHolder) holder).refreshData(contents.get(position - headerCount).user_info);
            }
        }

    }

    /**
     * Entries in the header's nested list. Each delegate wraps either a photo or a video publish
     * and passes null for the other.
     */
    private ArrayList<BackPublishInfoDelegate> backPublishList = new ArrayList<>();
    /**
     * Turns taps in the nested list into photo or video calls on backPublishListener, chosen by
     * the delegate's kind. Taps are dropped while no listener is set.
     */
    private BackPublishClickListener backPublishClickListener = new BackPublishClickListener() {
        @Override
        public void onRetry(@NotNull BackPublishInfoDelegate backgroundPublishInfoDelegate) {
            if (backPublishListener != null) {
                if (backgroundPublishInfoDelegate.isVideo()) {
                    backPublishListener.onRetryVideo(backgroundPublishInfoDelegate.getBackgroundPublishVideoInfo());
                } else {
                    backPublishListener.onRetryPhoto(backgroundPublishInfoDelegate.getBackgroundPublishInfo());
                }
            }
        }

        @Override
        public void onClose(@NotNull BackPublishInfoDelegate backgroundPublishInfoDelegate) {
            if (backPublishListener != null) {
                if (backgroundPublishInfoDelegate.isVideo()) {
                    backPublishListener.onDeleteVideo(backgroundPublishInfoDelegate.getBackgroundPublishVideoInfo());
                } else {
                    backPublishListener.onDeletePhoto(backgroundPublishInfoDelegate.getBackgroundPublishInfo());
                }
            }
        }
    };
    /**
     * Must stay after backPublishList and backPublishClickListener, because field initializers run
     * in source order and moving it up would pass nulls.
     */
    private BackPublishAdapter backPublishAdapter = new BackPublishAdapter(backPublishList, backPublishClickListener);

    /**
     * Implemented by the screen that owns the uploads. The adapter only forwards the retry and
     * delete requests and does not change backPublishList itself.
     */
    interface OnBackPublishClickListener {
        void onRetryPhoto(BackgroundPublishInfo data);

        void onRetryVideo(BackgroundPublishVideoInfo data);

        void onDeletePhoto(BackgroundPublishInfo data);

        void onDeleteVideo(BackgroundPublishVideoInfo data);

    }

    /**
     * Null until setOnBackPublishClickListener is called.
     */
    private OnBackPublishClickListener backPublishListener;

    /**
     * Flags the entry at a publish-list index as failed and redraws that row. An index outside the
     * list changes no data, but the notify still runs.
     */
    public void markPublishFailed(int position) {
        if (position >= 0 && position < backPublishList.size()) {
            BackPublishInfoDelegate info = backPublishList.get(position);
            info.setPublishFail(true);
        }
        backPublishAdapter.notifyItemChanged(position);
    }

    /**
     * Position is a content index, not an adapter position. List.remove throws for an index
     * outside the list. The range change rebinds later rows so holders that keep their index see
     * the shifted value. Removing the last item also removes the footer row after it.
     */
    public void removeContent(int position) {
        contents.remove(position);
        // For example, 3 items with position 1 removed drops adapter row 2 only. Removing the last
        // remaining item drops rows 1 and 2, the content row and the footer that getItemCount no
        // longer counts.
        notifyItemRangeRemoved(headerCount + position, contents.isEmpty() ? 2 : 1);
        // Continuing the example, 2 items remain and one row from adapter position 2 is rebound.
        // When the list empties, the count is 0 and nothing is rebound.
        notifyItemRangeChanged(headerCount + position, contents.size() - position);
    }

    /**
     * Removes by publish-list index and rebinds the rows after it so their positions stay current.
     * The notifies run even when the index is out of range.
     */
    public void remove(int position) {
        if (position >= 0 && position < backPublishList.size()) {
            backPublishList.remove(position);
        }
        backPublishAdapter.notifyItemRemoved(position);
        backPublishAdapter.notifyItemRangeChanged(position, backPublishList.size());
    }

    /**
     * Appends at the end and redraws the whole nested list instead of inserting one row.
     */
    public void addVideoPublish(BackgroundPublishVideoInfo videoInfo) {
        BackPublishInfoDelegate data = new BackPublishInfoDelegate(null, videoInfo);
        backPublishList.add(data);
        backPublishAdapter.notifyDataSetChanged();
    }

    public void addPhotoPublish(BackgroundPublishInfo data) {
        BackPublishInfoDelegate delegate = new BackPublishInfoDelegate(data, null);
        backPublishList.add(delegate);
        backPublishAdapter.notifyDataSetChanged();
    }

    public void setOnBackPublishClickListener(OnBackPublishClickListener listener) {
        this.backPublishListener = listener;
    }

    /**
     * Matches by reference, not equals, so only the same object given to addPhotoPublish is found.
     * The loop does not stop at a match, so every matching entry is flagged.
     */
    public void markPhotoPublishFailed(BackgroundPublishInfo data) {
        int index = 0;
        for (BackPublishInfoDelegate delegate : backPublishList) {
            if (delegate.isPhoto() && delegate.getBackgroundPublishInfo() == data) {
                markPublishFailed(index);
            }
            index++;
        }

    }

    /**
     * The break is needed because remove changes backPublishList while the for-each iterator is
     * still open, and the ArrayList iterator would throw ConcurrentModificationException on its
     * next step.
     */
    public void removePhotoPublish(BackgroundPublishInfo data) {
        int index = 0;
        for (BackPublishInfoDelegate delegate : backPublishList) {
            if (delegate.isPhoto() && delegate.getBackgroundPublishInfo() == data) {
                remove(index);
                break;
            }
            index++;
        }
    }

    /**
     * Same as the photo version: matches by reference and flags every match.
     */
    public void markVideoPublishFailed(BackgroundPublishVideoInfo data) {
        int index = 0;
        for (BackPublishInfoDelegate delegate : backPublishList) {
            if (delegate.isVideo() && delegate.getBackgroundPublishVideoInfo() == data) {
                markPublishFailed(index);
            }
            index++;
        }
    }

    /**
     * Stops at the first match for the same iterator reason as removePhotoPublish.
     */
    public void removeVideoPublish(BackgroundPublishVideoInfo data) {
        int index = 0;
        for (BackPublishInfoDelegate delegate : backPublishList) {
            if (delegate.isVideo() && delegate.getBackgroundPublishVideoInfo() == data) {
                remove(index);
                break;
            }
            index++;
        }
    }

    /**
     * getItemCount also refreshes footerCount. With no content the last row is the header, so the
     * header is redrawn instead of a footer.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        // the footer is the last item
        notifyItemChanged(getItemCount() - 1);
    }

    public void refreshItems() {
        // Skipped when only the header exists. Otherwise all rows rebind, which also reapplies
        // feedMode to the header and the footer.
        if (getItemCount() > 1) {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    /**
     * Read when holders are created and when the footer is bound, so content holders created
     * before a change keep the value they were given.
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Fallback row for unmatched types. It shows the item's numeric type, or a fixed header label
     * when bound at a header position.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {


        TextView titleView;

        ContentViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(com.lorroro.base.R.id.tv_title);
            ViewGroup.LayoutParams params = titleView.getLayoutParams();

            // The height is in raw pixels, not dp, so the row's on-screen size changes with screen
            // density.
            params.height = 500;
            titleView.setLayoutParams(params);
        }


        public void bindTitle(int position) {
            // Adapter positions below headerCount have no content item, so they get the fixed
            // label instead.
            if (position - headerCount >= 0) {
                ContentInfo data = contents.get(position - headerCount);
                titleView.setText("" + data.type);
            } else {
                titleView.setText("头部");
            }
        }

    }


    //Header
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView infoView;
        RecyclerView publishList;

        HeaderViewHolder(View itemView) {
            super(itemView);
            infoView = (TextView) itemView.findViewById(R.id.tvHeadInfo);
            publishList = (RecyclerView) itemView.findViewById(R.id.rvBackgroundPublish);
            // Every header holder shares the same nested adapter, so entries added through this
            // adapter appear in whichever header is on screen.
            publishList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            publishList.setAdapter(backPublishAdapter);
        }

    }
}
