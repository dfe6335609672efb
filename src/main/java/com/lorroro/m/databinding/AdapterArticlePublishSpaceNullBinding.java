/*
 * Binds a layout with a ConstraintLayout root to fields for that root and two children, which are
 * looked up by ID in order. The root is stored twice, once as rootView and once as clbase, so
 * clbase is not found by ID at all. If either child is missing, bind throws with that child's
 * resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterArticlePublishSpaceNullBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clbase;

    @NonNull
    public final ImageView ivEditAll;

    @NonNull
    public final TextView tvSpaceName;

    private AdapterArticlePublishSpaceNullBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clbase, @NonNull ImageView ivEditAll, @NonNull TextView tvSpaceName) {
        this.rootView = rootView;
        this.clbase = clbase;
        this.ivEditAll = ivEditAll;
        this.tvSpaceName = tvSpaceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterArticlePublishSpaceNullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterArticlePublishSpaceNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_article_publish_space_null, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterArticlePublishSpaceNullBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of the wrong type fails at once, before any
        // ID is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = R.id.ivEditAll;
        ImageView ivEditAll = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivEditAll);
        if (ivEditAll != null) {
            i = R.id.tvSpaceName;
            TextView tvSpaceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSpaceName);
            if (tvSpaceName != null) {
                // The same root is passed as both rootView and clbase. getRoot() and clbase are
                // therefore one view.
                return new AdapterArticlePublishSpaceNullBinding(constraintLayout, constraintLayout, ivEditAll, tvSpaceName);
            }
        }
        // If ivEditAll is absent, i never advances and the message names ivEditAll, even when
        // tvSpaceName is absent too.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
