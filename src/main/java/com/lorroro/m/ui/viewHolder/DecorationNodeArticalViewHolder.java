/*
 * Binds one row of a swipeable list card to a guide (BannerGuide), a published experience
 * (BlankInfo) or a locally saved draft (Document), and routes taps on it. The constructor wires
 * the edit, delete and card listeners once, and the bind methods later put the current item into
 * view tags that those listeners read back. Unless a caller supplies its own item listener, a card
 * tap looks at the tag under R.id.tag_item to choose between opening a guide and opening an
 * experience. bindDiscoveryInfo swaps the card listener for one that posts an EventBus event
 * instead. The two margin methods share one saved top margin, so either can restore it after the
 * other has zeroed it.
 */
package com.lorroro.m.ui.viewHolder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.event.TabDataDispatcher;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.ui.composition.shareHouse.interf.ICardClickListener;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.greenrobot.eventbus.EventBus;

public class DecorationNodeArticalViewHolder extends RecyclerView.ViewHolder {
    ImageView editView;
    ImageView deleteView;

    TextView titleView;
    HhzImageView coverView;
    ImageView houseIconView;
    FrameLayout coverContainer;
    TextView subTitleView;
    HhzImageView avatarView;
    TextView commentView;
    TextView favoriteView;
    TextView userNameView;
    RelativeLayout rootLayout;
    LinearLayout articleLayout;
    SwipeLayout swipeLayout;
    LinearLayout numLayout;
    TextView evaluationView; // 已点评

    /**
     * Optional callback, run after a card tap opens a guide or experience whose author's user type
     * is "2"; it stays null until setCardClickListener is called.
     */
    private ICardClickListener cardClickListener;

    /**
     * The row's top margin from the first margin call, before any change; null means neither
     * margin method has run yet on this holder.
     */
    private Integer defaultTopMargin;

    public DecorationNodeArticalViewHolder(View itemView, FromAnalysisInfo fromAnalysisInfo, View.OnClickListener onEditClick, View.OnClickListener onDeleteClick, View.OnClickListener itemClick) {
        super(itemView);
        editView = itemView.findViewById(R.id.iv_edit);
        deleteView = itemView.findViewById(R.id.iv_delete);
        titleView = itemView.findViewById(R.id.tv_title);
        coverView = itemView.findViewById(R.id.iv_cover);
        houseIconView = itemView.findViewById(R.id.tvHouseIcon);
        coverContainer = itemView.findViewById(R.id.fl_cover);
        subTitleView = itemView.findViewById(R.id.tv_sub_title);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        commentView = itemView.findViewById(R.id.tv_comment);
        favoriteView = itemView.findViewById(R.id.tv_favorite);
        userNameView = itemView.findViewById(R.id.tv_user_name);
        rootLayout = itemView.findViewById(R.id.rl);
        articleLayout = itemView.findViewById(R.id.llArticle);
        swipeLayout = itemView.findViewById(R.id.swlArticleOrDraft);
        numLayout = itemView.findViewById(R.id.ll_num);
        evaluationView = itemView.findViewById(R.id.tv_evaluation);
        // Both swipe buttons close the open swipe layout with animation first and then hand the
        // tapped view to the caller's listener, which reads the item from its tags.
        deleteView.setOnClickListener(v -> {
            swipeLayout.close(true);
            onDeleteClick.onClick(v);
        });
        editView.setOnClickListener(v -> {
            swipeLayout.close(true);
            onEditClick.onClick(v);
        });
        // A caller-supplied item listener replaces all of the built-in guide and experience
        // routing below.
        if (itemClick != null) {
            articleLayout.setOnClickListener(itemClick);
        } else {
            articleLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    // The bind methods store the item here. bindDraftDocument stores a Document,
                    // which matches neither branch, so this default listener does nothing for
                    // drafts.
                    Object tag = v.getTag(R.id.tag_item);
                    if (tag instanceof BannerGuide) {
                        BannerGuide guideInfo = (BannerGuide) tag;
                        String guideId;
                        // The guide id falls back to guide_id when id is empty. For example, an id
                        // of "" and a guide_id of "g1" route to "g1".
                        if (TextUtils.isEmpty(guideInfo.guide_info.id)) {
                            guideId = guideInfo.guide_info.guide_id;
                        } else {
                            guideId = guideInfo.guide_info.id;
                        }
                        // The collection-list event is tracked only when the row sits in the
                        // favourites list, whose act_from is "FavBlank".
                        if ("FavBlank".equals(fromAnalysisInfo.act_from)) {
                            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("mycollectionlist_blank_contents", guideId, "guide");
                        }
                        RouteNavigator.openGuideDetailWithStat(v.getContext().getClass().getSimpleName(), guideId, fromAnalysisInfo, ((BannerGuide) tag).statSign);

                        // The guide path checks that user_info is not null before comparing the
                        // user type.
                        if (cardClickListener != null && guideInfo.user_info != null && TextUtils.equals(guideInfo.user_info.type, "2")) {
                            cardClickListener.onCardClick();
                        }
                    } else if (tag instanceof BlankInfo) {
                        BlankInfo blankInfo = (BlankInfo) tag;
                        String bId;
                        // Same fallback as for guides: blank_id is used unless it is empty, and
                        // then bid is used.
                        if (TextUtils.isEmpty(blankInfo.blank_info.blank_id)) {
                            bId = blankInfo.blank_info.bid;
                        } else {
                            bId = blankInfo.blank_info.blank_id;
                        }

                        if ("FavBlank".equals(fromAnalysisInfo.act_from)) {
                            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("mycollectionlist_blank_contents", bId, "blank");
                        }
                        // The false argument is passed straight to the experience-detail route for
                        // every experience tap.
                        RouteNavigator.openExperienceDetailWithStat(v.getContext().getClass().getSimpleName(), bId, false, fromAnalysisInfo, blankInfo.statSign);

                        if (cardClickListener != null && TextUtils.equals(blankInfo.user_info.type, "2")) {
                            cardClickListener.onCardClick();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the pixel width of "99999" in the view's own paint. Sizing both counters to this
     * width gives every row counters of the same width whatever the actual numbers are.
     */
    private int measureNumberWidth(TextView textView) {
        Rect bound = new Rect();
        textView.getPaint().getTextBounds("99999", 0, 5, bound);
        return bound.width();
    }

    /**
     * A type of 6 sends the data under "all_house", and any other type sends it under "blank". The
     * event goes to the default EventBus, and the view argument is not read.
     */
    private static void postDiscoveryEvent(int type, DiscoveryInfo discoveryInfo, View v) {
        TabDataDispatcher event = new TabDataDispatcher();
        String key = "all_house";
        if (type != 6) {
            key = "blank";
        }
        event.setDiscoveryData(key, discoveryInfo);
        EventBus.getDefault().post(event);
    }

    /**
     * This replaces the card listener set in the constructor for this holder, and it stays in
     * place until something sets another listener.
     */
    public void bindDiscoveryInfo(final DiscoveryInfo discoveryInfo, final int type) {
        articleLayout.setOnClickListener(v -> postDiscoveryEvent(type, discoveryInfo, v));
    }

    /**
     * The item goes into the tag of the card and of both swipe buttons, so each click handler can
     * find what it acts on.
     */
    public void bindBlankInfo(BlankInfo blankInfo) {
        articleLayout.setTag(R.id.tag_item, blankInfo);
        deleteView.setTag(R.id.tag_item, blankInfo);
        editView.setTag(R.id.tag_item, blankInfo);

        titleView.setText(blankInfo.blank_info.title);
        subTitleView.setText(blankInfo.blank_info.remark);
        userNameView.setText(blankInfo.user_info.nick);

        // The widths are fixed before the counts are written, so the formatted text fits inside
        // the five-digit width.
        commentView.setWidth(measureNumberWidth(commentView));
        favoriteView.setWidth(measureNumberWidth(favoriteView));
        // The counts are written only when counter is present.
        if (blankInfo.counter != null) {
            ViewStateHelper.setFormattedCount(commentView, blankInfo.counter.comments);
            ViewStateHelper.setFormattedCount(favoriteView, blankInfo.counter.favorite);
        }

        // The editor's-choice icon shows only when is_excellent is exactly 1, and it is hidden for
        // any other value.
        if (1 == blankInfo.blank_info.is_excellent) {
            houseIconView.setVisibility(View.VISIBLE);
            houseIconView.setImageResource(R.mipmap.icon_editor_choice);
        } else {
            houseIconView.setVisibility(View.GONE);
        }
        BaseHhzImageLoader.loadImage(coverView, blankInfo.blank_info.cover_pic_url);
        BaseHhzImageLoader.loadImage(avatarView, blankInfo.user_info.avatar);
    }

    /**
     * Returns without binding anything, swipe state included, when blank_info is null.
     */
    public void bindBlankInfoEnabled(BlankInfo blankInfo, boolean isShouldSwipe) {
        if (blankInfo.blank_info == null) {
            return;
        }

        swipeLayout.setSwipeEnabled(isShouldSwipe);
        // Stores the swipe flag as the card's plain, unkeyed tag, which is separate from the
        // R.id.tag_item tag that bindBlankInfo then sets.
        articleLayout.setTag(isShouldSwipe);
        // The evaluated label shows for any non-zero is_evaluation.
        evaluationView.setVisibility(blankInfo.blank_info.is_evaluation == 0 ? View.GONE : View.VISIBLE);
        bindBlankInfo(blankInfo);
    }

    /**
     * Parses the draft's stored JSON with the shared Gson instance and renders it as an experience
     * card that can always be swiped.
     */
    public void bindDraftDocument(Document document, int position) {
        Gson gson = GsonFactory.getSingletonGson();
        BlankInfo blankInfo = gson.fromJson(document.getDocument(), BlankInfo.class);
        // A draft saved without author info is shown with the currently signed-in user.
        if (blankInfo.user_info == null) {
            blankInfo.user_info = HHZAccountKitKt.currentUserInfo();
        }
        bindBlankInfoEnabled(blankInfo, true);
        // Drafts hide the comment and favourite counts. The user name then gets a 14dp right
        // margin in place of the space they took.
        numLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) userNameView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, DisplayUtils.dipToPx(itemView.getContext(), 14.0F), layoutParams.bottomMargin);
        userNameView.setLayoutParams(layoutParams);

        // These tags must be set after bindBlankInfoEnabled, because that call has just put the
        // BlankInfo into the same tag slots. Setting them later makes the edit and delete handlers
        // receive the Document and its adapter position.
        articleLayout.setTag(R.id.tag_item, document);
        articleLayout.setTag(R.id.tag_position, position);
        deleteView.setTag(R.id.tag_item, document);
        deleteView.setTag(R.id.tag_position, position);
        editView.setTag(R.id.tag_item, document);
        editView.setTag(R.id.tag_position, position);
    }

    /**
     * Only the card gets the guide tag here, and the swipe buttons keep whatever tags they had.
     * Guides never show the editor's-choice icon.
     */
    public void bindGuideInfo(BannerGuide guide) {
        articleLayout.setTag(R.id.tag_item, guide);
        houseIconView.setVisibility(View.GONE);
        titleView.setText(guide.guide_info.title);
        subTitleView.setText(TextUtils.isEmpty(guide.guide_info.description) ? guide.guide_info.share_desc : guide.guide_info.description);

        commentView.setWidth(measureNumberWidth(commentView));
        favoriteView.setWidth(measureNumberWidth(favoriteView));
        if (guide.counter != null) {
            ViewStateHelper.setFormattedCount(commentView, guide.counter.comments);
            ViewStateHelper.setFormattedCount(favoriteView, guide.counter.favorite);
        }

        String cover_pic_url = TextUtils.isEmpty(guide.guide_info.thumb_pic_url) ? guide.guide_info.cover_pic_url : guide.guide_info.thumb_pic_url;
        BaseHhzImageLoader.loadImage(coverView, cover_pic_url);
        // Without user_info, the name and avatar keep whatever this recycled view last showed.
        if (guide.user_info != null) {
            userNameView.setText(guide.user_info.nick);
            BaseHhzImageLoader.loadImage(avatarView, guide.user_info.avatar);
        }
    }

    public void bindGuideInfoEnabled(BannerGuide guide, boolean isShouldSwipe) {
        swipeLayout.setSwipeEnabled(isShouldSwipe);
        bindGuideInfo(guide);
    }

    public void setCardClickListener(ICardClickListener mHouseCardClickListener) {
        this.cardClickListener = mHouseCardClickListener;
    }

    /**
     * 间距
     */
    public void applyFirstItemTopMargin(int position) {
        // rootLayout's parent must be a LinearLayout. Position 0 gets a zero top margin, and other
        // positions get back the top margin the row had before the first call.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        // The margin is captured on the first call, before any change. For example, with a layout
        // top margin of 12px, position 0 sets it to 0 and a later position 5 puts back 12.
        if (defaultTopMargin == null) {
            defaultTopMargin = layoutParams.topMargin;
        }
        if (position == 0) {
            layoutParams.setMargins(layoutParams.leftMargin
                    , DisplayUtils.dipToPx(rootLayout.getContext(), 0.0F)
                    , layoutParams.rightMargin
                    , layoutParams.bottomMargin);
        } else {
            layoutParams.setMargins(layoutParams.leftMargin
                    , defaultTopMargin
                    , layoutParams.rightMargin
                    , layoutParams.bottomMargin);
        }

        rootLayout.setLayoutParams(layoutParams);
    }

    /**
     * Works like applyFirstItemTopMargin but also sets the left and right margins. For example,
     * (0, 16, 16) gives margins of 16, 0, 16 and the current bottom, and (3, 16, 16) gives 16, the
     * saved top, 16 and the current bottom. rootLayout's parent must be a LinearLayout for the
     * cast to succeed.
     */
    public void applyItemMargins(int position, int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        if (defaultTopMargin == null) {
            defaultTopMargin = layoutParams.topMargin;
        }
        if (position == 0) {
            layoutParams.setMargins(leftMargin
                    , 0
                    , rightMargin
                    , layoutParams.bottomMargin);
        } else {
            layoutParams.setMargins(leftMargin
                    , defaultTopMargin
                    , rightMargin
                    , layoutParams.bottomMargin);
        }

        rootLayout.setLayoutParams(layoutParams);
    }
}
