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

/**
 * Holds the views of item_rolling_recommend_user. The root ConstraintLayout doubles as
 * linRollingLantern, so rootView and that field reference one object.
 */
public final class ItemRollingRecommendUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivGo;
    @NonNull
    public final JellyLayout jellyLayout;
    @NonNull
    public final ConstraintLayout linRollingLantern;
    @NonNull
    public final RecyclerView rollingLantern;
    @NonNull
    public final TextView tvGo;
    @NonNull
    public final View tvLine;
    @NonNull
    public final View tvLine1;
    @NonNull
    public final TextView tvTitle;

    private ItemRollingRecommendUserBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull JellyLayout jellyLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull View view, @NonNull View view2, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivGo = appCompatImageView;
        this.jellyLayout = jellyLayout;
        this.linRollingLantern = constraintLayout2;
        this.rollingLantern = recyclerView;
        this.tvGo = textView;
        this.tvLine = view;
        this.tvLine1 = view2;
        this.tvTitle = textView2;
    }

    @NonNull
    public static ItemRollingRecommendUserBinding bind(@NonNull View view) {
        // i is overwritten before each lookup so the failure message names the view that was not
        // found. For example, it reports rolling_lantern if the RecyclerView is absent.
        int i = R.id.ivGo;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivGo);
        if (appCompatImageView != null) {
            i = R.id.jellyLayout;
            JellyLayout jellyLayout = (JellyLayout) ViewBindings.findChildViewById(view, R.id.jellyLayout);
            if (jellyLayout != null) {
                // The root is cast here, after ivGo and jellyLayout are found. findChildViewById
                // never returns the view it was given, so the root id cannot be looked up. A root
                // of another type throws ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.rolling_lantern;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rolling_lantern);
                if (recyclerView != null) {
                    i = R.id.tvGo;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvGo);
                    if (textView != null) {
                        i = R.id.tv_line;
                        // Both divider views are typed as plain View and need no cast.
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.tv_line);
                        if (findChildViewById != null) {
                            i = R.id.tv_line1;
                            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.tv_line1);
                            if (findChildViewById2 != null) {
                                i = R.id.tvTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (textView2 != null) {
                                    // The root is passed twice, once as rootView and once as
                                    // linRollingLantern.
                                    return new ItemRollingRecommendUserBinding(constraintLayout, appCompatImageView, jellyLayout, constraintLayout, recyclerView, textView, findChildViewById, findChildViewById2, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this line means one lookup returned null. Missing views raise
        // NullPointerException rather than producing a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRollingRecommendUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRollingRecommendUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach set to false so bind gets the inflated root; adding it to the
        // parent afterwards gives the same attached result. A null viewGroup with attachToParent
        // true throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_rolling_recommend_user, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
