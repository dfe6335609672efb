/*
 * Drives a user's feed list in a RecyclerView: it maps each ContentInfo's type to a matching card
 * holder, binds or partially refreshes that card, and adds a footer row once content exists.
 * getItemViewType swaps the marker 9799 for the item's own type, onCreateContentViewHolder picks
 * holder and layout by that type, and onBindViewHolder dispatches on the holder's class. The click
 * listeners given to the constructor are stored once and forwarded to each holder it creates, and
 * analysisInfo goes to the image, note and forward cards. footerState, set by the caller, chooses
 * the footer text.
 */
package com.lorroro.m.ui.userCenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.databinding.ItemFeedActivityRewardBinding;
import com.lorroro.m.stat.StatSignBinder;
import com.lorroro.m.ui.common.listener.OnDoubleClickListener;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.feed.FeedActivityRewardViewHolder;
import com.lorroro.m.ui.viewHolder.feed.FeedBlindBoxViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedNoteForwardViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsArticleViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsImageViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsQustionViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsScrollViewHolder;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsSignetViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PersonalFeedsAdapter extends BaseMultipleItemAdapter {

    /**
     * These callbacks are shared by every holder built here; each holder receives only the subset
     * its constructor takes, so a behaviour change has to come from the caller.
     */
    private View.OnClickListener onUserClickListener;
    private View.OnClickListener onItemClickListener;
    private View.OnClickListener onLikeClickListener;
    private View.OnClickListener onCommentClickListener;
    private View.OnClickListener onShareClickListener;
    private View.OnClickListener onCollectClickListener;
    private View.OnClickListener onMoreClickListener;
    private View.OnClickListener onTagClickListener;
    private View.OnClickListener onFollowClickListener;
    private View.OnClickListener onPraiseClickListener;
    private View.OnClickListener onImageClickListener;
    private View.OnClickListener onDeleteClickListener;
    private View.OnClickListener onReplyClickListener;
    private View.OnClickListener onForwardClickListener;

    private View.OnClickListener onSignetClickListener;

    private View.OnClickListener onVoteClickListener;

    private View.OnClickListener onAnswerClickListener;

    /**
     * 0 makes type 0 use the image card; any other value makes it use the note card.
     */
    private int viewMode;

    private View.OnClickListener onStatClickListener;
    private OnDoubleClickListener onDoubleClickListener;

    /**
     * Indexed with the raw adapter position in every bind; getContentCount treats null as empty.
     */
    private List<ContentInfo> contents;
    private FromAnalysisInfo analysisInfo;

    /**
     * The arguments are positional and nearly all share the View.OnClickListener type, so their
     * order matters and a swapped pair still compiles.
     */
    public PersonalFeedsAdapter(Context context, ArrayList<ContentInfo> contents,
                                View.OnClickListener onUserClickListener,
                                View.OnClickListener onItemClickListener, View.OnClickListener onLikeClickListener,
                                View.OnClickListener onCommentClickListener, View.OnClickListener onShareClickListener,
                                View.OnClickListener onCollectClickListener, View.OnClickListener onMoreClickListener,
                                View.OnClickListener onTagClickListener, View.OnClickListener unusedClickListener,
                                View.OnClickListener onFollowClickListener, View.OnClickListener reservedClickListener,
                                View.OnClickListener onPraiseClickListener, View.OnClickListener onImageClickListener,
                                View.OnClickListener ignoredClickListener, View.OnClickListener onDeleteClickListener,
                                View.OnClickListener onReplyClickListener, View.OnClickListener onForwardClickListener,
                                View.OnClickListener onVoteClickListener, View.OnClickListener onAnswerClickListener,
                                View.OnClickListener onStatClickListener, OnDoubleClickListener onDoubleClickListener,
                                View.OnClickListener onSignetClickListener, FromAnalysisInfo analysisInfo) {
        super(context);
        this.contents = contents;
        this.onUserClickListener = onUserClickListener;
        this.onItemClickListener = onItemClickListener;
        this.onLikeClickListener = onLikeClickListener;
        this.onCommentClickListener = onCommentClickListener;
        this.onShareClickListener = onShareClickListener;
        this.onCollectClickListener = onCollectClickListener;
        this.onMoreClickListener = onMoreClickListener;
        this.onTagClickListener = onTagClickListener;
        this.onFollowClickListener = onFollowClickListener;
        this.onPraiseClickListener = onPraiseClickListener;
        this.onImageClickListener = onImageClickListener;
        this.onDoubleClickListener = onDoubleClickListener;
        this.onDeleteClickListener = onDeleteClickListener;
        this.onReplyClickListener = onReplyClickListener;
        this.onVoteClickListener  = onVoteClickListener;
        this.onForwardClickListener = onForwardClickListener;
        this.onSignetClickListener = onSignetClickListener;
        this.onAnswerClickListener = onAnswerClickListener;
        this.onStatClickListener = onStatClickListener;
        this.analysisInfo = analysisInfo;
        // Starts in the mode that gives type 0 the image card.
        this.viewMode = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int holder) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int holder) {
        // The footer row is a BottomViewHolder; its tip text is set in onBindViewHolder from
        // footerState.
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // viewType here is the ContentInfo type produced by getItemViewType; any type not listed
        // falls to the default row, which just prints the type number.
        switch (viewType) {
            case 0:
                if (viewMode == 0) {
                    return new NewFeedsImageViewHolder(inflater.inflate(R.layout.item_new_image, parent, false),
                            onUserClickListener, onItemClickListener, onCommentClickListener, onLikeClickListener,
                            onCollectClickListener, onShareClickListener, onMoreClickListener, onDoubleClickListener,
                            onImageClickListener, null, null, onReplyClickListener, onForwardClickListener,
                            onVoteClickListener, onSignetClickListener, null, onAnswerClickListener, onStatClickListener,
                            2, this.analysisInfo, "userDetail");
                } else {
                    return new NewFeedsNoteViewHolder(inflater.inflate(R.layout.item_list_diary, parent, false),
                            onUserClickListener, onItemClickListener, onCommentClickListener, onLikeClickListener,
                            onCollectClickListener, onShareClickListener, onMoreClickListener, onDoubleClickListener,
                            onImageClickListener, null, null, onReplyClickListener, onForwardClickListener,
                            onVoteClickListener, onSignetClickListener, null, onAnswerClickListener, onStatClickListener,
                            2, this.analysisInfo, "userDetail");
                }

            // Types 1, 2 and 5 build the same holder and layout and differ only in the label
            // "article", "guide" or "blank"; the bind methods compare articleType against
            // "article" and "blank" and treat anything else as a guide.
            case 1:
                return new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_new_feed_article, parent, false),
                        onItemClickListener, onUserClickListener, onTagClickListener, onCommentClickListener,
                        onShareClickListener, onLikeClickListener, onCollectClickListener, null, null, onSignetClickListener, "article", 2);
            case 2:
                return new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_new_feed_article, parent, false),
                        onItemClickListener, onUserClickListener, onTagClickListener, onCommentClickListener,
                        onShareClickListener, onLikeClickListener, onCollectClickListener, null, null, onSignetClickListener, "guide", 2);
            case 5:
                return new NewFeedsArticleViewHolder(inflater.inflate(R.layout.item_new_feed_article, parent, false),
                        onItemClickListener, onUserClickListener, onTagClickListener, onCommentClickListener,
                        onShareClickListener, onLikeClickListener, onCollectClickListener, null, null, onSignetClickListener, "blank", 2);
            // Types 7 and 37 share the signet card and its layout.
            case 7:
            case 37:
                return new NewFeedsSignetViewHolder(inflater.inflate(R.layout.item_new_feed_type_siginet, parent, false),
                        onItemClickListener, onUserClickListener, onShareClickListener, onCollectClickListener,
                        onLikeClickListener, onPraiseClickListener, onDeleteClickListener,
                        false);
            // Type 63 is the question card, which takes the follow listener instead of the like
            // and comment ones.
            case 63:
                return new NewFeedsQustionViewHolder(inflater.inflate(R.layout.item_new_feed_question, parent, false),
                        onItemClickListener, onUserClickListener, onFollowClickListener,
                        null, onSignetClickListener,
                        2);
            // Type 99 is the forwarded-diary card; it gets the same analysisInfo and "userDetail"
            // values as the type 0 cards.
            case 99:
                View v = inflater.inflate(R.layout.item_new_feed_forward_diary, parent, false);
                return new NewFeedNoteForwardViewHolder(v, onForwardClickListener, onUserClickListener,
                        onItemClickListener, onSignetClickListener, onCommentClickListener, onLikeClickListener,
                        onCollectClickListener, onShareClickListener, onMoreClickListener, onDoubleClickListener, 2, this.analysisInfo,"userDetail");
            // Type 1410 is built from a data-binding class rather than from a raw inflated view.
            case 1410:
                ItemFeedActivityRewardBinding feedActivityRewardBinding = ItemFeedActivityRewardBinding.inflate(inflater, parent, false);
                return new FeedActivityRewardViewHolder(feedActivityRewardBinding, onItemClickListener, onUserClickListener);
            case 1400:
                View view = inflater.inflate(R.layout.item_feed_blind_box, parent, false);
                return new FeedBlindBoxViewHolder(view, onItemClickListener, onUserClickListener);
            // Any unmatched type shows a plain title row rather than failing.
            default:
                return new ContentViewHolder(inflater.inflate(R.layout.item_personal_content, parent, false));

        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so if one holder class
     * extends another, the order of the instanceof checks decides which bind runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Every row, the footer included, gets a 15dp top padding on each bind, which overrides
        // the layout's own top padding while keeping the other three sides.
        view.setPadding(view.getPaddingLeft(), DisplayUtils.dip2px(view.getContext(),15),
                view.getPaddingRight(), view.getPaddingBottom());
        // Content holders index contents with the raw position, which lines up with the data only
        // while headerCount is 0.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bind(position);
        } else if (holder instanceof NewFeedsImageViewHolder) {
            ((NewFeedsImageViewHolder) holder).bind(contents.get(position), position);
        } else if (holder instanceof NewFeedsNoteViewHolder) {
            ((NewFeedsNoteViewHolder) holder).bind(contents.get(position), position);
        } else if (holder instanceof NewFeedsArticleViewHolder) {
            NewFeedsArticleViewHolder articleViewHolder = (NewFeedsArticleViewHolder) holder;
            String articleType = articleViewHolder.articleType;
            if ("article".equals(articleType)) {
                articleViewHolder.bindArticle(contents.get(position));
            } else if ("blank".equals(articleType)) {
                articleViewHolder.bindBlank(contents.get(position));
            } else {
                articleViewHolder.bindGuide(contents.get(position));
            }
        } else if (holder instanceof NewFeedsQustionViewHolder) {
            ((NewFeedsQustionViewHolder) holder).bind(contents.get(position));
        } else if (holder instanceof NewFeedsSignetViewHolder) {
            ((NewFeedsSignetViewHolder) holder).bind(contents.get(position));
        } else if (holder instanceof NewFeedsScrollViewHolder) {
            // itemType 1002 and 1003 choose the two bind styles; any other value leaves the holder
            // unbound.
            NewFeedsScrollViewHolder articleViewHolder = (NewFeedsScrollViewHolder) holder;
            int type = articleViewHolder.itemType;
            if (type == 1002) {
                articleViewHolder.bindDefaultStyle(contents.get(position));
            }else if (type == 1003){
                articleViewHolder.bindAlternateStyle(contents.get(position));
            }
        }else if(holder instanceof NewFeedNoteForwardViewHolder) {
            ((NewFeedNoteForwardViewHolder) holder).bind(contents.get(position), position);
        }else if (holder instanceof FeedActivityRewardViewHolder) {
            ((FeedActivityRewardViewHolder) holder).bind(contents.get(position), position);
        } else if (holder instanceof FeedBlindBoxViewHolder) {
            ((FeedBlindBoxViewHolder) holder).bind(contents.get(position), position);
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // footerState 0 shows the END marker; any other value shows the no-more-items text.
            if (footerState == 0) {
                bottomViewHolder.setTip("— · END · —");
            } else {
                bottomViewHolder.setTip("没有更多了~");
            }
        }

        // The bounds check keeps the footer out of stat binding: with 3 items and no header the
        // footer sits at position 3, which fails position < 3. Each content row passes its
        // statSign to StatSignBinder on every full bind.
        if(position>=0&&position<contents.size()) {
            StatSignBinder.bind(contents.get(position).statSign);
        }
    }

    /**
     * footerCount is recomputed on each call, so the footer exists only alongside content: 0 items
     * give 0 rows, and 3 items with headerCount 0 give 3 + 1 = 4.
     */
    @Override
    public int getItemCount() {
        if (getContentCount() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return headerCount + getContentCount() + footerCount;
    }

    /**
     * Defaults to 0, the END text. Setting it does not notify the adapter, so the caller must
     * trigger a rebind of the footer for a new value to show.
     */
    private int footerState;
    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    @Override
    public int getContentCount() {
        // A null list counts as empty, which also makes getItemCount drop the footer.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 is the value this code treats as a content row; it is replaced with the item's own
        // type so that onCreateContentViewHolder can switch on it, and header or footer types pass
        // through unchanged.
        int viewType = super.getItemViewType(position);
        if (viewType == 9799) {//判断是否数据类型
            return contents.get(position).type;
        }
        return viewType;
    }

    /**
     * Not static, so bind can read the enclosing adapter's contents directly.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams lp = tvTitle.getLayoutParams();
            // The title height is forced to 500 pixels when the holder is created, overriding the
            // layout's height.
            lp.height = 500;
            tvTitle.setLayoutParams(lp);
        }

        public void bind(int position) {
            ContentInfo contentInfo = contents.get(position);
            // Shows only the numeric type; an unlisted type 42 displays "42".
            tvTitle.setText(contentInfo.type + "");
        }
    }

    /**
     * An empty payload list means a full bind; a non-empty one triggers a lighter refresh for the
     * image, forward, note, article and signet cards only. Question, reward, blind-box, fallback
     * and footer rows do nothing on a payload update, and padding and stat binding are skipped for
     * every row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof NewFeedsImageViewHolder) {
                ((NewFeedsImageViewHolder) holder).refresh(contents.get(position));
            }else if(holder instanceof NewFeedNoteForwardViewHolder) {
                ((NewFeedNoteForwardViewHolder) holder).refresh(contents.get(position));
            } else if (holder instanceof NewFeedsNoteViewHolder) {
                ((NewFeedsNoteViewHolder) holder).refresh(contents.get(position));
            } else if (holder instanceof NewFeedsArticleViewHolder) {
            // Uses the same label test as the full bind, so anything other than "article" or
            // "blank" refreshes as a guide.
            NewFeedsArticleViewHolder articleViewHolder = (NewFeedsArticleViewHolder) holder;
            String articleType = articleViewHolder.articleType;
            if ("article".equals(articleType)) {
                articleViewHolder.refreshArticle(contents.get(position));
            } else if ("blank".equals(articleType)) {
                articleViewHolder.refreshBlank(contents.get(position));
            } else {
                articleViewHolder.refreshGuide(contents.get(position));
            }
        } else if (holder instanceof NewFeedsSignetViewHolder) {
            ((NewFeedsSignetViewHolder) holder).refresh(contents.get(position));
        }
    }
}

}
