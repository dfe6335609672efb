/*
 * Binds the views of the item_waterfall_search_recommend layout to typed fields so callers can use
 * them without their own lookups. Either inflate overload builds the view tree and passes it to
 * bind, or a caller hands an already inflated root straight to bind. bind checks eight required
 * child views in a fixed order. It builds the binding only when all of them exist, and otherwise
 * throws naming the first one that is absent. Every field is final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.lib.widget.Corner;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWaterfallSearchRecommendBinding implements ViewBinding {
    /**
     * Root of the item, the same object bind received, cast to LinearLayout and handed back by
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Corner corner;
    @NonNull
    public final HhzImageView ivGoods;
    @NonNull
    public final LottieAnimationView ivLikeAnim;
    @NonNull
    public final HhzImageView ivPhoto;
    @NonNull
    public final CheckBox ivSelected;
    @NonNull
    public final HhzImageView ivShadowBg;
    @NonNull
    public final HhzImageView ivTopicBg;
    @NonNull
    public final RelativeLayout rl;

    /**
     * Private, so instances come only from bind, which passes non-null views in every slot.
     */
    private ItemWaterfallSearchRecommendBinding(@NonNull LinearLayout rootView, @NonNull Corner corner, @NonNull HhzImageView ivGoods, @NonNull LottieAnimationView ivLikeAnim, @NonNull HhzImageView ivPhoto, @NonNull CheckBox ivSelected, @NonNull HhzImageView ivShadowBg, @NonNull HhzImageView ivTopicBg, @NonNull RelativeLayout rl) {
        this.rootView = rootView;
        this.corner = corner;
        this.ivGoods = ivGoods;
        this.ivLikeAnim = ivLikeAnim;
        this.ivPhoto = ivPhoto;
        this.ivSelected = ivSelected;
        this.ivShadowBg = ivShadowBg;
        this.ivTopicBg = ivTopicBg;
        this.rl = rl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWaterfallSearchRecommendBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, and each success moves it to the
        // next one. If the chain falls through, it names the first missing view. For example, if
        // corner and iv_goods are found but ivLikeAnim is not, id is R.id.ivLikeAnim.
        int id = R.id.corner;
        // findChildViewById searches the descendants of rootView and yields null when no view
        // carries the id, which is what drives the nested checks.
        Corner corner = ViewBindings.findChildViewById(rootView, R.id.corner);
        if (corner != null) {
            id = R.id.iv_goods;
            HhzImageView ivGoods = ViewBindings.findChildViewById(rootView, R.id.iv_goods);
            if (ivGoods != null) {
                id = R.id.ivLikeAnim;
                LottieAnimationView ivLikeAnim = ViewBindings.findChildViewById(rootView, R.id.ivLikeAnim);
                if (ivLikeAnim != null) {
                    id = R.id.iv_photo;
                    HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
                    if (ivPhoto != null) {
                        id = R.id.ivSelected;
                        CheckBox ivSelected = ViewBindings.findChildViewById(rootView, R.id.ivSelected);
                        if (ivSelected != null) {
                            id = R.id.iv_shadow_bg;
                            HhzImageView ivShadowBg = ViewBindings.findChildViewById(rootView, R.id.iv_shadow_bg);
                            if (ivShadowBg != null) {
                                id = R.id.iv_topic_bg;
                                HhzImageView ivTopicBg = ViewBindings.findChildViewById(rootView, R.id.iv_topic_bg);
                                if (ivTopicBg != null) {
                                    id = R.id.rl;
                                    RelativeLayout rl = ViewBindings.findChildViewById(rootView, R.id.rl);
                                    if (rl != null) {
                                        // The cast requires the layout's root to be a
                                        // LinearLayout; any other root type fails here with
                                        // ClassCastException even when all children were found.
                                        return new ItemWaterfallSearchRecommendBinding((LinearLayout) rootView, corner, ivGoods, ivLikeAnim, ivPhoto, ivSelected, ivShadowBg, ivTopicBg, rl);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name, so the message
        // shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWaterfallSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemWaterfallSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater uses parent only to build layout params and
        // returns the inflated root itself, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.item_waterfall_search_recommend, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
