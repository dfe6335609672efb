/*
 * Wraps the inflated personal_head_user_info layout in an object that holds a typed, final
 * reference to each required child view, so callers read fields instead of calling findViewById.
 * Both inflate methods build the view tree and hand its root to bind. bind looks up every child by
 * id in a fixed order and passes the results to the private constructor. The first lookup that
 * returns null stops the search and ends in a NullPointerException naming that id, so a binding is
 * built only when every field can be filled. The root must be a RelativeLayout; it is stored
 * twice, as flHead and as the value getRoot returns.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.lib.widget.badgeFrameLayout.BadegeView;
import com.lorroro.lib.widget.textview.AutofitTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

/**
 * Implements ViewBinding, whose only required method is getRoot. Every other public member is a
 * final view reference set once in the constructor, so a binding cannot be pointed at another view
 * tree; call bind again to get a new one.
 */
public final class PersonalHeadUserInfoBinding implements ViewBinding {
    /**
     * Found under R.id.badegeView; the field keeps the spelling of both that id and the BadegeView
     * class it is typed as.
     */
    @NonNull
    public final BadegeView badegeView;
    @NonNull
    public final View badgeNotice;
    /**
     * Looked up under R.id.bottom_line1; the field name is the camel-case form of a snake-case id,
     * as with many of the ll_, iv_ and tv_ ids here.
     */
    @NonNull
    public final View bottomLine1;
    @NonNull
    public final Flow2Layout flDesignerCardTag;
    /**
     * Not looked up by id: bind casts the root view itself into this field, so it is the same
     * object getRoot returns, and changes through either reference affect the whole tree.
     */
    @NonNull
    public final RelativeLayout flHead;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final HhzImageView ivBg;
    @NonNull
    public final HhzImageView ivCover;
    @NonNull
    public final ImageView ivDesignerChat;
    @NonNull
    public final ImageView ivDesignerSetting;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final HhzImageView ivShadow;
    @NonNull
    public final HhzImageView ivSign;
    @NonNull
    public final LinearLayout llAttentDiv;
    @NonNull
    public final LinearLayout llDesignerAttentionDiv;
    @NonNull
    public final LinearLayout llDesignerBefollowed;
    @NonNull
    public final LinearLayout llDesignerLikeAndColloction;
    /**
     * Typed as RelativeLayout, not LinearLayout, despite the ll prefix; the layout must declare
     * that class, or a subclass, under R.id.llDesignerPersonDiv.
     */
    @NonNull
    public final RelativeLayout llDesignerPersonDiv;
    @NonNull
    public final LinearLayout llDesignerSettingDiv;
    @NonNull
    public final LinearLayout llDesignerTagDiv;
    @NonNull
    public final LinearLayout llDesignerTitle;
    @NonNull
    public final LinearLayout llDesignerWorkFlow;
    @NonNull
    public final LinearLayout llDesignerYearRecommend;
    @NonNull
    public final LinearLayout llFollowedDiv;
    @NonNull
    public final LinearLayout llLikecollectDiv;
    @NonNull
    public final LinearLayout llMeDiv;
    /**
     * Also a RelativeLayout under an ll-prefixed name, found under R.id.llNormalPersonDiv.
     */
    @NonNull
    public final RelativeLayout llNormalPersonDiv;
    @NonNull
    public final LinearLayout llNumDiv;
    @NonNull
    public final LinearLayout llPersonDiv;
    @NonNull
    public final LinearLayout llPersonIntroDiv;
    @NonNull
    public final RelativeLayout rlAvatar;
    @NonNull
    public final RelativeLayout rlDesignerCard;
    @NonNull
    public final RelativeLayout rlDesignerTitleDiv;
    /**
     * Typed as ConstraintLayout although the name begins with rl, so code that casts it to
     * RelativeLayout would throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rlDiary;
    /**
     * Typed as BetterRecyclerView; bind only finds it and sets no adapter on it.
     */
    @NonNull
    public final BetterRecyclerView rvRank;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvAttent;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvBadge;
    @NonNull
    public final TextView tvChangeSettion;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDesignerArea;
    @NonNull
    public final TextView tvDesignerAreaText;
    @NonNull
    public final TextView tvDesignerAttention;
    @NonNull
    public final TextView tvDesignerBeGoodAt;
    @NonNull
    public final TextView tvDesignerBeGoodAtText;
    @NonNull
    public final TextView tvDesignerBefollowed;
    @NonNull
    public final TextView tvDesignerCardTitle;
    @NonNull
    public final TextView tvDesignerFee;
    @NonNull
    public final TextView tvDesignerFeeText;
    @NonNull
    public final TextView tvDesignerInfoText;
    @NonNull
    public final TextView tvDesignerLikeAndColloction;
    /**
     * The only AutofitTextView field; every other text field is declared as a plain TextView.
     */
    @NonNull
    public final AutofitTextView tvDesignerName;
    @NonNull
    public final TextView tvDesignerSetting;
    @NonNull
    public final TextView tvDesignerTitle;
    @NonNull
    public final TextView tvDesignerYearRecommendTitle;
    @NonNull
    public final TextView tvFollowed;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvLikecollect;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRoom;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserFans;
    @NonNull
    public final View vTop;
    /**
     * Root of the inflated tree, returned by getRoot; it is kept private, and the same view is
     * public as flHead.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Called only from bind, after every lookup has succeeded, so no argument is null. The
     * parameter order must match the argument list in bind one for one, because many neighbouring
     * parameters share a type and a swap would still compile.
     */
    private PersonalHeadUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull BadegeView badegeView,
            @NonNull View badgeNotice, @NonNull View bottomLine1, @NonNull Flow2Layout flDesignerCardTag,
            @NonNull RelativeLayout flHead, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivBg,
            @NonNull HhzImageView ivCover, @NonNull ImageView ivDesignerChat, @NonNull ImageView ivDesignerSetting,
            @NonNull ImageView ivMore, @NonNull ImageView ivSetting, @NonNull ImageView ivSex,
            @NonNull HhzImageView ivShadow, @NonNull HhzImageView ivSign, @NonNull LinearLayout llAttentDiv,
            @NonNull LinearLayout llDesignerAttentionDiv, @NonNull LinearLayout llDesignerBefollowed,
            @NonNull LinearLayout llDesignerLikeAndColloction, @NonNull RelativeLayout llDesignerPersonDiv,
            @NonNull LinearLayout llDesignerSettingDiv, @NonNull LinearLayout llDesignerTagDiv,
            @NonNull LinearLayout llDesignerTitle, @NonNull LinearLayout llDesignerWorkFlow,
            @NonNull LinearLayout llDesignerYearRecommend, @NonNull LinearLayout llFollowedDiv,
            @NonNull LinearLayout llLikecollectDiv, @NonNull LinearLayout llMeDiv,
            @NonNull RelativeLayout llNormalPersonDiv, @NonNull LinearLayout llNumDiv,
            @NonNull LinearLayout llPersonDiv, @NonNull LinearLayout llPersonIntroDiv, @NonNull RelativeLayout rlAvatar,
            @NonNull RelativeLayout rlDesignerCard, @NonNull RelativeLayout rlDesignerTitleDiv,
            @NonNull ConstraintLayout rlDiary, @NonNull BetterRecyclerView rvRank, @NonNull TextView tvArea,
            @NonNull TextView tvAttent, @NonNull TextView tvAttention, @NonNull TextView tvBadge,
            @NonNull TextView tvChangeSettion, @NonNull TextView tvDesc, @NonNull TextView tvDesignerArea,
            @NonNull TextView tvDesignerAreaText, @NonNull TextView tvDesignerAttention,
            @NonNull TextView tvDesignerBeGoodAt, @NonNull TextView tvDesignerBeGoodAtText,
            @NonNull TextView tvDesignerBefollowed, @NonNull TextView tvDesignerCardTitle,
            @NonNull TextView tvDesignerFee, @NonNull TextView tvDesignerFeeText, @NonNull TextView tvDesignerInfoText,
            @NonNull TextView tvDesignerLikeAndColloction, @NonNull AutofitTextView tvDesignerName,
            @NonNull TextView tvDesignerSetting, @NonNull TextView tvDesignerTitle,
            @NonNull TextView tvDesignerYearRecommendTitle, @NonNull TextView tvFollowed, @NonNull TextView tvIntro,
            @NonNull TextView tvLikecollect, @NonNull TextView tvName, @NonNull TextView tvRoom,
            @NonNull TextView tvTitle, @NonNull TextView tvUserFans, @NonNull View vTop) {
        // bind passes the same object as rootView and as flHead, so rootLayout and flHead end up
        // identical.
        rootLayout = rootView;
        this.badegeView = badegeView;
        this.badgeNotice = badgeNotice;
        this.bottomLine1 = bottomLine1;
        this.flDesignerCardTag = flDesignerCardTag;
        this.flHead = flHead;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.ivDesignerChat = ivDesignerChat;
        this.ivDesignerSetting = ivDesignerSetting;
        this.ivMore = ivMore;
        this.ivSetting = ivSetting;
        this.ivSex = ivSex;
        this.ivShadow = ivShadow;
        this.ivSign = ivSign;
        this.llAttentDiv = llAttentDiv;
        this.llDesignerAttentionDiv = llDesignerAttentionDiv;
        this.llDesignerBefollowed = llDesignerBefollowed;
        this.llDesignerLikeAndColloction = llDesignerLikeAndColloction;
        this.llDesignerPersonDiv = llDesignerPersonDiv;
        this.llDesignerSettingDiv = llDesignerSettingDiv;
        this.llDesignerTagDiv = llDesignerTagDiv;
        this.llDesignerTitle = llDesignerTitle;
        this.llDesignerWorkFlow = llDesignerWorkFlow;
        this.llDesignerYearRecommend = llDesignerYearRecommend;
        this.llFollowedDiv = llFollowedDiv;
        this.llLikecollectDiv = llLikecollectDiv;
        this.llMeDiv = llMeDiv;
        this.llNormalPersonDiv = llNormalPersonDiv;
        this.llNumDiv = llNumDiv;
        this.llPersonDiv = llPersonDiv;
        this.llPersonIntroDiv = llPersonIntroDiv;
        this.rlAvatar = rlAvatar;
        this.rlDesignerCard = rlDesignerCard;
        this.rlDesignerTitleDiv = rlDesignerTitleDiv;
        this.rlDiary = rlDiary;
        this.rvRank = rvRank;
        this.tvArea = tvArea;
        this.tvAttent = tvAttent;
        this.tvAttention = tvAttention;
        this.tvBadge = tvBadge;
        this.tvChangeSettion = tvChangeSettion;
        this.tvDesc = tvDesc;
        this.tvDesignerArea = tvDesignerArea;
        this.tvDesignerAreaText = tvDesignerAreaText;
        this.tvDesignerAttention = tvDesignerAttention;
        this.tvDesignerBeGoodAt = tvDesignerBeGoodAt;
        this.tvDesignerBeGoodAtText = tvDesignerBeGoodAtText;
        this.tvDesignerBefollowed = tvDesignerBefollowed;
        this.tvDesignerCardTitle = tvDesignerCardTitle;
        this.tvDesignerFee = tvDesignerFee;
        this.tvDesignerFeeText = tvDesignerFeeText;
        this.tvDesignerInfoText = tvDesignerInfoText;
        this.tvDesignerLikeAndColloction = tvDesignerLikeAndColloction;
        this.tvDesignerName = tvDesignerName;
        this.tvDesignerSetting = tvDesignerSetting;
        this.tvDesignerTitle = tvDesignerTitle;
        this.tvDesignerYearRecommendTitle = tvDesignerYearRecommendTitle;
        this.tvFollowed = tvFollowed;
        this.tvIntro = tvIntro;
        this.tvLikecollect = tvLikecollect;
        this.tvName = tvName;
        this.tvRoom = tvRoom;
        this.tvTitle = tvTitle;
        this.tvUserFans = tvUserFans;
        this.vTop = vTop;
    }

    /**
     * Returns the stored root without any lookup; this is the view a caller adds to a container or
     * sets as content.
     */
    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached. A caller that adds it later gets the default params of the ViewGroup it is added
     * to, unless it supplies its own.
     */
    @androidx.annotation.NonNull
    public static PersonalHeadUserInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing null with false takes the parent-less path of the three-argument overload, so
        // parent.addView is never reached.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it. When attachToParent is false, parent may be null, or a container used only to
     * size the root's layout params.
     */
    @androidx.annotation.NonNull
    public static PersonalHeadUserInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false even when attaching is requested, so LayoutInflater
        // returns the layout's own top view rather than the parent. A non-null parent still
        // supplies matching LayoutParams for that view.
        View root = inflater.inflate(R.layout.personal_head_user_info, parent, false);
        // Attaching by hand keeps root as the layout's top view, which bind needs; with
        // attachToRoot true, the inflater would have returned parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true the root is already in the parent here; if bind then throws
        // for a missing view, the root stays attached.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout whose descendants include a view for each required id
     * below, with a matching class; otherwise this method throws instead of returning.
     */
    @androidx.annotation.NonNull
    public static PersonalHeadUserInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        // The first missing view breaks out with its id left in "id".
        int id;
        // The labeled block lets any failed lookup jump to the error code after it with a single
        // break, instead of deeply nested ifs. Reaching the return inside the block means no break
        // ran.
        missingId: {
            // id is assigned before each lookup, not after, so at any break it already holds the
            // id that was just tried.
            id = R.id.badegeView;
            // findChildViewById searches below rootView and skips rootView itself. Its generic
            // result is cast to the declared local type on assignment, so a view of another class
            // under this id throws ClassCastException rather than breaking out.
            BadegeView badegeView = ViewBindings.findChildViewById(rootView, id);
            if (badegeView == null) {
                break missingId;
            }

            // Typed as plain View, so a view of any class under R.id.badgeNotice passes; the same
            // holds for bottomLine1 and vTop.
            id = R.id.badgeNotice;
            View badgeNotice = ViewBindings.findChildViewById(rootView, id);
            if (badgeNotice == null) {
                break missingId;
            }

            id = R.id.bottom_line1;
            View bottomLine1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine1 == null) {
                break missingId;
            }

            id = R.id.flDesignerCardTag;
            Flow2Layout flDesignerCardTag = ViewBindings.findChildViewById(rootView, id);
            if (flDesignerCardTag == null) {
                break missingId;
            }

            // The root is cast, not looked up, and no check guards the cast. A root that is not a
            // RelativeLayout throws ClassCastException here, and the lookups after this line never
            // run.
            RelativeLayout flHead = (RelativeLayout) rootView;

            // Ids mix snake case, such as iv_avatar, with camel case, such as ivCover. Each
            // constant must match the layout's android:id exactly, while every field name is camel
            // case.
            id = R.id.iv_avatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivCover;
            HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivDesignerChat;
            ImageView ivDesignerChat = ViewBindings.findChildViewById(rootView, id);
            if (ivDesignerChat == null) {
                break missingId;
            }

            id = R.id.ivDesignerSetting;
            ImageView ivDesignerSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivDesignerSetting == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.ivShadow;
            HhzImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivShadow == null) {
                break missingId;
            }

            id = R.id.iv_sign;
            HhzImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            id = R.id.ll_attent_div;
            LinearLayout llAttentDiv = ViewBindings.findChildViewById(rootView, id);
            if (llAttentDiv == null) {
                break missingId;
            }

            id = R.id.llDesignerAttentionDiv;
            LinearLayout llDesignerAttentionDiv = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerAttentionDiv == null) {
                break missingId;
            }

            id = R.id.llDesignerBefollowed;
            LinearLayout llDesignerBefollowed = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerBefollowed == null) {
                break missingId;
            }

            id = R.id.llDesignerLikeAndColloction;
            LinearLayout llDesignerLikeAndColloction = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerLikeAndColloction == null) {
                break missingId;
            }

            // From here, some ll-named ids hold RelativeLayouts; the declared local type, not the
            // name, decides which class the layout must use.
            id = R.id.llDesignerPersonDiv;
            RelativeLayout llDesignerPersonDiv = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerPersonDiv == null) {
                break missingId;
            }

            id = R.id.llDesignerSettingDiv;
            LinearLayout llDesignerSettingDiv = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerSettingDiv == null) {
                break missingId;
            }

            id = R.id.llDesignerTagDiv;
            LinearLayout llDesignerTagDiv = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerTagDiv == null) {
                break missingId;
            }

            id = R.id.llDesignerTitle;
            LinearLayout llDesignerTitle = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerTitle == null) {
                break missingId;
            }

            id = R.id.llDesignerWorkFlow;
            LinearLayout llDesignerWorkFlow = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerWorkFlow == null) {
                break missingId;
            }

            id = R.id.llDesignerYearRecommend;
            LinearLayout llDesignerYearRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerYearRecommend == null) {
                break missingId;
            }

            id = R.id.ll_followed_div;
            LinearLayout llFollowedDiv = ViewBindings.findChildViewById(rootView, id);
            if (llFollowedDiv == null) {
                break missingId;
            }

            id = R.id.ll_likecollect_div;
            LinearLayout llLikecollectDiv = ViewBindings.findChildViewById(rootView, id);
            if (llLikecollectDiv == null) {
                break missingId;
            }

            id = R.id.ll_me_div;
            LinearLayout llMeDiv = ViewBindings.findChildViewById(rootView, id);
            if (llMeDiv == null) {
                break missingId;
            }

            // Like llDesignerPersonDiv, this ll-named id must hold a RelativeLayout.
            id = R.id.llNormalPersonDiv;
            RelativeLayout llNormalPersonDiv = ViewBindings.findChildViewById(rootView, id);
            if (llNormalPersonDiv == null) {
                break missingId;
            }

            id = R.id.ll_num_div;
            LinearLayout llNumDiv = ViewBindings.findChildViewById(rootView, id);
            if (llNumDiv == null) {
                break missingId;
            }

            id = R.id.ll_person_div;
            LinearLayout llPersonDiv = ViewBindings.findChildViewById(rootView, id);
            if (llPersonDiv == null) {
                break missingId;
            }

            id = R.id.ll_person_intro_div;
            LinearLayout llPersonIntroDiv = ViewBindings.findChildViewById(rootView, id);
            if (llPersonIntroDiv == null) {
                break missingId;
            }

            id = R.id.rl_avatar;
            RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.rlDesignerCard;
            RelativeLayout rlDesignerCard = ViewBindings.findChildViewById(rootView, id);
            if (rlDesignerCard == null) {
                break missingId;
            }

            id = R.id.rlDesignerTitleDiv;
            RelativeLayout rlDesignerTitleDiv = ViewBindings.findChildViewById(rootView, id);
            if (rlDesignerTitleDiv == null) {
                break missingId;
            }

            // The layout must declare a ConstraintLayout, or a subclass, under R.id.rlDiary for
            // this assignment to succeed.
            id = R.id.rlDiary;
            ConstraintLayout rlDiary = ViewBindings.findChildViewById(rootView, id);
            if (rlDiary == null) {
                break missingId;
            }

            // Only found here; bind neither checks nor sets its adapter or layout manager.
            id = R.id.rvRank;
            BetterRecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
            if (rvRank == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_attent;
            TextView tvAttent = ViewBindings.findChildViewById(rootView, id);
            if (tvAttent == null) {
                break missingId;
            }

            id = R.id.tv_attention;
            TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tvBadge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            id = R.id.tv_change_settion;
            TextView tvChangeSettion = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeSettion == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // Designer fields come in pairs, such as tvDesignerArea and tvDesignerAreaText, each
            // with its own id; both views of a pair must exist or bind stops at the missing one.
            id = R.id.tvDesignerArea;
            TextView tvDesignerArea = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerArea == null) {
                break missingId;
            }

            id = R.id.tvDesignerAreaText;
            TextView tvDesignerAreaText = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerAreaText == null) {
                break missingId;
            }

            id = R.id.tvDesignerAttention;
            TextView tvDesignerAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerAttention == null) {
                break missingId;
            }

            id = R.id.tvDesignerBeGoodAt;
            TextView tvDesignerBeGoodAt = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerBeGoodAt == null) {
                break missingId;
            }

            id = R.id.tvDesignerBeGoodAtText;
            TextView tvDesignerBeGoodAtText = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerBeGoodAtText == null) {
                break missingId;
            }

            id = R.id.tvDesignerBefollowed;
            TextView tvDesignerBefollowed = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerBefollowed == null) {
                break missingId;
            }

            id = R.id.tvDesignerCardTitle;
            TextView tvDesignerCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerCardTitle == null) {
                break missingId;
            }

            id = R.id.tvDesignerFee;
            TextView tvDesignerFee = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerFee == null) {
                break missingId;
            }

            id = R.id.tvDesignerFeeText;
            TextView tvDesignerFeeText = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerFeeText == null) {
                break missingId;
            }

            id = R.id.tvDesignerInfoText;
            TextView tvDesignerInfoText = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerInfoText == null) {
                break missingId;
            }

            id = R.id.tvDesignerLikeAndColloction;
            TextView tvDesignerLikeAndColloction = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerLikeAndColloction == null) {
                break missingId;
            }

            // The one lookup whose target type is AutofitTextView; a plain TextView under
            // R.id.tvDesignerName fails the cast.
            id = R.id.tvDesignerName;
            AutofitTextView tvDesignerName = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerName == null) {
                break missingId;
            }

            id = R.id.tvDesignerSetting;
            TextView tvDesignerSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerSetting == null) {
                break missingId;
            }

            id = R.id.tvDesignerTitle;
            TextView tvDesignerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerTitle == null) {
                break missingId;
            }

            id = R.id.tvDesignerYearRecommendTitle;
            TextView tvDesignerYearRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignerYearRecommendTitle == null) {
                break missingId;
            }

            id = R.id.tv_followed;
            TextView tvFollowed = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowed == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_likecollect;
            TextView tvLikecollect = ViewBindings.findChildViewById(rootView, id);
            if (tvLikecollect == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_room;
            TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvRoom == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUserFans;
            TextView tvUserFans = ViewBindings.findChildViewById(rootView, id);
            if (tvUserFans == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local is non-null and control reaches the return.
            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // The root is passed twice, once cast again as rootView and once as the earlier flHead
            // local; the rest of the arguments mirror the constructor's parameter list in order.
            return new PersonalHeadUserInfoBinding((RelativeLayout) rootView, badegeView, badgeNotice, bottomLine1,
                    flDesignerCardTag, flHead, ivAvatar, ivBg, ivCover, ivDesignerChat, ivDesignerSetting, ivMore,
                    ivSetting, ivSex, ivShadow, ivSign, llAttentDiv, llDesignerAttentionDiv, llDesignerBefollowed,
                    llDesignerLikeAndColloction, llDesignerPersonDiv, llDesignerSettingDiv, llDesignerTagDiv,
                    llDesignerTitle, llDesignerWorkFlow, llDesignerYearRecommend, llFollowedDiv, llLikecollectDiv,
                    llMeDiv, llNormalPersonDiv, llNumDiv, llPersonDiv, llPersonIntroDiv, rlAvatar, rlDesignerCard,
                    rlDesignerTitleDiv, rlDiary, rvRank, tvArea, tvAttent, tvAttention, tvBadge, tvChangeSettion,
                    tvDesc, tvDesignerArea, tvDesignerAreaText, tvDesignerAttention, tvDesignerBeGoodAt,
                    tvDesignerBeGoodAtText, tvDesignerBefollowed, tvDesignerCardTitle, tvDesignerFee,
                    tvDesignerFeeText, tvDesignerInfoText, tvDesignerLikeAndColloction, tvDesignerName,
                    tvDesignerSetting, tvDesignerTitle, tvDesignerYearRecommendTitle, tvFollowed, tvIntro,
                    tvLikecollect, tvName, tvRoom, tvTitle, tvUserFans, vTop);
        }
        // Reached only through a break. If both iv_bg and tvDesc are missing, the lookups stop at
        // iv_bg, which comes first, so id holds R.id.iv_bg and getResourceName turns it into the
        // full package:id/iv_bg form.
        String missingId = rootView.getResources().getResourceName(id);
        // Joins the fixed prefix to that resource name, for example "Missing required view with
        // ID: " followed by the package:id/iv_bg name, so the message names the failing id rather
        // than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
