/*
 * Holds typed references to the views of the home_new_head_layout resource: a ConstraintLayout
 * root containing a nested ConstraintLayout, four HhzImageViews (big, big shadow, top and bottom),
 * a LinearLayout with a tips TextView, three groups of three TextViews for top, big and bottom,
 * and a plain View kept as separatorView. inflate builds the tree and hands it to bind, and bind
 * may also be called on a tree that already exists. bind fetches all seventeen children by ID
 * before calling the private constructor, so a binding only exists with every field filled, and
 * getRoot returns its root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class HomeNewHeadLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout found inside the tree; it is a different view from rootView, which
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clRank;

    @NonNull
    public final HhzImageView ivBig;

    @NonNull
    public final HhzImageView ivBigShadow;

    @NonNull
    public final HhzImageView ivBottom;

    @NonNull
    public final HhzImageView ivTop;

    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final TextView tvBig;

    @NonNull
    public final TextView tvBig1;

    @NonNull
    public final TextView tvBig2;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvBottom1;

    @NonNull
    public final TextView tvBottom2;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvTop1;

    @NonNull
    public final TextView tvTop2;

    /**
     * Typed only as View, so callers get just the base class methods; it is looked up under the ID
     * named view, not one matching the field name.
     */
    @NonNull
    public final View separatorView;

    /**
     * Reached only from bind after all seventeen lookups succeed; it stores each reference in the
     * matching field.
     */
    private HomeNewHeadLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRank, @NonNull HhzImageView ivBig,
            @NonNull HhzImageView ivBigShadow, @NonNull HhzImageView ivBottom,
            @NonNull HhzImageView ivTop, @NonNull LinearLayout llTips, @NonNull TextView tvBig,
            @NonNull TextView tvBig1, @NonNull TextView tvBig2, @NonNull TextView tvBottom,
            @NonNull TextView tvBottom1, @NonNull TextView tvBottom2, @NonNull TextView tvTips,
            @NonNull TextView tvTop, @NonNull TextView tvTop1, @NonNull TextView tvTop2,
            @NonNull View separatorView) {
        this.rootView = rootView;
        this.clRank = clRank;
        this.ivBig = ivBig;
        this.ivBigShadow = ivBigShadow;
        this.ivBottom = ivBottom;
        this.ivTop = ivTop;
        this.llTips = llTips;
        this.tvBig = tvBig;
        this.tvBig1 = tvBig1;
        this.tvBig2 = tvBig2;
        this.tvBottom = tvBottom;
        this.tvBottom1 = tvBottom1;
        this.tvBottom2 = tvBottom2;
        this.tvTips = tvTips;
        this.tvTop = tvTop;
        this.tvTop1 = tvTop1;
        this.tvTop2 = tvTop2;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeNewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeNewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params for the root;
        // attachToRoot is false so the call returns the layout's root, and the attach happens
        // below when attachToParent asks for it.
        View root = inflater.inflate(R.layout.home_new_head_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The tree's root must be a ConstraintLayout, or the cast before the constructor throws
     * ClassCastException.
     */
    @NonNull
    public static HomeNewHeadLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path below reads the ID that failed.
        int id;
        // The first null lookup breaks out of this labeled block and skips the return. Example: if
        // tv_bottom is absent, the nine lookups from cl_rank to tv_big_2 succeed, id equals
        // tv_bottom at the break, and the seven lookups after it never run.
        missingId: {
            id = R.id.cl_rank;
            ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
            if (clRank == null) {
                break missingId;
            }

            id = R.id.iv_big;
            HhzImageView ivBig = ViewBindings.findChildViewById(rootView, id);
            if (ivBig == null) {
                break missingId;
            }

            id = R.id.iv_big_shadow;
            HhzImageView ivBigShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivBigShadow == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            HhzImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_top;
            HhzImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_tips;
            LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
            if (llTips == null) {
                break missingId;
            }

            id = R.id.tv_big;
            TextView tvBig = ViewBindings.findChildViewById(rootView, id);
            if (tvBig == null) {
                break missingId;
            }

            id = R.id.tv_big_1;
            TextView tvBig1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBig1 == null) {
                break missingId;
            }

            id = R.id.tv_big_2;
            TextView tvBig2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBig2 == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_bottom_1;
            TextView tvBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom1 == null) {
                break missingId;
            }

            id = R.id.tv_bottom_2;
            TextView tvBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom2 == null) {
                break missingId;
            }

            // This ID is named tvTips in camel case, unlike the snake case IDs around it, so a
            // rename in the layout must keep this reference in step.
            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.tv_top_1;
            TextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTop1 == null) {
                break missingId;
            }

            id = R.id.tv_top_2;
            TextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTop2 == null) {
                break missingId;
            }

            // findChildViewById returns the first match it meets under rootView, so with a name as
            // general as view, another child using the same ID earlier in the tree would be bound
            // instead.
            id = R.id.view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            return new HomeNewHeadLayoutBinding((ConstraintLayout) rootView, clRank, ivBig,
                    ivBigShadow, ivBottom, ivTop, llTips, tvBig, tvBig1, tvBig2, tvBottom, tvBottom1,
                    tvBottom2, tvTips, tvTop, tvTop1, tvTop2, separatorView);
        }
        // The resource name, e.g. "com.lorroro.m:id/view", replaces the bare number in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view is reported as a NullPointerException, and no partially filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
