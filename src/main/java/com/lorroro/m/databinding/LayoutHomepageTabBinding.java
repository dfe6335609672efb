/*
 * Holds the icon, title and notify views of the layout_homepage_tab layout, found by id under a
 * RelativeLayout root. inflate builds the tree and calls bind, which checks the three children in
 * order and constructs the object only when all three are present.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class LayoutHomepageTabBinding implements ViewBinding {
    @NonNull
    public final ImageView ivTabIcon;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTabTitle;
    /**
     * Typed as a plain View, so whatever widget the layout puts under this id is accepted without
     * a cast.
     */
    @NonNull
    public final View viewNotify;

    private LayoutHomepageTabBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView ivTabIcon2, @NonNull TextView tvTabTitle2, @NonNull View viewNotify2) {
        this.rootView = relativeLayout;
        this.ivTabIcon = ivTabIcon2;
        this.tvTabTitle = tvTabTitle2;
        this.viewNotify = viewNotify2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomepageTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater gives the root no layout params, and nothing attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomepageTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below so that root is the inflated layout, not the parent.
        View root = inflater.inflate(R.layout.layout_homepage_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomepageTabBinding bind(@NonNull View rootView2) {
        int missingId;
        // The order is icon, title, notify; a layout lacking tvTabTitle fails with that name even
        // if viewNotify is also missing.
        ImageView ivTabIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivTabIcon);
        if (ivTabIcon2 != null) {
            TextView tvTabTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvTabTitle);
            if (tvTabTitle2 != null) {
                View viewNotify2 = ViewBindings.findChildViewById(rootView2, R.id.viewNotify);
                if (viewNotify2 != null) {
                    // A root other than a RelativeLayout fails this cast with a
                    // ClassCastException.
                    return new LayoutHomepageTabBinding((RelativeLayout) rootView2, ivTabIcon2, tvTabTitle2, viewNotify2);
                }
                missingId = R.id.viewNotify;
            } else {
                missingId = R.id.tvTabTitle;
            }
        } else {
            missingId = R.id.ivTabIcon;
        }
        String resourceName = rootView2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
