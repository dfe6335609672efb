/*
 * Binds the adapter_recommend_tag layout to its RelativeLayout root and fifteen public fields.
 * Fourteen come from ID lookups, llTag is the root itself, and rlGoods holds an
 * ItemGoodsTagBinding built from the view found under R.id.rlGoods. bind searches in a fixed
 * order, and the first absent ID ends the search with an exception, so a returned instance has
 * every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterRecommendTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout flGoods;
    @NonNull
    public final ImageView ivActivity;
    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final ImageView ivIsReward;
    @NonNull
    public final ImageView ivRemove;
    @NonNull
    public final HhzImageView ivTag;
    @NonNull
    public final ImageView ivTagDefault;
    @NonNull
    public final RelativeLayout llActivity;
    @NonNull
    public final LinearLayout llLine;
    @NonNull
    public final LinearLayout llNormal;
    /**
     * llTag is the same RelativeLayout as getRoot(). It is never looked up, so bind does not check
     * the root's own ID.
     */
    @NonNull
    public final RelativeLayout llTag;
    @NonNull
    public final LinearLayout llTitle;
    /**
     * rlGoods holds the ItemGoodsTagBinding made from the view found under R.id.rlGoods, not that
     * View itself.
     */
    @NonNull
    public final ItemGoodsTagBinding rlGoods;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTitleTag;
    /**
     * Arguments are positional and many share a type. Swapping two ImageViews, for example ivHot
     * and ivIsReward, would still compile but bind the wrong views, so the order in bind's return
     * must match this list.
     */
    private AdapterRecommendTagBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGoods, @NonNull ImageView ivActivity, @NonNull ImageView ivHot, @NonNull ImageView ivIsReward, @NonNull ImageView ivRemove, @NonNull HhzImageView ivTag, @NonNull ImageView ivTagDefault, @NonNull RelativeLayout llActivity, @NonNull LinearLayout llLine, @NonNull LinearLayout llNormal, @NonNull RelativeLayout llTag, @NonNull LinearLayout llTitle, @NonNull ItemGoodsTagBinding rlGoods, @NonNull TextView tvNum, @NonNull TextView tvTitleTag) {
        this.rootView = rootView;
        this.flGoods = flGoods;
        this.ivActivity = ivActivity;
        this.ivHot = ivHot;
        this.ivIsReward = ivIsReward;
        this.ivRemove = ivRemove;
        this.ivTag = ivTag;
        this.ivTagDefault = ivTagDefault;
        this.llActivity = llActivity;
        this.llLine = llLine;
        this.llNormal = llNormal;
        this.llTag = llTag;
        this.llTitle = llTitle;
        this.rlGoods = rlGoods;
        this.tvNum = tvNum;
        this.tvTitleTag = tvTitleTag;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_recommend_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRecommendTagBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup under way, so any break leaves the first missing ID for the
        // message below. The order is fl_goods, iv_activity, iv_hot, iv_is_reward, iv_remove,
        // iv_tag, iv_tag_default, ll_activity, llLine, llNormal, llTitle, rlGoods, tv_num,
        // tvTitleTag. For example, if iv_hot is absent, the exception names R.id.iv_hot and
        // nothing after it is searched.
        missingId: {
            id = R.id.fl_goods;
            FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
            if (flGoods == null) {
                break missingId;
            }

            id = R.id.iv_activity;
            ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
            if (ivActivity == null) {
                break missingId;
            }

            id = R.id.iv_hot;
            ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
            if (ivHot == null) {
                break missingId;
            }

            id = R.id.iv_is_reward;
            ImageView ivIsReward = ViewBindings.findChildViewById(rootView, id);
            if (ivIsReward == null) {
                break missingId;
            }

            id = R.id.iv_remove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            HhzImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.iv_tag_default;
            ImageView ivTagDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivTagDefault == null) {
                break missingId;
            }

            id = R.id.ll_activity;
            RelativeLayout llActivity = ViewBindings.findChildViewById(rootView, id);
            if (llActivity == null) {
                break missingId;
            }

            id = R.id.llLine;
            LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
            if (llLine == null) {
                break missingId;
            }

            id = R.id.llNormal;
            LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
            if (llNormal == null) {
                break missingId;
            }

            // llTag takes the root directly rather than through a lookup. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout llTag = (RelativeLayout) rootView;

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rlGoods;
            // The view is fetched as a plain View and checked for null first, so a missing rlGoods
            // is reported with its own ID rather than failing inside ItemGoodsTagBinding.bind.
            View rlGoods = ViewBindings.findChildViewById(rootView, id);
            if (rlGoods == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates unchanged out of this method,
            // bypassing the labelled error path.
            ItemGoodsTagBinding binding_rlGoods = ItemGoodsTagBinding.bind(rlGoods);

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvTitleTag;
            TextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTag == null) {
                break missingId;
            }

            // This is reached only when all fourteen lookups succeed. binding_rlGoods, not the raw
            // rlGoods View, fills the rlGoods field.
            return new AdapterRecommendTagBinding((RelativeLayout) rootView, flGoods, ivActivity, ivHot, ivIsReward, ivRemove, ivTag, ivTagDefault, llActivity, llLine, llNormal, llTag, llTitle, binding_rlGoods, tvNum, tvTitleTag);
        }
        // getResourceName returns the package:type/entry form, so the message ends with the
        // package, then id/, then the missing entry such as iv_hot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
