/*
 * Binds the fragement_select_tag_type layout: a RelativeLayout root, also exposed as the public
 * llBehavior field, plus seven child views found by ID, one of them typed only as View. The
 * inflate overloads create the tree and hand it to bind; bind checks children in a fixed order,
 * casts the root partway through, and builds the binding only when every step succeeds. Failure is
 * either a NullPointerException naming the first missing ID or a ClassCastException for a view of
 * the wrong type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragementSelectTagTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View center;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final RelativeLayout llBehavior;

    @NonNull
    public final LinearLayout llGoods;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final TextView tvGoods;

    @NonNull
    public final TextView tvTag;

    private FragementSelectTagTypeBinding(@NonNull RelativeLayout rootView, @NonNull View center,
            @NonNull ImageView ivGoods, @NonNull ImageView ivTag, @NonNull RelativeLayout llBehavior,
            @NonNull LinearLayout llGoods, @NonNull LinearLayout llTag, @NonNull TextView tvGoods,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.center = center;
        this.ivGoods = ivGoods;
        this.ivTag = ivTag;
        this.llBehavior = llBehavior;
        this.llGoods = llGoods;
        this.llTag = llTag;
        this.tvGoods = tvGoods;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragementSelectTagTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragementSelectTagTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here since attaching is deferred to addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragement_select_tag_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragementSelectTagTypeBinding bind(@NonNull View rootView) {
        // On the first missing child, fall through and report its resource name.
        int id;
        // Breaking out leaves id on the ID whose search failed; e.g. if center, iv_goods, iv_tag
        // and ll_goods exist but ll_tag does not, the message names ll_tag and the two text views
        // are not searched.
        missingId: {
            id = R.id.center;
            // Typed as plain View, so any view carrying this ID satisfies the check, whatever its
            // class.
            View center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.iv_goods;
            ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            // The root cast runs after three lookups, so a missing center, iv_goods or iv_tag is
            // reported before a root that is not a RelativeLayout causes ClassCastException;
            // llBehavior and rootView end up as the same object.
            RelativeLayout llBehavior = (RelativeLayout) rootView;

            id = R.id.ll_goods;
            LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
            if (llGoods == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.tv_goods;
            TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvGoods == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            return new FragementSelectTagTypeBinding((RelativeLayout) rootView, center, ivGoods, ivTag, llBehavior,
                    llGoods, llTag, tvGoods, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
