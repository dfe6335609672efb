/*
 * Wraps the inflated tab5_head_user_info layout in an object that holds a typed, non-null
 * reference to each required view, so callers reach views through fields instead of repeated
 * lookups. Both inflate overloads inflate the layout detached, add it to a parent on request, and
 * pass the root to bind. bind is also the entry point for a root that was inflated elsewhere. It
 * resolves each id in a fixed order and then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Instances hold no state beyond
 * these final references, which are fixed at construction.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.UserLvIcon;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.lib.widget.badgeFrameLayout.BadegeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class Tab5HeadUserInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout. getRoot exposes it, and flHead refers to the same object,
     * because bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BadegeView badegeView;

    /**
     * Typed only as View, so callers must cast it to use anything beyond View methods.
     */
    @NonNull
    public final View badgeNotice;

    @NonNull
    public final ConstraintLayout clTag;

    /**
     * Never looked up by id. bind casts the root itself into this field, so flHead is the same
     * object as getRoot() for every instance that bind builds.
     */
    @NonNull
    public final RelativeLayout flHead;

    @NonNull
    public final Flow2Layout flUserContent;

    @NonNull
    public final Flow2Layout flUserLego;

    @NonNull
    public final TextView ipLocation;

    @NonNull
    public final HhzImageView ivAvatar;

    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final HhzImageView ivCreatorBanner;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final BLImageView ivSex;

    @NonNull
    public final ImageView ivShowMoreTag;

    @NonNull
    public final HhzImageView ivSign;

    @NonNull
    public final LinearLayout llAttentDiv;

    @NonNull
    public final LinearLayout llFollowedDiv;

    @NonNull
    public final LinearLayout llLikecollectDiv;

    @NonNull
    public final LinearLayout llMeDiv;

    @NonNull
    public final RelativeLayout llNormalPersonDiv;

    @NonNull
    public final LinearLayout llNumDiv;

    @NonNull
    public final LinearLayout llPersonDiv;

    @NonNull
    public final LinearLayout llPersonIntroDiv;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final LinearLayout relaBadge;

    @NonNull
    public final RelativeLayout rlAvatar;

    @NonNull
    public final BetterRecyclerView rvBlockContent;

    @NonNull
    public final BLTextView tvArea;

    @NonNull
    public final TextView tvAttent;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvChangeSettion;

    @NonNull
    public final TextView tvFollowed;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvLikecollect;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUserFans;

    @NonNull
    public final BLTextView tvWeekly;

    @NonNull
    public final UserLvIcon userLv;

    /**
     * Typed only as View, like badgeNotice, so any subclass behaviour needs a cast.
     */
    @NonNull
    public final View vTop;

    /**
     * Reached only from bind, which has already null-checked every view, so each field is non-null
     * once built. The argument order must match the call in bind exactly, because neighbouring
     * parameters often share a type and a swap would still compile.
     */
    private Tab5HeadUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull BadegeView badegeView,
            @NonNull View badgeNotice, @NonNull ConstraintLayout clTag, @NonNull RelativeLayout flHead,
            @NonNull Flow2Layout flUserContent, @NonNull Flow2Layout flUserLego, @NonNull TextView ipLocation,
            @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivBg, @NonNull ImageView ivChat,
            @NonNull HhzImageView ivCreatorBanner, @NonNull ImageView ivSetting, @NonNull BLImageView ivSex,
            @NonNull ImageView ivShowMoreTag, @NonNull HhzImageView ivSign, @NonNull LinearLayout llAttentDiv,
            @NonNull LinearLayout llFollowedDiv, @NonNull LinearLayout llLikecollectDiv,
            @NonNull LinearLayout llMeDiv, @NonNull RelativeLayout llNormalPersonDiv,
            @NonNull LinearLayout llNumDiv, @NonNull LinearLayout llPersonDiv,
            @NonNull LinearLayout llPersonIntroDiv, @NonNull LinearLayout llSex,
            @NonNull ConstraintLayout nameLayout, @NonNull LinearLayout relaBadge,
            @NonNull RelativeLayout rlAvatar, @NonNull BetterRecyclerView rvBlockContent,
            @NonNull BLTextView tvArea, @NonNull TextView tvAttent, @NonNull TextView tvAttention,
            @NonNull TextView tvBadge, @NonNull TextView tvChangeSettion, @NonNull TextView tvFollowed,
            @NonNull TextView tvIntro, @NonNull TextView tvLikecollect, @NonNull TextView tvName,
            @NonNull TextView tvUserFans, @NonNull BLTextView tvWeekly, @NonNull UserLvIcon userLv,
            @NonNull View vTop) {
        this.rootView = rootView;
        this.badegeView = badegeView;
        this.badgeNotice = badgeNotice;
        this.clTag = clTag;
        this.flHead = flHead;
        this.flUserContent = flUserContent;
        this.flUserLego = flUserLego;
        this.ipLocation = ipLocation;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivChat = ivChat;
        this.ivCreatorBanner = ivCreatorBanner;
        this.ivSetting = ivSetting;
        this.ivSex = ivSex;
        this.ivShowMoreTag = ivShowMoreTag;
        this.ivSign = ivSign;
        this.llAttentDiv = llAttentDiv;
        this.llFollowedDiv = llFollowedDiv;
        this.llLikecollectDiv = llLikecollectDiv;
        this.llMeDiv = llMeDiv;
        this.llNormalPersonDiv = llNormalPersonDiv;
        this.llNumDiv = llNumDiv;
        this.llPersonDiv = llPersonDiv;
        this.llPersonIntroDiv = llPersonIntroDiv;
        this.llSex = llSex;
        this.nameLayout = nameLayout;
        this.relaBadge = relaBadge;
        this.rlAvatar = rlAvatar;
        this.rvBlockContent = rvBlockContent;
        this.tvArea = tvArea;
        this.tvAttent = tvAttent;
        this.tvAttention = tvAttention;
        this.tvBadge = tvBadge;
        this.tvChangeSettion = tvChangeSettion;
        this.tvFollowed = tvFollowed;
        this.tvIntro = tvIntro;
        this.tvLikecollect = tvLikecollect;
        this.tvName = tvName;
        this.tvUserFans = tvUserFans;
        this.tvWeekly = tvWeekly;
        this.userLv = userLv;
        this.vTop = vTop;
    }

    /**
     * Returns the root typed as RelativeLayout, narrowing the View return type that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so there is nothing to build LayoutParams from and the root's
     * layout_ attributes are not applied. The caller must supply params when it later adds the
     * root to a container.
     */
    @NonNull
    public static Tab5HeadUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static Tab5HeadUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the inflater returns the layout's own root rather than the
        // parent, which is what bind needs. Passing the parent still lets the inflater build
        // LayoutParams that match it.
        View root = inflater.inflate(R.layout.tab5_head_user_info, parent, false);
        // Attaching happens before bind, so if bind throws for a missing view, the root has
        // already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required child under rootView by id, in the order the fields are declared,
     * and builds the binding only when all are present. rootView must be a RelativeLayout, because
     * it is cast both for flHead and for the root field.
     */
    @NonNull
    public static Tab5HeadUserInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump past the return to the error path, with
        // id still holding the id that failed. Success returns from inside the block, so the lines
        // after it run only on failure.
        missingId: {
            // Example: if the layout lacks ivChat, the lookups for badegeView through ivBg
            // succeed, id is set to R.id.ivChat, findChildViewById returns null and the break
            // leaves the block. The exception then names that id's resource, and none of the later
            // ids are checked.
            id = R.id.badegeView;
            BadegeView badegeView = ViewBindings.findChildViewById(rootView, id);
            if (badegeView == null) {
                break missingId;
            }

            id = R.id.badgeNotice;
            View badgeNotice = ViewBindings.findChildViewById(rootView, id);
            if (badgeNotice == null) {
                break missingId;
            }

            id = R.id.clTag;
            ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
            if (clTag == null) {
                break missingId;
            }

            // Uses the root itself, so no lookup or null check is needed. A root that is not a
            // RelativeLayout fails here with ClassCastException, but only after the first three
            // lookups pass, so a missing badegeView, badgeNotice or clTag is reported first.
            RelativeLayout flHead = (RelativeLayout) rootView;

            id = R.id.fl_user_content;
            Flow2Layout flUserContent = ViewBindings.findChildViewById(rootView, id);
            if (flUserContent == null) {
                break missingId;
            }

            id = R.id.fl_user_lego;
            Flow2Layout flUserLego = ViewBindings.findChildViewById(rootView, id);
            if (flUserLego == null) {
                break missingId;
            }

            id = R.id.ip_location;
            TextView ipLocation = ViewBindings.findChildViewById(rootView, id);
            if (ipLocation == null) {
                break missingId;
            }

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

            id = R.id.ivChat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.ivCreatorBanner;
            HhzImageView ivCreatorBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivCreatorBanner == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            BLImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.iv_show_more_tag;
            ImageView ivShowMoreTag = ViewBindings.findChildViewById(rootView, id);
            if (ivShowMoreTag == null) {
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

            id = R.id.ll_sex;
            LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
            if (llSex == null) {
                break missingId;
            }

            id = R.id.name_layout;
            ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.relaBadge;
            LinearLayout relaBadge = ViewBindings.findChildViewById(rootView, id);
            if (relaBadge == null) {
                break missingId;
            }

            id = R.id.rl_avatar;
            RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.rvBlockContent;
            BetterRecyclerView rvBlockContent = ViewBindings.findChildViewById(rootView, id);
            if (rvBlockContent == null) {
                break missingId;
            }

            id = R.id.tv_area;
            BLTextView tvArea = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvUserFans;
            TextView tvUserFans = ViewBindings.findChildViewById(rootView, id);
            if (tvUserFans == null) {
                break missingId;
            }

            id = R.id.tvWeekly;
            BLTextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekly == null) {
                break missingId;
            }

            id = R.id.user_lv;
            UserLvIcon userLv = ViewBindings.findChildViewById(rootView, id);
            if (userLv == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every required id resolved.
            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Passes the root cast to RelativeLayout as rootView and passes flHead, which is that
            // same cast root, so two constructor arguments point to one view.
            return new Tab5HeadUserInfoBinding((RelativeLayout) rootView, badegeView, badgeNotice,
                    clTag, flHead, flUserContent, flUserLego, ipLocation, ivAvatar, ivBg, ivChat,
                    ivCreatorBanner, ivSetting, ivSex, ivShowMoreTag, ivSign, llAttentDiv,
                    llFollowedDiv, llLikecollectDiv, llMeDiv, llNormalPersonDiv, llNumDiv,
                    llPersonDiv, llPersonIntroDiv, llSex, nameLayout, relaBadge, rlAvatar,
                    rvBlockContent, tvArea, tvAttent, tvAttention, tvBadge, tvChangeSettion,
                    tvFollowed, tvIntro, tvLikecollect, tvName, tvUserFans, tvWeekly, userLv,
                    vTop);
        }
        // Turns the numeric id into its full resource name, for example one ending in id/ivChat,
        // so the message names the view instead of giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of bind and inflate get no compile-time warning.
        // A layout that lacks any required view fails here at runtime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
