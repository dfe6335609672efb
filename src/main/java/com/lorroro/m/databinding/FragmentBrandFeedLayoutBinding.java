/*
 * Binds the fragment_brand_feed_layout layout to six child views under a ConstraintLayout root,
 * among them a nested ConstraintLayout, a RecyclerView and an HHZLoadingView. inflate creates the
 * tree from that layout and passes its root to bind. bind resolves each id in declaration order
 * and returns a holder only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentBrandFeedLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTag;

    @NonNull
    public final HHZLoadingView loading;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TextView tvCommon;

    /**
     * Declared as ImageView despite the tv prefix, and bind's assignment enforces that type.
     */
    @NonNull
    public final ImageView tvLine;

    @NonNull
    public final TextView tvTime;

    private FragmentBrandFeedLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTag, @NonNull HHZLoadingView loading,
            @NonNull RecyclerView recycleView, @NonNull TextView tvCommon, @NonNull ImageView tvLine,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clTag = clTag;
        this.loading = loading;
        this.recycleView = recycleView;
        this.tvCommon = tvCommon;
        this.tvLine = tvLine;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrandFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrandFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given for layout params while attachToParent false keeps the root detached.
        // The addView below attaches it, so attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_brand_feed_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrandFeedLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves the unresolved id in it for the
        // message.
        missingId: {
            id = R.id.clTag;
            // Found by id under rootView, and the declared type is enforced by the cast at
            // assignment.
            ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
            if (clTag == null) {
                break missingId;
            }

            id = R.id.loading;
            HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.tvCommon;
            TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
            if (tvCommon == null) {
                break missingId;
            }

            id = R.id.tvLine;
            // A view of another class under tvLine would throw ClassCastException here rather than
            // triggering the missing-id path.
            ImageView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a ConstraintLayout.
            return new FragmentBrandFeedLayoutBinding((ConstraintLayout) rootView, clTag, loading,
                    recycleView, tvCommon, tvLine, tvTime);
        }
        // Example: if clTag, loading and recycleView are found but tvCommon is not, id is
        // R.id.tvCommon and the message names it. tvLine and tvTime are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
