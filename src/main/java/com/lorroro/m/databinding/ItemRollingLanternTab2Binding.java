/*
 * Builds a typed wrapper around the item_rolling_lantern_tab2 layout, a LinearLayout that holds a
 * titled header row with an icon, two text views and a divider view, plus a RecyclerView. The
 * public fields are resolved once in bind. Both inflate overloads funnel through the
 * three-argument form and then bind, so code that uses this class either inflates a fresh view or
 * binds one it already has. bind checks each required child in a fixed order and stops at the
 * first one that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRollingLanternTab2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivIcon;
    /**
     * Refers to the root itself: bind hands the same cast LinearLayout to both the rootView and
     * linRollingLantern parameters.
     */
    @NonNull
    public final LinearLayout linRollingLantern;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rollingLantern;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvGo;
    /**
     * Typed as a plain View because the tv_line element is only needed as a View, so no cast is
     * applied to it in bind.
     */
    @NonNull
    public final View tvLine;

    private ItemRollingLanternTab2Binding(@NonNull LinearLayout linearLayout, @NonNull HhzImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = linearLayout;
        this.ivIcon = imageView;
        this.linRollingLantern = linearLayout2;
        this.rlTitle = relativeLayout;
        this.rollingLantern = recyclerView;
        this.title = textView;
        this.tvGo = textView2;
        this.tvLine = view;
    }

    @NonNull
    public static ItemRollingLanternTab2Binding bind(@NonNull View view) {
        // Lookups run as ivIcon, rl_title, rolling_lantern, title, tvGo, tv_line, and i tracks the
        // current one; if everything up to title is present but tvGo is absent, the exception
        // names tvGo and the later tv_line is never searched.
        int i = R.id.ivIcon;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (hhzImageView != null) {
            // The root cast happens only after the first child lookup succeeds, so a missing
            // ivIcon is reported before any wrong root type would be.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.rl_title;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_title);
            if (relativeLayout != null) {
                i = R.id.rolling_lantern;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rolling_lantern);
                if (recyclerView != null) {
                    i = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView != null) {
                        i = R.id.tvGo;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvGo);
                        if (textView2 != null) {
                            i = R.id.tv_line;
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.tv_line);
                            if (findChildViewById != null) {
                                return new ItemRollingLanternTab2Binding(linearLayout, hhzImageView, linearLayout, relativeLayout, recyclerView, textView, textView2, findChildViewById);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRollingLanternTab2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater cannot build layout params for the root, so the
        // root's own layout attributes are not applied until a parent is assigned later.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRollingLanternTab2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_rolling_lantern_tab2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
