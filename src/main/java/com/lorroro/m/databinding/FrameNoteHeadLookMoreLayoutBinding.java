/*
 * Gives typed access to the frame_note_head_look_more_layout tree: a ConstraintLayout root with an
 * image and a "look more" text. The inflate overloads create the tree and pass its root to bind.
 * bind finds the two children by id and throws on the first one absent. The root itself is
 * reachable only through getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FrameNoteHeadLookMoreLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView lookMoreText;

    private FrameNoteHeadLookMoreLayoutBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatImageView imageView, @NonNull TextView lookMoreText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.lookMoreText = lookMoreText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameNoteHeadLookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameNoteHeadLookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is returned because attachToRoot is false. Attaching happens afterwards
        // by hand and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.frame_note_head_look_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameNoteHeadLookMoreLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first view that is missing.
        int id;
        missingId: {
            // iv is looked up before tvLookMore, so iv is the one reported if both are missing.
            id = R.id.iv;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvLookMore;
            TextView lookMoreText = ViewBindings.findChildViewById(rootView, id);
            if (lookMoreText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. It runs only after both
            // children were found.
            return new FrameNoteHeadLookMoreLayoutBinding((ConstraintLayout) rootView, imageView,
                    lookMoreText);
        }
        // Converts the failing id to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
