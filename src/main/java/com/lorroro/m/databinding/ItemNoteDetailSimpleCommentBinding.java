/*
 * Binds the note detail simple-comment layout, a ConstraintLayout root that adds a "more" row, a
 * comment block and a comment list on top of the edit area, user icon, title and divider. inflate
 * builds the layout and always hands the root to bind. bind searches the root's descendants for
 * each id in turn and builds the binding only after every one has been found. When a lookup fails
 * it throws a NullPointerException carrying the resource name of that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemNoteDetailSimpleCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout editLayout;

    @NonNull
    public final ConstraintLayout editCommentLayout;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final HhzImageView userIcon;

    /**
     * Holds the root, cast in bind, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout commentContainer;

    @NonNull
    public final ConstraintLayout moreLayout;

    @NonNull
    public final RelativeLayout commentLayout;

    /**
     * Only the list view itself is bound here. Its adapter and layout manager are not set by this
     * class.
     */
    @NonNull
    public final HhzRecyclerView commentList;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    /**
     * Only bind calls this, once all twelve lookups have succeeded.
     */
    private ItemNoteDetailSimpleCommentBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout editLayout, @NonNull ConstraintLayout editCommentLayout,
        @NonNull ImageView moreIcon, @NonNull HhzImageView userIcon,
        @NonNull ConstraintLayout commentContainer, @NonNull ConstraintLayout moreLayout,
        @NonNull RelativeLayout commentLayout, @NonNull HhzRecyclerView commentList,
        @NonNull TextView commentText, @NonNull TextView moreText, @NonNull TextView title,
        @NonNull View divider) {
        this.rootView = rootView;
        this.editLayout = editLayout;
        this.editCommentLayout = editCommentLayout;
        this.moreIcon = moreIcon;
        this.userIcon = userIcon;
        this.commentContainer = commentContainer;
        this.moreLayout = moreLayout;
        this.commentLayout = commentLayout;
        this.commentList = commentList;
        this.commentText = commentText;
        this.moreText = moreText;
        this.title = title;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoteDetailSimpleCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteDetailSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but never attached by the inflater, so the value
        // returned is the item root that bind expects.
        View root = inflater.inflate(R.layout.item_note_detail_simple_comment, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteDetailSimpleCommentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so its value at the throw below identifies the view that was not
        // found.
        int id;
        // The labeled block lets every failed check share the single error path after it, instead
        // of each check building its own message.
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

            // Each lookup is typed by its target variable. A view with this id but of an
            // incompatible class fails with a ClassCastException instead of the missing-view
            // error.
            id = R.id.iv_more;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.iv_u_icon;
            HhzImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            // Uses the root directly, with no id lookup. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout commentContainer = (ConstraintLayout) rootView;

            id = R.id.llMore;
            ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.rlComment;
            RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.rvComment;
            HhzRecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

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

            // Every argument here was checked non-null above, apart from the two root casts, which
            // cannot be null because rootView is @NonNull.
            return new ItemNoteDetailSimpleCommentBinding((ConstraintLayout) rootView, editLayout,
                editCommentLayout, moreIcon, userIcon, commentContainer, moreLayout, commentLayout,
                commentList, commentText, moreText, title, divider);
        }
        // For example, if rvComment was the first id not found, the message ends with that id's
        // full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
