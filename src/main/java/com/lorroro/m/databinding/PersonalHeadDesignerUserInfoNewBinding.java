/*
 * Binds the views of the personal_head_designer_user_info_new layout to typed final fields. The
 * two inflate overloads inflate the layout and end in bind, which also accepts a root that already
 * exists. bind finds each required child by id in a fixed order, casts it, and passes the whole
 * set to the private constructor, which only stores it. The root must be a RelativeLayout and is
 * kept as both rootView and flHeadNew. Unlike PersonalHeadDesignerUserInfoBinding, it holds no
 * nested binding. A missing child makes bind throw NullPointerException naming that child.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.FlowMoreLayout2;
import com.lorroro.lib.widget.badgeFrameLayout.BadegeView;
import com.lorroro.lib.widget.textview.AutofitTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLImageView;

/**
 * Instances come only from bind. Every field except flHeadNew comes from a lookup that was checked
 * to be non-null first.
 */
public final class PersonalHeadDesignerUserInfoNewBinding implements ViewBinding {
    /**
     * The same object as flHeadNew, since bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BadegeView badegeView;
    @NonNull
    public final ConstraintLayout clCard1;
    @NonNull
    public final ConstraintLayout clCard2;
    @NonNull
    public final ConstraintLayout clPrice;
    @NonNull
    public final RelativeLayout flHeadNew;
    /**
     * Must be a FlowMoreLayout2 or a subclass. bind casts the found view without checking its type
     * first, so another type throws ClassCastException.
     */
    @NonNull
    public final FlowMoreLayout2 flowLayout;
    @NonNull
    public final HhzImageView ivAvatar;
    /**
     * A BLImageView, separate from the HhzImageView ivAvatar. Each has its own id and its own
     * lookup.
     */
    @NonNull
    public final BLImageView ivAvatarS;
    @NonNull
    public final HhzImageView ivBg;
    @NonNull
    public final ImageView ivCommentMore;
    @NonNull
    public final HhzImageView ivSign;
    @NonNull
    public final HhzImageView ivSign2;
    /**
     * Typed as ConstraintLayout here, while the rl_avatar view in
     * PersonalHeadDesignerUserInfoBinding is a RelativeLayout. Code shared between the two
     * bindings cannot treat this field the same way.
     */
    @NonNull
    public final ConstraintLayout rlAvatar;
    @NonNull
    public final TextView tvComputeButton;
    @NonNull
    public final TextView tvComputeDesc;
    @NonNull
    public final TextView tvComputeTitle;
    @NonNull
    public final AutofitTextView tvDesignerName;
    @NonNull
    public final TextView tvInfo1;
    @NonNull
    public final TextView tvInfo2;
    @NonNull
    public final TextView tvInfo3;
    @NonNull
    public final TextView tvInfoComment;
    @NonNull
    public final TextView tvInfoEmpty;
    @NonNull
    public final TextView tvInfoNumber;
    @NonNull
    public final TextView tvInfoRecommend;
    /**
     * vTop and view are plain View fields, so any widget with those ids is accepted.
     */
    @NonNull
    public final View vTop;
    @NonNull
    public final View view;

    /**
     * Stores its arguments in order without checks. clCard1, clCard2 and clPrice share a type, as
     * do the many TextViews, so a swapped argument would still compile but wire up the wrong view.
     */
    private PersonalHeadDesignerUserInfoNewBinding(@NonNull RelativeLayout rootView, @NonNull BadegeView badegeView, @NonNull ConstraintLayout clCard1, @NonNull ConstraintLayout clCard2, @NonNull ConstraintLayout clPrice, @NonNull RelativeLayout flHeadNew, @NonNull FlowMoreLayout2 flowLayout, @NonNull HhzImageView ivAvatar, @NonNull BLImageView ivAvatarS, @NonNull HhzImageView ivBg, @NonNull ImageView ivCommentMore, @NonNull HhzImageView ivSign, @NonNull HhzImageView ivSign2, @NonNull ConstraintLayout rlAvatar, @NonNull TextView tvComputeButton, @NonNull TextView tvComputeDesc, @NonNull TextView tvComputeTitle, @NonNull AutofitTextView tvDesignerName, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2, @NonNull TextView tvInfo3, @NonNull TextView tvInfoComment, @NonNull TextView tvInfoEmpty, @NonNull TextView tvInfoNumber, @NonNull TextView tvInfoRecommend, @NonNull View vTop, @NonNull View view) {
        this.rootView = rootView;
        this.badegeView = badegeView;
        this.clCard1 = clCard1;
        this.clCard2 = clCard2;
        this.clPrice = clPrice;
        this.flHeadNew = flHeadNew;
        this.flowLayout = flowLayout;
        this.ivAvatar = ivAvatar;
        this.ivAvatarS = ivAvatarS;
        this.ivBg = ivBg;
        this.ivCommentMore = ivCommentMore;
        this.ivSign = ivSign;
        this.ivSign2 = ivSign2;
        this.rlAvatar = rlAvatar;
        this.tvComputeButton = tvComputeButton;
        this.tvComputeDesc = tvComputeDesc;
        this.tvComputeTitle = tvComputeTitle;
        this.tvDesignerName = tvDesignerName;
        this.tvInfo1 = tvInfo1;
        this.tvInfo2 = tvInfo2;
        this.tvInfo3 = tvInfo3;
        this.tvInfoComment = tvInfoComment;
        this.tvInfoEmpty = tvInfoEmpty;
        this.tvInfoNumber = tvInfoNumber;
        this.tvInfoRecommend = tvInfoRecommend;
        this.vTop = vTop;
        this.view = view;
    }

    /**
     * Returns the inflated RelativeLayout, the same object held in flHeadNew.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no parent to build its layout
     * params against.
     */
    @NonNull
    public static PersonalHeadDesignerUserInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalHeadDesignerUserInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the layout's root, not parent,
        // which bind requires. Passing parent still lets it build matching layout params.
        View root = inflater.inflate(R.layout.personal_head_designer_user_info_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws for a missing child, a root that was just added stays inside parent.
        return bind(root);
    }

    /**
     * Builds the binding from a root already inflated from this layout, searching children by id
     * under rootView in field order.
     */
    @NonNull
    public static PersonalHeadDesignerUserInfoNewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.badegeView;
        // missingId always holds the id of the lookup in progress. Example: if tv_info_empty is
        // absent, lookups through tv_info_comment succeed, missingId becomes R.id.tv_info_empty,
        // that lookup returns null, and the exception names tv_info_empty.
        BadegeView badegeView = (BadegeView) ViewBindings.findChildViewById(rootView, R.id.badegeView);
        if (badegeView != null) {
            missingId = R.id.cl_card_1;
            ConstraintLayout clCard1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_card_1);
            if (clCard1 != null) {
                missingId = R.id.cl_card_2;
                ConstraintLayout clCard2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_card_2);
                if (clCard2 != null) {
                    missingId = R.id.cl_price;
                    ConstraintLayout clPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_price);
                    if (clPrice != null) {
                        // Taken from the root without a lookup once cl_price is found. If the root
                        // is not a RelativeLayout, bind fails here with ClassCastException, not
                        // NullPointerException.
                        RelativeLayout flHeadNew = (RelativeLayout) rootView;
                        missingId = R.id.flow_layout;
                        FlowMoreLayout2 flowLayout = (FlowMoreLayout2) ViewBindings.findChildViewById(rootView, R.id.flow_layout);
                        if (flowLayout != null) {
                            missingId = R.id.iv_avatar;
                            HhzImageView ivAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                            if (ivAvatar != null) {
                                missingId = R.id.iv_avatar_s;
                                // Cast to BLImageView, so the view with id iv_avatar_s must be
                                // that class or a subclass.
                                BLImageView ivAvatarS = (BLImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar_s);
                                if (ivAvatarS != null) {
                                    missingId = R.id.iv_bg;
                                    HhzImageView ivBg = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
                                    if (ivBg != null) {
                                        missingId = R.id.iv_comment_more;
                                        ImageView ivCommentMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_comment_more);
                                        if (ivCommentMore != null) {
                                            missingId = R.id.iv_sign;
                                            HhzImageView ivSign = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sign);
                                            if (ivSign != null) {
                                                missingId = R.id.iv_sign_2;
                                                HhzImageView ivSign2 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sign_2);
                                                if (ivSign2 != null) {
                                                    missingId = R.id.rl_avatar;
                                                    ConstraintLayout rlAvatar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_avatar);
                                                    if (rlAvatar != null) {
                                                        missingId = R.id.tv_compute_button;
                                                        TextView tvComputeButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_compute_button);
                                                        if (tvComputeButton != null) {
                                                            missingId = R.id.tv_compute_desc;
                                                            TextView tvComputeDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_compute_desc);
                                                            if (tvComputeDesc != null) {
                                                                missingId = R.id.tv_compute_title;
                                                                TextView tvComputeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_compute_title);
                                                                if (tvComputeTitle != null) {
                                                                    missingId = R.id.tvDesignerName;
                                                                    AutofitTextView tvDesignerName = (AutofitTextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerName);
                                                                    if (tvDesignerName != null) {
                                                                        missingId = R.id.tv_info_1;
                                                                        TextView tvInfo1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_1);
                                                                        if (tvInfo1 != null) {
                                                                            missingId = R.id.tv_info_2;
                                                                            TextView tvInfo2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_2);
                                                                            if (tvInfo2 != null) {
                                                                                missingId = R.id.tv_info_3;
                                                                                TextView tvInfo3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_3);
                                                                                if (tvInfo3 != null) {
                                                                                    missingId = R.id.tv_info_comment;
                                                                                    TextView tvInfoComment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_comment);
                                                                                    if (tvInfoComment != null) {
                                                                                        missingId = R.id.tv_info_empty;
                                                                                        TextView tvInfoEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_empty);
                                                                                        if (tvInfoEmpty != null) {
                                                                                            missingId = R.id.tv_info_number;
                                                                                            TextView tvInfoNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_number);
                                                                                            if (tvInfoNumber != null) {
                                                                                                missingId = R.id.tv_info_recommend;
                                                                                                TextView tvInfoRecommend = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info_recommend);
                                                                                                if (tvInfoRecommend != null) {
                                                                                                    missingId = R.id.vTop;
                                                                                                    View vTop = ViewBindings.findChildViewById(rootView, R.id.vTop);
                                                                                                    if (vTop != null) {
                                                                                                        missingId = R.id.view;
                                                                                                        // The last check. Only when view is found does bind
                                                                                                        // build the binding.
                                                                                                        View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                                                        if (view != null) {
                                                                                                            // The root fills both the rootView and the flHeadNew
                                                                                                            // positions, in the constructor's parameter order.
                                                                                                            return new PersonalHeadDesignerUserInfoNewBinding(flHeadNew, badegeView, clCard1, clCard2, clPrice, flHeadNew, flowLayout, ivAvatar, ivAvatarS, ivBg, ivCommentMore, ivSign, ivSign2, rlAvatar, tvComputeButton, tvComputeDesc, tvComputeTitle, tvDesignerName, tvInfo1, tvInfo2, tvInfo3, tvInfoComment, tvInfoEmpty, tvInfoNumber, tvInfoRecommend, vTop, view);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. The message carries the full resource name of
        // missingId, not its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
