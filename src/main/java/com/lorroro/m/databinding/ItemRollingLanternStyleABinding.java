/*
 * Builds a typed wrapper around the item_rolling_lantern_style_a layout, whose root is a
 * RelativeLayout holding one image view and three text views. Both inflate overloads end in bind,
 * so a layout missing a required view fails as soon as it is inflated. Callers then read the
 * public fields instead of searching the view tree again.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRollingLanternStyleABinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView ivBg;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both arguments;
     * findChildViewById only searches below the root, so the root is never looked up by its ID.
     */
    @NonNull
    public final RelativeLayout rlLanternBg;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTag;

    private ItemRollingLanternStyleABinding(@NonNull RelativeLayout relativeLayout, @NonNull HhzImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.ivBg = imageView;
        this.rlLanternBg = relativeLayout2;
        this.tvCount = textView;
        this.tvDesc = textView2;
        this.tvTag = textView3;
    }

    @NonNull
    public static ItemRollingLanternStyleABinding bind(@NonNull View view) {
        // i is reassigned before each lookup so the exception below names the first view that is
        // missing; for instance, if ivBg is found but tvCount is not, i stays at R.id.tvCount and
        // the message ends with that resource name.
        int i = R.id.ivBg;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivBg);
        if (hhzImageView != null) {
            // The cast runs only after ivBg is found; a root that is not a RelativeLayout throws
            // ClassCastException here instead of the missing-view exception.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.tvCount;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCount);
            if (textView != null) {
                i = R.id.tvDesc;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
                if (textView2 != null) {
                    i = R.id.tvTag;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTag);
                    if (textView3 != null) {
                        return new ItemRollingLanternStyleABinding(relativeLayout, hhzImageView, relativeLayout, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRollingLanternStyleABinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRollingLanternStyleABinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToParent false lets LayoutInflater derive layout params
        // from it without adding the view, so bind gets the same inflated root whether or not it
        // is then added by hand.
        View inflate = layoutInflater.inflate(R.layout.item_rolling_lantern_style_a, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
