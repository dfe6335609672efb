/*
 * Binds the item_waterfall_vote layout, whose ConstraintLayout root also serves as the noteVote
 * field, plus a radio group and two text views. The inflate overloads inflate and call bind. bind
 * casts the root first and then requires three children, throwing for the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemWaterfallVoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView: bind passes the root for both parameters, so it is never looked
     * up by id.
     */
    @NonNull
    public final ConstraintLayout noteVote;
    @NonNull
    public final RadioGroup rgVote;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvVoteTitle;

    private ItemWaterfallVoteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout noteVote, @NonNull RadioGroup rgVote, @NonNull TextView tvTips, @NonNull TextView tvVoteTitle) {
        this.rootView = rootView;
        this.noteVote = noteVote;
        this.rgVote = rgVote;
        this.tvTips = tvTips;
        this.tvVoteTitle = tvVoteTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWaterfallVoteBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException ahead of any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id follows the lookups rgVote, tv_tips and tvVoteTitle in that order. For example, a
        // missing tv_tips leaves id at R.id.tv_tips.
        int id = R.id.rgVote;
        RadioGroup rgVote = ViewBindings.findChildViewById(rootView, R.id.rgVote);
        if (rgVote != null) {
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
            if (tvTips != null) {
                id = R.id.tvVoteTitle;
                TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, R.id.tvVoteTitle);
                if (tvVoteTitle != null) {
                    // constraintLayout appears twice because it fills both the root and noteVote.
                    return new ItemWaterfallVoteBinding(constraintLayout, constraintLayout, rgVote, tvTips, tvVoteTitle);
                }
            }
        }
        // Reports the view named by id when any of the three lookups fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWaterfallVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemWaterfallVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root; when attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_waterfall_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
