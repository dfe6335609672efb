/*
 * Inflates or wraps the item_note_vote_pk layout, a ConstraintLayout holding a Guideline, an
 * ImageView, a LinearLayout, two TextViews and two plain Views. bind looks up the seven children
 * in order, then reuses the root as voteSingleContainer. It builds the holder only when all seven
 * are found, and otherwise throws naming the first missing id. Both inflate overloads delegate to
 * bind, so the same lookup rules apply to every entry point.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemNoteVotePkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * A Guideline is a ConstraintLayout helper that is not drawn, but it still counts as required:
     * removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView pkIcon;

    @NonNull
    public final LinearLayout voteSingleLayout;

    @NonNull
    public final TextView leftTitleText;

    @NonNull
    public final TextView rightTitleText;

    /**
     * Typed only as View, so any view class can sit under viewPercentLeft without breaking the
     * lookup; callers get only View methods without a cast.
     */
    @NonNull
    public final View leftPercentView;

    @NonNull
    public final View rightPercentView;

    /**
     * Same object as root, assigned from the cast root view in bind rather than found by id.
     */
    @NonNull
    public final ConstraintLayout voteSingleContainer;

    private ItemNoteVotePkBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
            @NonNull ImageView ivPk, @NonNull LinearLayout linVoteSingle, @NonNull TextView tvVoteSingleLeftTitle,
            @NonNull TextView tvVoteSingleRightTitle, @NonNull View viewPercentLeft, @NonNull View viewPercentRight,
            @NonNull ConstraintLayout voteSingle) {
        this.root = rootView;
        this.guideline = guideLine;
        this.pkIcon = ivPk;
        this.voteSingleLayout = linVoteSingle;
        this.leftTitleText = tvVoteSingleLeftTitle;
        this.rightTitleText = tvVoteSingleRightTitle;
        this.leftPercentView = viewPercentLeft;
        this.rightPercentView = viewPercentRight;
        this.voteSingleContainer = voteSingle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNoteVotePkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteVotePkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand below, so true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_note_vote_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteVotePkBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            // Lookups run in constructor order. With ivPk and viewPercentRight both absent, the
            // message names ivPk.
            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.ivPk;
            ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
            if (ivPk == null) {
                break missingId;
            }

            id = R.id.linVoteSingle;
            LinearLayout linVoteSingle = ViewBindings.findChildViewById(rootView, id);
            if (linVoteSingle == null) {
                break missingId;
            }

            id = R.id.tvVoteSingleLeftTitle;
            TextView tvVoteSingleLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteSingleLeftTitle == null) {
                break missingId;
            }

            id = R.id.tvVoteSingleRightTitle;
            TextView tvVoteSingleRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteSingleRightTitle == null) {
                break missingId;
            }

            id = R.id.viewPercentLeft;
            View viewPercentLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewPercentLeft == null) {
                break missingId;
            }

            id = R.id.viewPercentRight;
            View viewPercentRight = ViewBindings.findChildViewById(rootView, id);
            if (viewPercentRight == null) {
                break missingId;
            }

            // This cast runs only after all seven lookups succeed, so a root of the wrong type
            // shows up as ClassCastException only once every child exists.
            ConstraintLayout voteSingle = (ConstraintLayout) rootView;

            return new ItemNoteVotePkBinding((ConstraintLayout) rootView, guideLine, ivPk, linVoteSingle,
                    tvVoteSingleLeftTitle, tvVoteSingleRightTitle, viewPercentLeft, viewPercentRight, voteSingle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
