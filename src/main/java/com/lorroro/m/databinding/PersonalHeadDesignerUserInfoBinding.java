/*
 * Binds the views of the personal_head_designer_user_info layout to typed final fields so callers
 * can reach them without their own lookups. Both inflate overloads end in bind, which can also be
 * called on a root view that already exists. bind finds every required child by id in a fixed
 * order, casts each one to its widget type and passes them all to the private constructor, which
 * only stores them. The root must be a RelativeLayout and is kept both as rootView, returned by
 * getRoot, and as flHead. If any lookup fails, no binding is built and a NullPointerException
 * names the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.badgeFrameLayout.BadegeView;
import com.lorroro.lib.widget.textview.AutofitTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Only bind creates instances, because the constructor is private. Each field except flHead is
 * filled from a lookup that was checked to be non-null before the constructor ran.
 */
public final class PersonalHeadDesignerUserInfoBinding implements ViewBinding {
    /**
     * The layout's root view. bind passes the same object for flHead, so rootView and flHead
     * always refer to one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * badegeView is the first view bind checks, so a root that lacks it makes bind report
     * R.id.badegeView.
     */
    @NonNull
    public final BadegeView badegeView;
    @NonNull
    public final ConstraintLayout clCard;
    /**
     * Not a view but a nested binding, built by ItemCompanyHeadBinding.bind over the child with id
     * cl_card_head_ti. Reach that child's views through this object.
     */
    @NonNull
    public final ItemCompanyHeadBinding clCardHeadTi;
    @NonNull
    public final ConstraintLayout clDesignerInfo;
    @NonNull
    public final FrameLayout flCard;
    /**
     * Same object as rootView. No child lookup is done for it, so it can never be the id reported
     * as missing.
     */
    @NonNull
    public final RelativeLayout flHead;
    @NonNull
    public final TextView followedHint;
    @NonNull
    public final TextView ipLocation;
    /**
     * ivAvatar, ivBg and ivSign must each be an HhzImageView or a subclass, while ivDesignerChat
     * only needs to be an ImageView. A view of any other type makes bind throw ClassCastException.
     */
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final HhzImageView ivBg;
    @NonNull
    public final ImageView ivDesignerChat;
    @NonNull
    public final HhzImageView ivSign;
    /**
     * Only the RecyclerView itself is bound. Nothing here gives it an adapter or a layout manager.
     */
    @NonNull
    public final RecyclerView labelListView;
    /**
     * line and vTop are kept as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llDesignerWorkFlow;
    @NonNull
    public final RelativeLayout rlAvatar;
    @NonNull
    public final ConstraintLayout rlDesignerCard;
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
    public final TextView tvDesignerBuild;
    @NonNull
    public final TextView tvDesignerBuildText;
    @NonNull
    public final TextView tvDesignerFee;
    @NonNull
    public final TextView tvDesignerFeeText;
    @NonNull
    public final TextView tvDesignerInfoText;
    @NonNull
    public final TextView tvDesignerLikeAndColloction;
    /**
     * Typed as AutofitTextView, so the view with id tvDesignerName must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AutofitTextView tvDesignerName;
    /**
     * The last view bind checks. Finding it is the final condition before the binding is built.
     */
    @NonNull
    public final View vTop;

    /**
     * Only stores its arguments and does no checks, so bind is the one place that guarantees each
     * view was found. The argument order must match the call inside bind. Most parameters share a
     * type, so swapped arguments would still compile but bind the wrong views.
     */
    private PersonalHeadDesignerUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull BadegeView badegeView, @NonNull ConstraintLayout clCard, @NonNull ItemCompanyHeadBinding clCardHeadTi, @NonNull ConstraintLayout clDesignerInfo, @NonNull FrameLayout flCard, @NonNull RelativeLayout flHead, @NonNull TextView followedHint, @NonNull TextView ipLocation, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivBg, @NonNull ImageView ivDesignerChat, @NonNull HhzImageView ivSign, @NonNull RecyclerView labelListView, @NonNull View line, @NonNull LinearLayout llDesignerWorkFlow, @NonNull RelativeLayout rlAvatar, @NonNull ConstraintLayout rlDesignerCard, @NonNull TextView tvDesignerArea, @NonNull TextView tvDesignerAreaText, @NonNull TextView tvDesignerAttention, @NonNull TextView tvDesignerBeGoodAt, @NonNull TextView tvDesignerBeGoodAtText, @NonNull TextView tvDesignerBefollowed, @NonNull TextView tvDesignerBuild, @NonNull TextView tvDesignerBuildText, @NonNull TextView tvDesignerFee, @NonNull TextView tvDesignerFeeText, @NonNull TextView tvDesignerInfoText, @NonNull TextView tvDesignerLikeAndColloction, @NonNull AutofitTextView tvDesignerName, @NonNull View vTop) {
        this.rootView = rootView;
        this.badegeView = badegeView;
        this.clCard = clCard;
        this.clCardHeadTi = clCardHeadTi;
        this.clDesignerInfo = clDesignerInfo;
        this.flCard = flCard;
        this.flHead = flHead;
        this.followedHint = followedHint;
        this.ipLocation = ipLocation;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivDesignerChat = ivDesignerChat;
        this.ivSign = ivSign;
        this.labelListView = labelListView;
        this.line = line;
        this.llDesignerWorkFlow = llDesignerWorkFlow;
        this.rlAvatar = rlAvatar;
        this.rlDesignerCard = rlDesignerCard;
        this.tvDesignerArea = tvDesignerArea;
        this.tvDesignerAreaText = tvDesignerAreaText;
        this.tvDesignerAttention = tvDesignerAttention;
        this.tvDesignerBeGoodAt = tvDesignerBeGoodAt;
        this.tvDesignerBeGoodAtText = tvDesignerBeGoodAtText;
        this.tvDesignerBefollowed = tvDesignerBefollowed;
        this.tvDesignerBuild = tvDesignerBuild;
        this.tvDesignerBuildText = tvDesignerBuildText;
        this.tvDesignerFee = tvDesignerFee;
        this.tvDesignerFeeText = tvDesignerFeeText;
        this.tvDesignerInfoText = tvDesignerInfoText;
        this.tvDesignerLikeAndColloction = tvDesignerLikeAndColloction;
        this.tvDesignerName = tvDesignerName;
        this.vTop = vTop;
    }

    /**
     * Returns the RelativeLayout root, which is the view to place on screen or add to a container.
     * It is the same object as flHead.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout params from the XML get no
     * parent to be built against. Use the three-argument overload when the view will live in a
     * known container.
     */
    @NonNull
    public static PersonalHeadDesignerUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalHeadDesignerUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for
        // that parent while still returning the layout's own root, which bind needs. Passing true
        // would make the call return the parent instead.
        View root = inflater.inflate(R.layout.personal_head_designer_user_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required child is missing, bind throws, and
        // by then the root may already sit inside parent.
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated root of this layout. Children are searched by id
     * under rootView. bind throws NullPointerException for the first id it cannot find, and
     * ClassCastException if a found view or the root is of another type.
     */
    @NonNull
    public static PersonalHeadDesignerUserInfoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.badegeView;
        // Lookups run in field order. After each success, missingId is set to the next id before
        // that id is tried, so when a lookup returns null, missingId already names the missing
        // view. Example: if tvDesignerFee is absent, every lookup through tvDesignerBuildText
        // succeeds, missingId becomes R.id.tvDesignerFee, the lookup yields null, the nested ifs
        // fall through, and the exception reports the resource name of tvDesignerFee.
        BadegeView badegeView = (BadegeView) ViewBindings.findChildViewById(rootView, R.id.badegeView);
        if (badegeView != null) {
            missingId = R.id.cl_card;
            ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_card);
            if (clCard != null) {
                missingId = R.id.cl_card_head_ti;
                // Found as a plain View and then wrapped by ItemCompanyHeadBinding.bind. The
                // binding that call returns, not the view, is stored. Any exception from that call
                // propagates out of this bind unchanged.
                View clCardHeadTiView = ViewBindings.findChildViewById(rootView, R.id.cl_card_head_ti);
                if (clCardHeadTiView != null) {
                    ItemCompanyHeadBinding clCardHeadTi = ItemCompanyHeadBinding.bind(clCardHeadTiView);
                    missingId = R.id.cl_designer_info;
                    ConstraintLayout clDesignerInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_designer_info);
                    if (clDesignerInfo != null) {
                        missingId = R.id.flCard;
                        FrameLayout flCard = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flCard);
                        if (flCard != null) {
                            // The root itself becomes flHead without a lookup, so missingId is not
                            // changed here. A root that is not a RelativeLayout fails with
                            // ClassCastException, but only after the first five children have been
                            // found.
                            RelativeLayout flHead = (RelativeLayout) rootView;
                            missingId = R.id.followed_hint;
                            TextView followedHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.followed_hint);
                            if (followedHint != null) {
                                missingId = R.id.ip_location;
                                TextView ipLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.ip_location);
                                if (ipLocation != null) {
                                    missingId = R.id.iv_avatar;
                                    HhzImageView ivAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                                    if (ivAvatar != null) {
                                        missingId = R.id.iv_bg;
                                        HhzImageView ivBg = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
                                        if (ivBg != null) {
                                            missingId = R.id.ivDesignerChat;
                                            ImageView ivDesignerChat = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDesignerChat);
                                            if (ivDesignerChat != null) {
                                                missingId = R.id.iv_sign;
                                                HhzImageView ivSign = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sign);
                                                if (ivSign != null) {
                                                    missingId = R.id.label_list_view;
                                                    RecyclerView labelListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.label_list_view);
                                                    if (labelListView != null) {
                                                        missingId = R.id.line;
                                                        // No cast is applied, so any widget with the id line
                                                        // is accepted.
                                                        View line = ViewBindings.findChildViewById(rootView, R.id.line);
                                                        if (line != null) {
                                                            missingId = R.id.llDesignerWorkFlow;
                                                            LinearLayout llDesignerWorkFlow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llDesignerWorkFlow);
                                                            if (llDesignerWorkFlow != null) {
                                                                missingId = R.id.rl_avatar;
                                                                RelativeLayout rlAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_avatar);
                                                                if (rlAvatar != null) {
                                                                    missingId = R.id.rlDesignerCard;
                                                                    ConstraintLayout rlDesignerCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rlDesignerCard);
                                                                    if (rlDesignerCard != null) {
                                                                        missingId = R.id.tvDesignerArea;
                                                                        TextView tvDesignerArea = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerArea);
                                                                        if (tvDesignerArea != null) {
                                                                            missingId = R.id.tvDesignerAreaText;
                                                                            TextView tvDesignerAreaText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerAreaText);
                                                                            if (tvDesignerAreaText != null) {
                                                                                missingId = R.id.tvDesignerAttention;
                                                                                TextView tvDesignerAttention = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerAttention);
                                                                                if (tvDesignerAttention != null) {
                                                                                    missingId = R.id.tvDesignerBeGoodAt;
                                                                                    TextView tvDesignerBeGoodAt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerBeGoodAt);
                                                                                    if (tvDesignerBeGoodAt != null) {
                                                                                        missingId = R.id.tvDesignerBeGoodAtText;
                                                                                        TextView tvDesignerBeGoodAtText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerBeGoodAtText);
                                                                                        if (tvDesignerBeGoodAtText != null) {
                                                                                            missingId = R.id.tvDesignerBefollowed;
                                                                                            TextView tvDesignerBefollowed = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerBefollowed);
                                                                                            if (tvDesignerBefollowed != null) {
                                                                                                missingId = R.id.tvDesignerBuild;
                                                                                                TextView tvDesignerBuild = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerBuild);
                                                                                                if (tvDesignerBuild != null) {
                                                                                                    missingId = R.id.tvDesignerBuildText;
                                                                                                    TextView tvDesignerBuildText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerBuildText);
                                                                                                    if (tvDesignerBuildText != null) {
                                                                                                        missingId = R.id.tvDesignerFee;
                                                                                                        TextView tvDesignerFee = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerFee);
                                                                                                        if (tvDesignerFee != null) {
                                                                                                            missingId = R.id.tvDesignerFeeText;
                                                                                                            TextView tvDesignerFeeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerFeeText);
                                                                                                            if (tvDesignerFeeText != null) {
                                                                                                                missingId = R.id.tvDesignerInfoText;
                                                                                                                TextView tvDesignerInfoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerInfoText);
                                                                                                                if (tvDesignerInfoText != null) {
                                                                                                                    missingId = R.id.tvDesignerLikeAndColloction;
                                                                                                                    TextView tvDesignerLikeAndColloction = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerLikeAndColloction);
                                                                                                                    if (tvDesignerLikeAndColloction != null) {
                                                                                                                        missingId = R.id.tvDesignerName;
                                                                                                                        AutofitTextView tvDesignerName = (AutofitTextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignerName);
                                                                                                                        if (tvDesignerName != null) {
                                                                                                                            missingId = R.id.vTop;
                                                                                                                            // Like line, vTop is taken as a plain View without a
                                                                                                                            // cast.
                                                                                                                            View vTop = ViewBindings.findChildViewById(rootView, R.id.vTop);
                                                                                                                            if (vTop != null) {
                                                                                                                                // Every lookup succeeded. The root is passed twice:
                                                                                                                                // first as rootView and again in the flHead
                                                                                                                                // position, following the constructor's parameter
                                                                                                                                // order.
                                                                                                                                return new PersonalHeadDesignerUserInfoBinding(flHead, badegeView, clCard, clCardHeadTi, clDesignerInfo, flCard, flHead, followedHint, ipLocation, ivAvatar, ivBg, ivDesignerChat, ivSign, labelListView, line, llDesignerWorkFlow, rlAvatar, rlDesignerCard, tvDesignerArea, tvDesignerAreaText, tvDesignerAttention, tvDesignerBeGoodAt, tvDesignerBeGoodAtText, tvDesignerBefollowed, tvDesignerBuild, tvDesignerBuildText, tvDesignerFee, tvDesignerFeeText, tvDesignerInfoText, tvDesignerLikeAndColloction, tvDesignerName, vTop);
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
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the id into its full
        // package:type/entry name for the message. Callers that want to handle this failure must
        // catch NullPointerException, since no other exception type is used.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
