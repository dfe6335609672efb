/*
 * Fills one list row with either a guide, a blank entry or a locally stored draft, and routes taps
 * on it. The constructor binds the views, wires edit and delete to close the swipe layout before
 * calling the caller's listeners, and installs a row click handler that reads the item back from
 * the tag_data tag. The bind methods therefore set that tag on mLlArticle for each item, and
 * bindDocument replaces it with the Document and a position. updateTopMargin and updateMargins
 * share one cached default top margin, and bindDiscovery replaces the row click handler.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.google.gson.Gson;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.event.DiscoveryEvent;
import com.lorroro.m.router.RouterHelper;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.ui.account.session.UserSession;
import com.lorroro.m.ui.common.callback.listener.ActionListener;
import com.lorroro.m.utils.NumberFormatter2;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class DecorationNodeArticalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    HhzImageView ivCover;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_avatar)
    HhzImageView ivAvatar;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_favorite_num)
    TextView tvFavoriteNum;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.swl_article_or_draft)
    SwipeLayout mSwlArticleOrDraft;
    @BindView(R.id.ll_article)
    LinearLayout mLlArticle;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.fl_cover)
    FrameLayout mFlCover;
    /**
     * Optional; called after a detail page is opened, and only when the item's user type is "2".
     */
    private ActionListener actionListener;
    /**
     * Top margin of mRl read on the first margin update, whichever of the two margin methods runs
     * first; null until then.
     */
    private Integer defaultTopMargin;


    public DecorationNodeArticalViewHolder(View convertView, FromAnalysisInfo fromAnalysisInfo, View.OnClickListener onClickListenerEdit, View.OnClickListener onClickListenerDelete, View.OnClickListener onClickGuide) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        // onClickListenerDelete and onClickListenerEdit are called without a null check, so both
        // must be non-null; the swipe layout is closed with animation before each is called.
        mIvDelete.setOnClickListener(v -> {
            mSwlArticleOrDraft.close(true);
            onClickListenerDelete.onClick(v);
        });

        mIvEdit.setOnClickListener(v -> {
            mSwlArticleOrDraft.close(true);
            onClickListenerEdit.onClick(v);
        });
        // A caller-supplied onClickGuide takes over row taps entirely, and the tag-based routing
        // below is not installed.
        if (onClickGuide != null) {
            mLlArticle.setOnClickListener(onClickGuide);
        } else {
            mLlArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item comes from the tag set by the most recent bind call on this row;
                    // any other tag type, such as a Document, matches neither branch and the tap
                    // does nothing.
                    Object obj = v.getTag(R.id.tag_data);
                    if (obj instanceof BannerGuide) {
                        BannerGuide object = (BannerGuide) obj;
                        // Falls back to guide_id when id is empty or null; for example, id "" and
                        // guide_id "g1" give "g1".
                        String id = TextUtils.isEmpty(object.guide_info.id) ? object.guide_info.guide_id : object.guide_info.id;
                        // Click tracking happens only when act_from is "FavBlank"; the literal is
                        // the receiver, so a null act_from simply skips tracking.
                        if ("FavBlank".equals(fromAnalysisInfo.act_from)) {
                            ServiceLocator.get(AnalyticsTracker.class).trackContentClick("mycollectionlist_blank_contents", id, "guide");
                        }
                        RouterHelper.openGuideDetail(v.getContext().getClass().getSimpleName(), id, fromAnalysisInfo, object.statSign);
                        // Unlike the blank branch below, user_info is checked for null here before
                        // its type is read.
                        if (actionListener != null && object.user_info != null && TextUtils.equals(object.user_info.type, "2")) {
                            actionListener.onAction();
                        }
                    } else if (obj instanceof BlankInfo) {
                        BlankInfo blankInfo = (BlankInfo) obj;
                        // Prefers blank_id and falls back to bid when blank_id is empty.
                        String id = TextUtils.isEmpty(blankInfo.blank_info.blank_id) ? blankInfo.blank_info.bid : blankInfo.blank_info.blank_id;
                        if ("FavBlank".equals(fromAnalysisInfo.act_from)) {
                            ServiceLocator.get(AnalyticsTracker.class).trackContentClick("mycollectionlist_blank_contents", id, "blank");
                        }
                        RouterHelper.openBlankDetail(v.getContext().getClass().getSimpleName(), id, false, fromAnalysisInfo, blankInfo.statSign);
                        if (actionListener != null && TextUtils.equals(blankInfo.user_info.type, "2")) {
                            actionListener.onAction();
                        }
                    }
                }
            });
        }
    }

    /**
     * Position 0 forces the top margin to 0 px. Other positions get back the top margin of the
     * first call. The params are set again so the change takes effect.
     */
    public void updateTopMargin(int pos) {
        // Requires mRl to sit in a LinearLayout, otherwise this cast fails.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRl.getLayoutParams();
        // Cached only once and before any change, so later calls restore the layout's original
        // margin rather than a zeroed one; for example, with an original 12 px, pos 0 sets 0 and a
        // later pos 3 puts back 12.
        if (defaultTopMargin == null) {
            defaultTopMargin = params.topMargin;
        }
        if (pos == 0) {
            params.setMargins(params.leftMargin, DisplayUtils.dip2px(mRl.getContext(), 0), params.rightMargin, params.bottomMargin);
        } else {
            params.setMargins(params.leftMargin, defaultTopMargin, params.rightMargin, params.bottomMargin);
        }


        mRl.setLayoutParams(params);
    }

    public void bindGuide(BannerGuide u, boolean isShowPopup) {
        // Swiping is allowed only when isShowPopup is true; the one-argument overload leaves
        // whatever setting this row last had.
        mSwlArticleOrDraft.setSwipeEnabled(isShowPopup);
        bindGuide(u);
    }

    public void bindGuide(BannerGuide u) {
        mLlArticle.setTag(R.id.tag_data, u);
        // Hidden on every guide bind, which also clears an icon or evaluation badge left by an
        // earlier blank bind on this row.
        ivIcon.setVisibility(View.GONE);
        mTvEvaluation.setVisibility(View.GONE);
        tvTitle.setText(u.guide_info.title);
        // Uses share_desc when description is empty or null.
        tvSubtitle.setText(TextUtils.isEmpty(u.guide_info.description) ? u.guide_info.share_desc : u.guide_info.description);
        // Both counters get the five-digit width before their numbers are set, so counts up to
        // five digits line up across rows.
        tvCommentNum.setWidth(measureTextWidth(tvCommentNum));
        tvFavoriteNum.setWidth(measureTextWidth(tvFavoriteNum));
        // Without a counter, both counter views keep the text this row showed before.
        if (u.counter != null) {
            NumberFormatter2.setNumber(tvCommentNum, u.counter.comments);
            NumberFormatter2.setNumber(tvFavoriteNum, u.counter.favorite);
        }

        // Thumbnail first, cover picture only when there is no thumbnail.
        String pic_url = TextUtils.isEmpty(u.guide_info.thumb_pic_url) ? u.guide_info.cover_pic_url : u.guide_info.thumb_pic_url;
        ImageLoader.load(ivCover, pic_url);

        // Without user_info, the name and avatar are left as they were.
        if (u.user_info != null) {
            tvUserName.setText(u.user_info.nick);
            ImageLoader.load(ivAvatar, u.user_info.avatar);
        }
    }

    public void bindBlank(BlankInfo u, boolean isShowPopup) {
        // Without blank_info nothing is bound, not even the swipe setting or the tags, so the row
        // keeps its previous content.
        if (u.blank_info == null) {
            return;
        }
        mSwlArticleOrDraft.setSwipeEnabled(isShowPopup);
        // Stored as the plain view tag, separate from the keyed tag_data that the click handler
        // reads.
        mLlArticle.setTag(isShowPopup);
        // Any non-zero is_evaluation shows the badge; only this two-argument path sets it, so the
        // one-argument overload leaves it unchanged.
        mTvEvaluation.setVisibility(u.blank_info.is_evaluation == 0 ? View.GONE : View.VISIBLE);
        bindBlank(u);
    }

    /**
     * Reads blank_info and user_info without checks, so both must be non-null; the row, delete and
     * edit views are all tagged with the item.
     */
    public void bindBlank(BlankInfo u) {

        mLlArticle.setTag(R.id.tag_data, u);
        mIvDelete.setTag(R.id.tag_data, u);
        mIvEdit.setTag(R.id.tag_data, u);

        tvTitle.setText(u.blank_info.title);
        tvSubtitle.setText(u.blank_info.remark);
        tvUserName.setText(u.user_info.nick);
        tvCommentNum.setWidth(measureTextWidth(tvCommentNum));
        tvFavoriteNum.setWidth(measureTextWidth(tvFavoriteNum));
        if (u.counter != null) {
            NumberFormatter2.setNumber(tvCommentNum, u.counter.comments);
            NumberFormatter2.setNumber(tvFavoriteNum, u.counter.favorite);
        }

        // Only is_excellent equal to 1 shows the icon; every other value hides it.
        if (1 == u.blank_info.is_excellent) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.excellent_icon);
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        ImageLoader.load(ivCover, u.blank_info.cover_pic_url);
        ImageLoader.load(ivAvatar, u.user_info.avatar);
    }

    /**
     * Binds a draft whose JSON, held in the Document, is parsed into a BlankInfo.
     */
    public void bindDocument(Document document, int pos) {
        BlankInfo u = new Gson().fromJson(document.getDocument(), BlankInfo.class);
        // Drafts without a user fall back to the signed-in user from UserSession.
        if (u.user_info == null) {
            u.user_info = UserSession.getInstance().getUserInfo();
        }
        // Swiping is always enabled for drafts.
        bindBlank(u, true);
        // Drafts hide the comment and favorite counters, and the user name gets a fixed 14 dp
        // right margin.
        llNum.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvUserName.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, DisplayUtils.dip2px(itemView.getContext(), 14), layoutParams.bottomMargin);
        tvUserName.setLayoutParams(layoutParams);
        // Overwrites the BlankInfo tags that bindBlank set, so the row, delete and edit views
        // carry the Document and this position; because the default row handler ignores a
        // Document, row taps on drafts act only through a listener passed to the constructor.
        mLlArticle.setTag(R.id.tag_data, document);
        mLlArticle.setTag(R.id.tag_position, pos);
        mIvDelete.setTag(R.id.tag_data, document);
        mIvDelete.setTag(R.id.tag_position, pos);
        mIvEdit.setTag(R.id.tag_data, document);
        mIvEdit.setTag(R.id.tag_position, pos);
    }

    // Width of five digits, so counters keep a fixed width
    private int measureTextWidth(TextView textView) {

        Rect rect = new Rect();
        TextPaint textPaint = textView.getPaint();
        String x = "99999";
        textPaint.getTextBounds(x, 0, x.length(), rect);
        return rect.width();
    }

    /**
     * Uses the same cache as updateTopMargin, but the left and right margins come from the caller
     * and position 0 gets a plain 0.
     */
    public void updateMargins(int position, int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRl.getLayoutParams();
        if (defaultTopMargin == null) {
            defaultTopMargin = params.topMargin;
        }
        if (position == 0) {
            params.setMargins(leftMargin, 0, rightMargin, params.bottomMargin);
        } else {
            params.setMargins(leftMargin, defaultTopMargin, rightMargin, params.bottomMargin);
        }

        mRl.setLayoutParams(params);

    }

    /**
     * Replaces the constructor's row click listener; the guide and blank routing stays replaced
     * for this holder even when it is rebound later.
     */
    public void bindDiscovery(DiscoveryInfo info, int from_page) {
        mLlArticle.setOnClickListener(v -> {
            DiscoveryEvent event = new DiscoveryEvent();
            // from_page 6 selects "all_house" and any other value "blank"; info is captured when
            // this method runs.
            event.setData(from_page == 6 ? "all_house" : "blank", info);
            EventBus.c().b(event);
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
