/*
 * Binds the item_single_row_content_layout layout, a ConstraintLayout root with seventeen required
 * children: two ConstraintLayouts, two LottieAnimationViews, three HhzImageViews, two ImageViews,
 * four TextViews, two EllipsizeDraweeSpanTextViews and two AppCompatTextViews. Several of these
 * come in pairs named for like and collect, each pair made up of a container, an icon, an
 * animation view and a number text. The inflate overloads inflate the layout and hand its root to
 * bind, which resolves the children by id in a fixed order and returns a fully populated binding
 * or throws. Every view is held in a final field, so a binding always refers to the views under
 * the one root it was built from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolia.commonui.widget.textview.EllipsizeDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSingleRowContentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Field names are camelCase while some ids are snake_case: clCollect is found under
     * cl_collect, and ivCollectIcon, ivLikeIcon, tvCollectNum and tvLikeNum likewise map to
     * iv_collect_icon, iv_like_icon, tv_collect_num and tv_like_num.
     */
    @NonNull
    public final ConstraintLayout clCollect;
    @NonNull
    public final ConstraintLayout clLike;
    /**
     * The binding only stores the Lottie views next to the static icons; it starts, stops and
     * loads no animation itself.
     */
    @NonNull
    public final LottieAnimationView collectAnimation;
    @NonNull
    public final HhzImageView hivContentPic;
    @NonNull
    public final HhzImageView hivUserAvatar;
    @NonNull
    public final ImageView ivCollectIcon;
    @NonNull
    public final ImageView ivLikeIcon;
    @NonNull
    public final HhzImageView ivRightTop;
    @NonNull
    public final LottieAnimationView likeAnimation;
    @NonNull
    public final TextView tvArticleDesc;
    @NonNull
    public final TextView tvCollectNum;
    /**
     * bind casts the views under tvDesc and tvTitle to EllipsizeDraweeSpanTextView, so the layout
     * must declare that class or a subclass under both ids.
     */
    @NonNull
    public final EllipsizeDraweeSpanTextView tvDesc;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvPhotoTag;
    @NonNull
    public final AppCompatTextView tvRightTop;
    @NonNull
    public final EllipsizeDraweeSpanTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the eighteen arguments is
     * null.
     */
    private ItemSingleRowContentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCollect, @NonNull ConstraintLayout clLike, @NonNull LottieAnimationView collectAnimation, @NonNull HhzImageView hivContentPic, @NonNull HhzImageView hivUserAvatar, @NonNull ImageView ivCollectIcon, @NonNull ImageView ivLikeIcon, @NonNull HhzImageView ivRightTop, @NonNull LottieAnimationView likeAnimation, @NonNull TextView tvArticleDesc, @NonNull TextView tvCollectNum, @NonNull EllipsizeDraweeSpanTextView tvDesc, @NonNull TextView tvLikeNum, @NonNull TextView tvPhotoTag, @NonNull AppCompatTextView tvRightTop, @NonNull EllipsizeDraweeSpanTextView tvTitle, @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.clCollect = clCollect;
        this.clLike = clLike;
        this.collectAnimation = collectAnimation;
        this.hivContentPic = hivContentPic;
        this.hivUserAvatar = hivUserAvatar;
        this.ivCollectIcon = ivCollectIcon;
        this.ivLikeIcon = ivLikeIcon;
        this.ivRightTop = ivRightTop;
        this.likeAnimation = likeAnimation;
        this.tvArticleDesc = tvArticleDesc;
        this.tvCollectNum = tvCollectNum;
        this.tvDesc = tvDesc;
        this.tvLikeNum = tvLikeNum;
        this.tvPhotoTag = tvPhotoTag;
        this.tvRightTop = tvRightTop;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ItemSingleRowContentLayoutBinding bind(@NonNull View rootView) {
        // id is set before every lookup so the throw below can name the missing view; the chain
        // stops at the first null, so only that one is reported. For instance, if cl_collect is
        // present but clLike and tvTitle are absent, the message names clLike.
        int id = R.id.cl_collect;
        ConstraintLayout clCollect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_collect);
        if (clCollect != null) {
            id = R.id.clLike;
            ConstraintLayout clLike = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clLike);
            if (clLike != null) {
                id = R.id.collectAnimation;
                // Each cast trusts the declared class; a view of a different type under this id
                // throws ClassCastException instead of the NullPointerException used for absent
                // views.
                LottieAnimationView collectAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.collectAnimation);
                if (collectAnimation != null) {
                    id = R.id.hivContentPic;
                    HhzImageView hivContentPic = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.hivContentPic);
                    if (hivContentPic != null) {
                        id = R.id.hivUserAvatar;
                        HhzImageView hivUserAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.hivUserAvatar);
                        if (hivUserAvatar != null) {
                            // The message uses the resource name, so a miss here reports
                            // iv_collect_icon, not the field name ivCollectIcon.
                            id = R.id.iv_collect_icon;
                            ImageView ivCollectIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_collect_icon);
                            if (ivCollectIcon != null) {
                                id = R.id.iv_like_icon;
                                ImageView ivLikeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_like_icon);
                                if (ivLikeIcon != null) {
                                    id = R.id.ivRightTop;
                                    HhzImageView ivRightTop = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivRightTop);
                                    if (ivRightTop != null) {
                                        id = R.id.likeAnimation;
                                        LottieAnimationView likeAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.likeAnimation);
                                        if (likeAnimation != null) {
                                            id = R.id.tvArticleDesc;
                                            TextView tvArticleDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvArticleDesc);
                                            if (tvArticleDesc != null) {
                                                id = R.id.tv_collect_num;
                                                TextView tvCollectNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_collect_num);
                                                if (tvCollectNum != null) {
                                                    id = R.id.tvDesc;
                                                    EllipsizeDraweeSpanTextView tvDesc = (EllipsizeDraweeSpanTextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                                                    if (tvDesc != null) {
                                                        id = R.id.tv_like_num;
                                                        TextView tvLikeNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_like_num);
                                                        if (tvLikeNum != null) {
                                                            id = R.id.tvPhotoTag;
                                                            TextView tvPhotoTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPhotoTag);
                                                            if (tvPhotoTag != null) {
                                                                id = R.id.tvRightTop;
                                                                AppCompatTextView tvRightTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvRightTop);
                                                                if (tvRightTop != null) {
                                                                    id = R.id.tvTitle;
                                                                    EllipsizeDraweeSpanTextView tvTitle = (EllipsizeDraweeSpanTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                    if (tvTitle != null) {
                                                                        id = R.id.tvUserName;
                                                                        AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
                                                                        if (tvUserName != null) {
                                                                            // All seventeen lookups must succeed to get here;
                                                                            // the root is cast rather than searched, so it must
                                                                            // be the layout's top ConstraintLayout or a
                                                                            // ClassCastException follows.
                                                                            return new ItemSingleRowContentLayoutBinding((ConstraintLayout) rootView, clCollect, clLike, collectAnimation, hivContentPic, hivUserAvatar, ivCollectIcon, ivLikeIcon, ivRightTop, likeAnimation, tvArticleDesc, tvCollectNum, tvDesc, tvLikeNum, tvPhotoTag, tvRightTop, tvTitle, tvUserName);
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
        // Reached only when some lookup returned null. The resource name in the message is the
        // full form, e.g. "com.lorroro.m:id/tvUserName".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSingleRowContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and stays detached
        // until a caller adds it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root held since construction; bind found every other field by searching
        // below this view.
        return this.rootView;
    }

    @NonNull
    public static ItemSingleRowContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false so parent only lends layout params; addView does
        // the attaching instead, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_single_row_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
