/*
 * Binds the activity_publish_note layout, a RelativeLayout root with a content FrameLayout and a
 * second view under trans_view. inflate builds the tree and passes it to bind. bind finds both ids
 * under the root and throws a NullPointerException naming whichever one is missing first.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityPublishNoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    /**
     * Typed as plain View, so any view class under trans_view is accepted and no cast on it can
     * fail.
     */
    @NonNull
    public final View transView;

    private ActivityPublishNoteBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
            @NonNull View transView) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.transView = transView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root comes back rather than parent; addView attaches
        // it only on request.
        View root = inflater.inflate(R.layout.activity_publish_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishNoteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.fl_content;
            // fl_content is checked first, so with both ids absent the message names fl_content.
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.trans_view;
            View transView = ViewBindings.findChildViewById(rootView, id);
            if (transView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new ActivityPublishNoteBinding((RelativeLayout) rootView, flContent, transView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
