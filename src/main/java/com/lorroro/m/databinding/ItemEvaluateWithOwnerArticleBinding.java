/*
 * Binds the views of one inflated item layout into typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the tree from
 * R.layout.item_evaluate_with_owner_article and hands its root to bind. bind finds each required
 * child in a fixed order and builds the holder only when all of them are present. The included
 * flag block is wrapped in its own binding, so its children are reached through
 * constraintWorksFlag.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemEvaluateWithOwnerArticleBinding implements ViewBinding {
    /**
     * Wraps the child found under R.id.constraint_works_flag, so that block's views are fields of
     * the nested binding, not of this one.
     */
    @NonNull
    public final LayoutDesignerWorksFlagBinding constraintWorksFlag;
    @NonNull
    public final HhzImageView coverImg;
    @NonNull
    public final HhzImageView headImg;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    private ItemEvaluateWithOwnerArticleBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutDesignerWorksFlagBinding constraintWorksFlag, @NonNull HhzImageView coverImg2, @NonNull HhzImageView headImg2, @NonNull TextView tvDesc2, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.constraintWorksFlag = constraintWorksFlag;
        this.coverImg = coverImg2;
        this.headImg = headImg2;
        this.tvDesc = tvDesc2;
        this.tvTitle = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemEvaluateWithOwnerArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvaluateWithOwnerArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a given parent supply layout params, while the add is done by
        // hand below; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_evaluate_with_owner_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvaluateWithOwnerArticleBinding bind(@NonNull View rootView2) {
        // id moves to each view's identifier before that view is looked up, so a null result names
        // the first missing view; if cover_img is absent, id still holds R.id.cover_img when the
        // throw builds its message.
        int id = R.id.constraint_works_flag;
        View findChildViewById = ViewBindings.findChildViewById(rootView2, R.id.constraint_works_flag);
        if (findChildViewById != null) {
            LayoutDesignerWorksFlagBinding constraintWorksFlag2 = LayoutDesignerWorksFlagBinding.bind(findChildViewById);
            id = R.id.cover_img;
            HhzImageView coverImg2 = (HhzImageView) ViewBindings.findChildViewById(rootView2, R.id.cover_img);
            if (coverImg2 != null) {
                id = R.id.head_img;
                HhzImageView headImg2 = (HhzImageView) ViewBindings.findChildViewById(rootView2, R.id.head_img);
                if (headImg2 != null) {
                    id = R.id.tv_desc;
                    TextView tvDesc2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_desc);
                    if (tvDesc2 != null) {
                        id = R.id.tv_title;
                        TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
                        if (tvTitle2 != null) {
                            // The cast assumes the layout's top element is a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            return new ItemEvaluateWithOwnerArticleBinding((ConstraintLayout) rootView2, constraintWorksFlag2, coverImg2, headImg2, tvDesc2, tvTitle2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
