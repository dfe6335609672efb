/*
 * Binds the activity_attention_designer layout: a LinearLayout root with a title bar, back image,
 * title text and an HhzRecyclerView, all required. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the four children by ID, in a fixed order, and constructs
 * the binding only when every one is present. Otherwise it throws and names the first missing ID.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivityAttentionDesignerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitleBar;

    /**
     * The layout must declare HhzRecyclerView or a subclass under rvSearchMatch; a different class
     * makes bind throw ClassCastException at its lookup.
     */
    @NonNull
    public final HhzRecyclerView rvSearchMatch;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, after every lookup has returned a view.
     */
    private ActivityAttentionDesignerBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitleBar,
                                             @NonNull HhzRecyclerView rvSearchMatch, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlTitleBar = rlTitleBar;
        this.rvSearchMatch = rvSearchMatch;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttentionDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container; use the
        // three-argument overload when it will sit in one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttentionDesignerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields layout params from parent while still
        // returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.activity_attention_designer, parent, false);
        // Needs a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttentionDesignerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // The order ivBack, rlTitleBar, rvSearchMatch, tvTitle decides which ID is reported when
        // more than one is missing, because id keeps the last ID tried.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rvSearchMatch;
            HhzRecyclerView rvSearchMatch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchMatch == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityAttentionDesignerBinding((LinearLayout) rootView, ivBack, rlTitleBar, rvSearchMatch,
                    tvTitle);
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
