/*
 * Binds the diary entry layout: title and progress texts, a description text, an image and video
 * display, an interaction bar, a comment area, two dot icons and three plain views. inflate builds
 * the tree and passes it to bind, which looks up all twelve children by id. The binding is built
 * only if each child exists. The first absent id ends the lookups and is reported in a
 * NullPointerException, so later ids are never checked.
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
import com.lorroro.m.widget.FeedCommentLayout;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.circleWidget.imageDisplayView.ImageVideoDisplayView;
import com.lorroro.m.widget.textview.MoreAtUserTextView;

public final class ItemDecorationDiaryDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bottomView;
    @NonNull
    public final FeedCommentLayout commentLayout;
    @NonNull
    public final ImageView ivDot;
    @NonNull
    public final ImageView ivSubDot;
    @NonNull
    public final View lineView;
    @NonNull
    public final InterRactiveOperation irOperation;
    @NonNull
    public final ImageVideoDisplayView imageVideoDisplayView;
    @NonNull
    public final MoreAtUserTextView tvPhotoDescribe;
    @NonNull
    public final TextView tvProgressTitle;
    @NonNull
    public final TextView tvReadMore;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final View viewTopLine;

    /**
     * Arguments arrive in the order bind looks them up, not in field order; view_bottom and
     * view_line arrive as viewBottom and viewLine and are stored as bottomView and lineView.
     */
    private ItemDecorationDiaryDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull FeedCommentLayout commentLayout, @NonNull ImageVideoDisplayView imageVideoDisplayView, @NonNull InterRactiveOperation irOperation, @NonNull ImageView ivDot, @NonNull ImageView ivSubDot, @NonNull MoreAtUserTextView tvPhotoDescribe, @NonNull TextView tvProgressTitle, @NonNull TextView tvReadMore, @NonNull TextView tvTitle1, @NonNull View viewBottom, @NonNull View viewLine, @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.bottomView = viewBottom;
        this.commentLayout = commentLayout;
        this.ivDot = ivDot;
        this.ivSubDot = ivSubDot;
        this.lineView = viewLine;
        this.irOperation = irOperation;
        this.imageVideoDisplayView = imageVideoDisplayView;
        this.tvPhotoDescribe = tvPhotoDescribe;
        this.tvProgressTitle = tvProgressTitle;
        this.tvReadMore = tvReadMore;
        this.tvTitle1 = tvTitle1;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationDiaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no container layout
        // parameters and stays detached.
        return ItemDecorationDiaryDetailsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationDiaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root rather than parent; adding it to parent is
        // left to the check below.
        View root = inflater.inflate(R.layout.item_decoration_diary_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDecorationDiaryDetailsBinding.bind(root);
    }

    @NonNull
    public static ItemDecorationDiaryDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            // Unlike the bill, title, empty and list bindings, where the root doubles as a field,
            // every field here comes from an id lookup, and the root is reachable only through
            // getRoot.
            id = R.id.commentLayout;
            FeedCommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.imageVideoDisplayView;
            ImageVideoDisplayView imageVideoDisplayView = ViewBindings.findChildViewById(rootView, id);
            if (imageVideoDisplayView == null) {
                break missingId;
            }

            id = R.id.irOperation;
            // The declared type drives the unchecked result of findChildViewById, so a view found
            // under this id but of another class fails with ClassCastException instead of the
            // missing-view error.
            InterRactiveOperation irOperation = ViewBindings.findChildViewById(rootView, id);
            if (irOperation == null) {
                break missingId;
            }

            id = R.id.iv_dot;
            ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.iv_sub_dot;
            ImageView ivSubDot = ViewBindings.findChildViewById(rootView, id);
            if (ivSubDot == null) {
                break missingId;
            }

            id = R.id.tv_photo_describe;
            MoreAtUserTextView tvPhotoDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoDescribe == null) {
                break missingId;
            }

            id = R.id.tv_progress_title;
            TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.tvReadMore;
            TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvReadMore == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            // Plain View is the declared type for view_bottom, view_line and view_top_line, so a
            // view of any class under these ids is accepted.
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.view_line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.view_top_line;
            View viewTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTopLine == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after all twelve lookups succeed, so a root
            // of another type throws ClassCastException only once every child has been found.
            return new ItemDecorationDiaryDetailsBinding((ConstraintLayout) rootView, commentLayout,
                                                         imageVideoDisplayView, irOperation, ivDot, ivSubDot, tvPhotoDescribe, tvProgressTitle,
                                                         tvReadMore, tvTitle1, bottomView, lineView, viewTopLine);
        }
        // id is the last one assigned before the break; if iv_sub_dot is missing, for example, the
        // four earlier lookups passed and the message names iv_sub_dot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
