/*
 * Gives typed access to a title row layout with title, subtitle and more texts under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and passes it to bind.
 * bind looks up the three texts by id in order and throws on the first one that is absent. The
 * clTitle field and the view returned by getRoot are the same object, since bind takes clTitle
 * straight from the root.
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

public final class ItemDecorationCompanyTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    private ItemDecorationCompanyTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitle, @NonNull TextView tvMore, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.tvMore = tvMore;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationCompanyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemDecorationCompanyTitleBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps that parent's layout parameters yet
        // returns the new root, so bind receives the item view and not the parent.
        View root = inflater.inflate(R.layout.item_decoration_company_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDecorationCompanyTitleBinding.bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            // No id lookup is made for clTitle because the root itself is this view; the cast
            // throws ClassCastException if the root is not a ConstraintLayout, before any child is
            // checked.
            ConstraintLayout clTitle = (ConstraintLayout) rootView;

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemDecorationCompanyTitleBinding((ConstraintLayout) rootView, clTitle,
                                                         tvMore, tvSubTitle, tvTitle);
        }
        // id still names the lookup that failed, because each step sets id before its search and
        // the block is left without returning only through break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
