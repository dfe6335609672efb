/*
 * Feeds a RecyclerView with a user's posts. Each ContentInfo's type picks a view-holder class, and
 * the holder is built with the click listeners and analysis info given to the constructor, which
 * every holder created here shares. Full binds and payload-driven partial refreshes take separate
 * dispatch paths. One footer row follows the data whenever the list is non-empty, and setIsOver
 * picks its text. Each full bind of a data row also reports that item's statSign.
 */
package com.lorroro.m.ui.userCenter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemFeedActivityRewardBinding;
import com.lorroro.m.databinding.ItemFeedBlindboxBinding;
import com.lorroro.m.databinding.ItemFeedWikiListBinding;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.feed.FeedActivityRewardViewHolder;
import com.lorroro.m.ui.viewHolder.feed.FeedBlindBoxViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedNoteForwardViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsArticleViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsImageViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsQustionViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsSignetViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsWikiListViewHolder;

import java.util.ArrayList;
import java.util.List;

import analysis.AnalysisReporter;

public class PersonalFeedsAdapter extends BaseMultipleItemAdapter {
    private List<ContentInfo> feeds;
    private int type;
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
    private View.OnClickListener openSignetDetailClickListener;
    private OnLikePhotoListener onLikePhotoListener;
    private View.OnClickListener openSignetDesClickListener;
    private View.OnClickListener seeMoreTextListener;


    private View.OnClickListener openMiddlePageListener;
    private View.OnClickListener onMoreClickListener;
    private View.OnClickListener onCheckWikiListener;
    private View.OnClickListener onStoreClickListener;
    private final String prePage = "userDetail";
    /**
     * Footer mode read when the footer binds: 0, the int default until setIsOver runs, shows the
     * END marker, and any other value shows the no-more text.
     */
    private int isOver;


    /**
     * Passed on to the note, wiki-list and forward holders; the adapter itself only forwards it.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    public PersonalFeedsAdapter(Context context, ArrayList<ContentInfo> feedsInfoList,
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
                                View.OnClickListener openSignetDetailClickListener,
                                View.OnClickListener openSignetDesClickListener,
                                View.OnClickListener seeMoreTextListener,
                                View.OnClickListener openMiddlePageListener,
                                View.OnClickListener onCheckWikiListener,
                                View.OnClickListener onStoreClickListener,
                                OnLikePhotoListener onLikePhotoListener,
                                View.OnClickListener onMoreClickListener,
                                FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        // Keeps the caller's list object itself rather than a copy, so entries the caller adds or
        // removes later are counted on the next getItemCount.
        this.feeds = feedsInfoList;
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
        this.openSignetDetailClickListener = openSignetDetailClickListener;
        this.onLikePhotoListener = onLikePhotoListener;
        this.openSignetDesClickListener = openSignetDesClickListener;
        this.seeMoreTextListener = seeMoreTextListener;
        this.openMiddlePageListener = openMiddlePageListener;
        this.onMoreClickListener = onMoreClickListener;
        this.onCheckWikiListener = onCheckWikiListener;
        this.onStoreClickListener = onStoreClickListener;
        this.fromAnalysisInfo = fromAnalysisInfo;
        type = 1;
    }

    @Override
    public int getItemCount() {
        // The footer exists only alongside data. With headerCount 0 and 5 feeds this returns 6,
        // with the footer at position 5. An empty or null list gives 0 rows, so no footer shows.
        if (getDataCount() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }

        return headerCount + getDataCount() + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 marks a data item in the base adapter
        if (super.getItemViewType(position) == 9799) {
            // The adapter position indexes feeds directly, with no header offset, and the item's
            // own type value becomes the view type that onCreateDataViewHolder switches on.
            return feeds.get(position).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty instead of failing, which also keeps getItemCount from
        // adding a footer.
        return feeds == null ? 0 : feeds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty payload list for a full bind. Any payload means only part
        // of the row changed, so the holder updates in place instead of rebinding everything.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Checks run in order and the first matching holder class wins. Question, wiki-list,
            // reward, blind-box, footer and fallback holders are not listed, so a payload update
            // leaves them as they are.
            if (holder instanceof NewFeedsImageViewHolder) {
                NewFeedsImageViewHolder imageViewHolder = (NewFeedsImageViewHolder) holder;
                imageViewHolder.refresh(feeds.get(position));
            } else if (holder instanceof NewFeedNoteForwardViewHolder) {
                NewFeedNoteForwardViewHolder forwardViewHolder = (NewFeedNoteForwardViewHolder) holder;
                forwardViewHolder.refreshOperation(feeds.get(position));
            }  else if (holder instanceof NewFeedsNoteViewHolder) {
                NewFeedsNoteViewHolder newFeedsNoteViewHolder = (NewFeedsNoteViewHolder) holder;
                newFeedsNoteViewHolder.bindPartial(feeds.get(position));
            } else if (holder instanceof NewFeedsArticleViewHolder) {
                NewFeedsArticleViewHolder newFeedsArticleViewHolder = (NewFeedsArticleViewHolder) holder;
                // The tag was fixed when the holder was built for view type 1, 5 or 2, so it picks
                // the matching refresh. Any tag other than article or blank goes to the guide
                // path.
                if ("article".equals(newFeedsArticleViewHolder.tag)) {
                    newFeedsArticleViewHolder.initArticleReactive(feeds.get(position));
                } else if ("blank".equals(newFeedsArticleViewHolder.tag)){
                    newFeedsArticleViewHolder.initBlankReactive(feeds.get(position));
                } else {
                    newFeedsArticleViewHolder.initGuideReactive(feeds.get(position));
                }
            } else if (holder instanceof NewFeedsSignetViewHolder) {
                NewFeedsSignetViewHolder feedsSignetViewHolder = (NewFeedsSignetViewHolder) holder;
                feedsSignetViewHolder.bindOperation(feeds.get(position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        // Builds the single footer row that getItemCount appends; its text is set later in
        // onBindViewHolder from isOver.
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ContentInfo.type returned by getItemViewType. Types 1, 2 and 5 share one
        // article layout and holder class and differ only in the tag string, which later selects
        // the bind and refresh paths; 7 and 37 share the signet holder.
        switch (viewType) {
            case 0:
                // The page name passed here and to the wiki-list and forward holders is the same
                // text as prePage.
                return new NewFeedsNoteViewHolder(inflater.inflate(R.layout.item_feed_note, parent, false), userClickListener, addAttentionClickListener,
                        collectToIdeaBookClickListener, likeClickListener, shareClickListener, openCommentDetailClickListener, doCommentClickListener,
                        openPhotoDetailClickListener, null, null, seeMoreTextListener, openMiddlePageListener, onMoreClickListener, null, onCheckWikiListener, onStoreClickListener, 2, fromAnalysisInfo, "userDetail");
            case 1:
                return new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_feed_article_new, parent, false), addAttentionClickListener,
                        userClickListener, openArticleDetailClickListener, doCommentClickListener, collectToIdeaBookClickListener,
                        openCommentDetailClickListener, likeClickListener, shareClickListener, null, null, onMoreClickListener, "article", 2);
            case 7:
            case 37:
                return new NewFeedsSignetViewHolder(inflater.inflate(R.layout.item_feed_signet_new, parent, false), addAttentionClickListener, userClickListener,
                        openCommentDetailClickListener, shareClickListener, likeClickListener, openSignetDetailClickListener, openSignetDesClickListener, false);
            case 63:
                return new NewFeedsQustionViewHolder(inflater.inflate(R.layout.item_feed_question_new, parent, false), addAttentionClickListener,
                        userClickListener, openTalkDetailClickListener, null, onMoreClickListener, 2);
            case 12:
                return new NewFeedsWikiListViewHolder(ItemFeedWikiListBinding.inflate(inflater,parent, false),userClickListener, addAttentionClickListener,
                        collectToIdeaBookClickListener, likeClickListener, shareClickListener, openCommentDetailClickListener, doCommentClickListener, onMoreClickListener, 2, fromAnalysisInfo, "userDetail");
            case 2:
                return new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_feed_article_new, parent, false), addAttentionClickListener,
                        userClickListener, openArticleDetailClickListener, doCommentClickListener, collectToIdeaBookClickListener,
                        openCommentDetailClickListener, likeClickListener, shareClickListener, null, null, onMoreClickListener, "guide", 2);
            case 5:
                return new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_feed_article_new, parent, false), addAttentionClickListener,
                        userClickListener, openArticleDetailClickListener, doCommentClickListener, collectToIdeaBookClickListener,
                        openCommentDetailClickListener, likeClickListener, shareClickListener, null, null, onMoreClickListener, "blank", 2);
            case 99:
                return new NewFeedNoteForwardViewHolder(inflater.inflate(R.layout.item_feed_forward_layout, parent, false), openMiddlePageListener, userClickListener,
                        addAttentionClickListener, onMoreClickListener, collectToIdeaBookClickListener, likeClickListener, shareClickListener, openCommentDetailClickListener,
                        openPhotoDetailClickListener, onLikePhotoListener, doCommentClickListener, 2, fromAnalysisInfo, "userDetail");
            // The reward (1410) and blind-box (1400) holders receive only the follow and user
            // listeners from this adapter.
            case 1410:
                return new FeedActivityRewardViewHolder(ItemFeedActivityRewardBinding.inflate(inflater, parent, false), addAttentionClickListener, userClickListener);
            case 1400:
                return new FeedBlindBoxViewHolder(ItemFeedBlindboxBinding.inflate(inflater, parent, false), addAttentionClickListener, userClickListener);
            // Any type not listed falls back to a plain row showing the numeric type, so an
            // unknown feed type still renders.
            default:
                return new ContentViewHolder(inflater.inflate(R.layout.adapter_goods_titles, parent, false));
        }
    }

    /**
     * The value is read only when the footer row binds, so it must be set before that bind, for
     * example before notifying the adapter.
     */
    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        // Every bound row, footer included, gets its top padding set from dipToPxSystem(15.0F).
        // Because this runs on every bind, a recycled view always ends up with the same top
        // padding.
        itemView.setPadding(itemView.getPaddingLeft(), DisplayUtils.dipToPxSystem(15.0F), itemView.getPaddingRight(), itemView.getPaddingBottom());
        // Dispatch by holder class. The article branch again uses the tag from construction to
        // choose between article, blank and guide binding.
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder holder1 = (ContentViewHolder) holder;
            holder1.bind(position);
        } else if (holder instanceof NewFeedsImageViewHolder) {
            ((NewFeedsImageViewHolder)holder).bind(feeds.get(position), position);
        } else if (holder instanceof NewFeedsNoteViewHolder) {
            ((NewFeedsNoteViewHolder)holder).bind(feeds.get(position), position);
        }  else if (holder instanceof NewFeedsArticleViewHolder) {
            NewFeedsArticleViewHolder newFeedsArticleViewHolder = (NewFeedsArticleViewHolder) holder;
            if ("article".equals(newFeedsArticleViewHolder.tag)) {
                newFeedsArticleViewHolder.bindArticle(feeds.get(position));
            } else if ("blank".equals(newFeedsArticleViewHolder.tag)){
                newFeedsArticleViewHolder.bindBlank(feeds.get(position));
            } else {
                newFeedsArticleViewHolder.bindGuide(feeds.get(position));
            }
        } else if (holder instanceof NewFeedsQustionViewHolder) {
            ((NewFeedsQustionViewHolder)holder).bind(feeds.get(position));
        } else if (holder instanceof NewFeedsSignetViewHolder) {
            NewFeedsSignetViewHolder feedsSignetViewHolder = (NewFeedsSignetViewHolder) holder;
            feedsSignetViewHolder.bind(feeds.get(position));
        } else if (holder instanceof NewFeedNoteForwardViewHolder) {
            NewFeedNoteForwardViewHolder viewHolder = (NewFeedNoteForwardViewHolder) holder;
            viewHolder.bind(feeds.get(position), position);

        }  else if (holder instanceof FeedActivityRewardViewHolder) {
            FeedActivityRewardViewHolder feedActivityRewardViewHolder = (FeedActivityRewardViewHolder) holder;
            feedActivityRewardViewHolder.bindData(feeds.get(position), position);
        }  else if (holder instanceof FeedBlindBoxViewHolder) {
            FeedBlindBoxViewHolder feedBlindBoxViewHolder = (FeedBlindBoxViewHolder) holder;
            feedBlindBoxViewHolder.bindData(feeds.get(position), position);
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // isOver 0 shows the END marker; any other value shows the no-more text.
            if (isOver == 0) {
                bottomViewHolder.showText("— · END · —");
            } else {
                bottomViewHolder.showText("没有更多了~");
            }
        } else if (holder instanceof NewFeedsWikiListViewHolder) {
            NewFeedsWikiListViewHolder wikiViewHolder = (NewFeedsWikiListViewHolder) holder;
            wikiViewHolder.bindFeedAlbum(feeds.get(position), position);
        }
        // Limits reporting to data rows. With 3 feeds the footer sits at position 3, fails the
        // bound check and reports nothing. The report fires on every full bind, so a row scrolled
        // back into view is reported again.
        if (position >= 0 && position < feeds.size()) {
            AnalysisReporter.reportStatSignClick(feeds.get(position).statSign);
        }
    }


    /**
     * Fallback row for unknown feed types. As an inner class it reads the outer adapter's feeds
     * directly.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ContentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            // The height is set in raw pixels, not dp, so the title is 500px tall at any screen
            // density.
            layoutParams.height = 500;
            titleView.setLayoutParams(layoutParams);
        }

        public void bind(int position) {
            ContentInfo info = feeds.get(position);
            // Shows the type number as text; for example, type 42 displays "42".
            titleView.setText(info.type + "");
        }
    }
}
