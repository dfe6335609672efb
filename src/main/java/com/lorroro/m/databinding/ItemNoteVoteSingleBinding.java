/*
 * Inflates or wraps the item_note_vote_single layout and keeps typed references to its
 * ConstraintLayout root, a LinearLayout, three TextViews and a plain View. bind is the one place
 * where views are resolved, and both inflate overloads call it. It checks five ids in order,
 * throws on the first absent one and reuses the root as voteSingleContainer.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemNoteVoteSingleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout voteSingleLayout;

    @NonNull
    public final TextView centerTitleText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView titleText;

    /**
     * Typed only as View, so the layout may use any view class under viewPercent without breaking
     * the lookup.
     */
    @NonNull
    public final View percentView;

    /**
     * Refers to the root, not a child; bind assigns it from the cast root view.
     */
    @NonNull
    public final ConstraintLayout voteSingleContainer;

    private ItemNoteVoteSingleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linVoteSingle,
            @NonNull TextView tvVoteSingleCenterTitle, @NonNull TextView tvVoteSinglePercent,
            @NonNull TextView tvVoteSingleTitle, @NonNull View viewPercent, @NonNull ConstraintLayout voteSingle) {
        this.root = rootView;
        this.voteSingleLayout = linVoteSingle;
        this.centerTitleText = tvVoteSingleCenterTitle;
        this.percentText = tvVoteSinglePercent;
        this.titleText = tvVoteSingleTitle;
        this.percentView = viewPercent;
        this.voteSingleContainer = voteSingle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNoteVoteSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteVoteSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_note_vote_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteVoteSingleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.linVoteSingle;
            LinearLayout linVoteSingle = ViewBindings.findChildViewById(rootView, id);
            if (linVoteSingle == null) {
                break missingId;
            }

            id = R.id.tvVoteSingleCenterTitle;
            TextView tvVoteSingleCenterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteSingleCenterTitle == null) {
                break missingId;
            }

            id = R.id.tvVoteSinglePercent;
            TextView tvVoteSinglePercent = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteSinglePercent == null) {
                break missingId;
            }

            id = R.id.tvVoteSingleTitle;
            TextView tvVoteSingleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteSingleTitle == null) {
                break missingId;
            }

            id = R.id.viewPercent;
            View viewPercent = ViewBindings.findChildViewById(rootView, id);
            if (viewPercent == null) {
                break missingId;
            }

            // Reaching this cast means all five children were found. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout voteSingle = (ConstraintLayout) rootView;

            return new ItemNoteVoteSingleBinding((ConstraintLayout) rootView, linVoteSingle, tvVoteSingleCenterTitle,
                    tvVoteSinglePercent, tvVoteSingleTitle, viewPercent, voteSingle);
        }
        // The message uses the id left by the last assignment before the break. For example, a
        // layout lacking only tvVoteSinglePercent reports that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
