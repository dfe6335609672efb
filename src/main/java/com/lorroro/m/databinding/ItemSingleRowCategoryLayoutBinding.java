/*
 * Binds the item_single_row_category_layout layout, a ConstraintLayout root with seven required
 * children: two HhzImageViews, an AppCompatImageView, three TextViews and a nested
 * ConstraintLayout. inflate creates the root and delegates to bind, which resolves the children
 * one by one in a fixed order and builds the binding only if every one of them is present. The
 * fields are final, so each binding stays tied to the single root it was built from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSingleRowCategoryLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView hivPic;
    @NonNull
    public final HhzImageView ivCategory;
    @NonNull
    public final AppCompatImageView ivForward;
    /**
     * Held as a TextView because bind casts the view under ivTagLeftTop to TextView, so the layout
     * must declare a TextView or a subclass there.
     */
    @NonNull
    public final TextView ivTagLeftTop;
    @NonNull
    public final ConstraintLayout linNum;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvDesc;

    private ItemSingleRowCategoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView hivPic, @NonNull HhzImageView ivCategory, @NonNull AppCompatImageView ivForward, @NonNull TextView ivTagLeftTop, @NonNull ConstraintLayout linNum, @NonNull TextView tvCategory, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.hivPic = hivPic;
        this.ivCategory = ivCategory;
        this.ivForward = ivForward;
        this.ivTagLeftTop = ivTagLeftTop;
        this.linNum = linNum;
        this.tvCategory = tvCategory;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static ItemSingleRowCategoryLayoutBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress so the final throw names the first absent child in
        // this order; for example, a missing linNum is reported even when tvDesc is also absent,
        // since tvDesc is never searched.
        int id = R.id.hivPic;
        HhzImageView hivPic = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.hivPic);
        if (hivPic != null) {
            id = R.id.ivCategory;
            HhzImageView ivCategory = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCategory);
            if (ivCategory != null) {
                id = R.id.ivForward;
                AppCompatImageView ivForward = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivForward);
                if (ivForward != null) {
                    id = R.id.ivTagLeftTop;
                    TextView ivTagLeftTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivTagLeftTop);
                    if (ivTagLeftTop != null) {
                        id = R.id.linNum;
                        ConstraintLayout linNum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.linNum);
                        if (linNum != null) {
                            id = R.id.tvCategory;
                            TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCategory);
                            if (tvCategory != null) {
                                id = R.id.tvDesc;
                                TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                                if (tvDesc != null) {
                                    // Reached only when all seven lookups succeed; the root cast
                                    // requires bind to receive the layout's top ConstraintLayout.
                                    return new ItemSingleRowCategoryLayoutBinding((ConstraintLayout) rootView, hivPic, ivCategory, ivForward, ivTagLeftTop, linNum, tvCategory, tvDesc);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested ifs to here, with id left at the view that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSingleRowCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSingleRowCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so parent only contributes layout params; with attachToParent true
        // the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_single_row_category_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
