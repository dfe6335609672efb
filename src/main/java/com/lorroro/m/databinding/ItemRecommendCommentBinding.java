/*
 * Binds the item_recommend_comment layout: a ConstraintLayout root with an avatar image and a
 * span-capable text view. inflate creates the tree and bind resolves the two children in order. It
 * fails with a NullPointerException that names the first id not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRecommendCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivCommentAvatar;

    @NonNull
    public final SimpleDraweeSpanTextView tvComment;

    private ItemRecommendCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView ivCommentAvatar, @NonNull SimpleDraweeSpanTextView tvComment) {
        this.rootView = rootView;
        this.ivCommentAvatar = ivCommentAvatar;
        this.tvComment = tvComment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only uses parent for layout params. The manual
        // addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recommend_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendCommentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it identifies which of the two ids was missing.
        // If the avatar is missing, tvComment is never searched.
        int id;
        missingId: {
            id = R.id.ivCommentAvatar;
            HhzImageView ivCommentAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCommentAvatar == null) {
                break missingId;
            }

            id = R.id.tvComment;
            SimpleDraweeSpanTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            // The root cast happens only here, after both children are found. A root of another
            // type throws ClassCastException instead of NullPointerException.
            return new ItemRecommendCommentBinding((ConstraintLayout) rootView, ivCommentAvatar, tvComment);
        }
        // Produces the resource name of the failing id so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
