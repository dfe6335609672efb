/*
 * Inflates or wraps the item_note_vote layout, whose ConstraintLayout root holds a LinearLayout
 * and four TextViews. Both inflate overloads finish in bind, which finds each child by id in a
 * fixed order and throws on the first one absent. A returned holder therefore has all six fields
 * set, with noteVote being the root itself.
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

public final class ItemNoteVoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout voteLayout;

    /**
     * Holds the same object as root. bind fills it with the cast root view rather than a looked-up
     * child, so the two fields refer to one view.
     */
    @NonNull
    public final ConstraintLayout noteVote;

    @NonNull
    public final TextView seeMoreText;

    @NonNull
    public final TextView voteDescText;

    @NonNull
    public final TextView voteJoinerText;

    @NonNull
    public final TextView voteTitleText;

    private ItemNoteVoteBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linVote,
            @NonNull ConstraintLayout noteVote, @NonNull TextView tvSeeMore, @NonNull TextView tvVoteDesc,
            @NonNull TextView tvVoteJoiner, @NonNull TextView tvVoteTitle) {
        this.root = rootView;
        this.voteLayout = linVote;
        this.noteVote = noteVote;
        this.seeMoreText = tvSeeMore;
        this.voteDescText = tvVoteDesc;
        this.voteJoinerText = tvVoteJoiner;
        this.voteTitleText = tvVoteTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNoteVoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attach, so the returned root has no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, and addView below does so on request. A true flag with
        // a null parent throws from addView.
        View root = inflater.inflate(R.layout.item_note_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteVoteBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.linVote;
            LinearLayout linVote = ViewBindings.findChildViewById(rootView, id);
            if (linVote == null) {
                break missingId;
            }

            // No lookup happens for noteVote because it is the root itself. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout, before the later
            // children are checked.
            ConstraintLayout clVote = (ConstraintLayout) rootView;

            id = R.id.tvSeeMore;
            TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreText == null) {
                break missingId;
            }

            id = R.id.tvVoteDesc;
            TextView voteDescText = ViewBindings.findChildViewById(rootView, id);
            if (voteDescText == null) {
                break missingId;
            }

            id = R.id.tvVoteJoiner;
            TextView voteJoinerText = ViewBindings.findChildViewById(rootView, id);
            if (voteJoinerText == null) {
                break missingId;
            }

            id = R.id.tvVoteTitle;
            TextView voteTitleText = ViewBindings.findChildViewById(rootView, id);
            if (voteTitleText == null) {
                break missingId;
            }

            return new ItemNoteVoteBinding((ConstraintLayout) rootView, linVote, clVote, seeMoreText, voteDescText,
                    voteJoinerText, voteTitleText);
        }
        // id still holds the last value assigned before the break. For example, if tvVoteDesc is
        // missing, the message names tvVoteDesc and not tvVoteJoiner or tvVoteTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
