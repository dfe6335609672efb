/*
 * Binds the note detail comment-title layout, whose root is a ConstraintLayout, to typed fields
 * for its edit area, user icon, comment text, title and divider. Both inflate overloads end in
 * bind. bind looks up each child by id and throws on the first one it cannot find, so a returned
 * binding always has every field set.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemNoteDetailCommentTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout editLayout;

    /**
     * Found by its own id, separate from editLayout.
     */
    @NonNull
    public final ConstraintLayout editCommentLayout;

    @NonNull
    public final HhzImageView userIcon;

    /**
     * Not a child: bind fills it with the root view, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout commentContainer;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    private ItemNoteDetailCommentTitleBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout editLayout, @NonNull ConstraintLayout editCommentLayout,
        @NonNull HhzImageView userIcon, @NonNull ConstraintLayout commentContainer,
        @NonNull TextView commentText, @NonNull TextView title, @NonNull View divider) {
        this.rootView = rootView;
        this.editLayout = editLayout;
        this.editCommentLayout = editCommentLayout;
        this.userIcon = userIcon;
        this.commentContainer = commentContainer;
        this.commentText = commentText;
        this.title = title;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoteDetailCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params until a caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteDetailCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach the view, so the call returns the root itself. Attaching
        // happens below only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_note_detail_comment_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteDetailCommentTitleBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so that after a break the thrown message can
        // name the view that was missing.
        int id;
        missingId: {
            id = R.id.clEdit;
            ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.cl_edit_comment;
            ConstraintLayout editCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (editCommentLayout == null) {
                break missingId;
            }

            id = R.id.iv_u_icon;
            HhzImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            // The root is cast rather than searched for, and the cast throws ClassCastException if
            // the layout's root is another type.
            ConstraintLayout commentContainer = (ConstraintLayout) rootView;

            id = R.id.tv_comment;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            // The same id names are used in other item layouts, but each lookup searches only
            // under this root, so they resolve to this layout's views.
            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new ItemNoteDetailCommentTitleBinding((ConstraintLayout) rootView, editLayout,
                editCommentLayout, userIcon, commentContainer, commentText, title, divider);
        }
        // Reached only through a break, with id set to the last lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
