/*
 * Builds a typed wrapper around the item_rolling_recommend_user layout, a ConstraintLayout holding
 * a go icon, a JellyLayout, a RecyclerView, a title, a go text and two divider views. bind
 * resolves all seven children in one pass and builds the object only if every one is present;
 * otherwise it throws naming the first that is missing. The inflate overloads always end in bind,
 * so the same check guards freshly inflated views and views handed in directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;

public final class ItemRollingRecommendUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivGo;
    @NonNull
    public final JellyLayout jellyLayout;
    /**
     * Same object as rootView; the root is not found by ID because findChildViewById only looks at
     * descendants, so bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout linRollingLantern;
    @NonNull
    public final RecyclerView rollingLantern;
    @NonNull
    public final TextView tvGo;
    /**
     * tvLine and tvLine1 are kept as plain View since bind performs no cast on them; code that
     * needs a narrower type must cast it.
     */
    @NonNull
    public final View tvLine;
    @NonNull
    public final View tvLine1;
    @NonNull
    public final TextView tvTitle;

    private ItemRollingRecommendUserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGo, @NonNull JellyLayout jellyLayout, @NonNull ConstraintLayout linRollingLantern, @NonNull RecyclerView rollingLantern, @NonNull TextView tvGo, @NonNull View tvLine, @NonNull View tvLine1, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivGo = ivGo;
        this.jellyLayout = jellyLayout;
        this.linRollingLantern = linRollingLantern;
        this.rollingLantern = rollingLantern;
        this.tvGo = tvGo;
        this.tvLine = tvLine;
        this.tvLine1 = tvLine1;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemRollingRecommendUserBinding bind(@NonNull View view) {
        // missingId is overwritten before each lookup so the failure message names the view that was not
        // found. For example, it reports rolling_lantern if the RecyclerView is absent.
        int missingId = R.id.ivGo;
        AppCompatImageView ivGo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivGo);
        if (ivGo != null) {
            missingId = R.id.jellyLayout;
            JellyLayout jellyLayout = (JellyLayout) ViewBindings.findChildViewById(view, R.id.jellyLayout);
            if (jellyLayout != null) {
                // The cast sits after the ivGo and jellyLayout checks, so a root of another type
                // throws ClassCastException only when those two children exist.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                missingId = R.id.rolling_lantern;
                RecyclerView rollingLantern = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rolling_lantern);
                if (rollingLantern != null) {
                    missingId = R.id.tvGo;
                    TextView tvGo = (TextView) ViewBindings.findChildViewById(view, R.id.tvGo);
                    if (tvGo != null) {
                        missingId = R.id.tv_line;
                        View tvLine = ViewBindings.findChildViewById(view, R.id.tv_line);
                        if (tvLine != null) {
                            missingId = R.id.tv_line1;
                            View tvLine1 = ViewBindings.findChildViewById(view, R.id.tv_line1);
                            if (tvLine1 != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // constraintLayout is passed twice, filling both rootView and
                                    // linRollingLantern with the same view.
                                    return new ItemRollingRecommendUserBinding(constraintLayout, ivGo, jellyLayout, constraintLayout, rollingLantern, tvGo, tvLine, tvLine1, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemRollingRecommendUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and false, so the root is not attached anywhere and its
        // layout parameters must come from whoever adds it.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRollingRecommendUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params here; adding to it is done below, and only
        // when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_rolling_recommend_user, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
