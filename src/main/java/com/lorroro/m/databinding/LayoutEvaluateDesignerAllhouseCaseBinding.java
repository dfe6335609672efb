/*
 * Builds the whole-house case card and resolves its four required views: the RelativeLayout row,
 * the cover, the title and the description. Each inflate hands the root to bind. bind finds the
 * views in that order and returns a full binding, or throws a NullPointerException naming the
 * first id it could not find. The root must be a FrameLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.R;

/**
 * Binding for layout_evaluate_designer_allhouse_case: the whole-house case card under an evaluation (cover, title, description).
 */
public final class LayoutEvaluateDesignerAllhouseCaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The RelativeLayout holding the card, apart from the FrameLayout root that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlWholeHouse;

    /**
     * Typed as the app's HhzImageView, so the layout must declare that class under iv_cover.
     */
    @NonNull
    public final HhzImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    /**
     * Private: only bind creates a binding, after all four lookups succeed.
     */
    private LayoutEvaluateDesignerAllhouseCaseBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlWholeHouse, @NonNull HhzImageView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.rlWholeHouse = rlWholeHouse;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEvaluateDesignerAllhouseCaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no LayoutParams until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvaluateDesignerAllhouseCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent the inflater builds fitting LayoutParams for the root but returns the root
        // itself. bind depends on that, since inflating with attachment would return the parent.
        View root = inflater.inflate(R.layout.layout_evaluate_designer_allhouse_case, parent, false);
        if (attachToParent) {
            // attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEvaluateDesignerAllhouseCaseBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves it on the view that was missing; the
        // order row, cover, title, description decides which one is reported when several are
        // gone.
        missingId: {
            id = R.id.rl_whole_house;
            RelativeLayout rlWholeHouse = ViewBindings.findChildViewById(rootView, id);
            if (rlWholeHouse == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            // Requires the layout's root to be a FrameLayout; the cast fails otherwise.
            return new LayoutEvaluateDesignerAllhouseCaseBinding((FrameLayout) rootView, rlWholeHouse, ivCover, tvTitle, tvDesc);
        }
        // Gives the message the resource name, package:id/name, of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
