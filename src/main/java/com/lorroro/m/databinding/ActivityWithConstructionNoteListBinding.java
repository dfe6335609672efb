/*
 * Binds the construction note list layout: a LinearLayout root containing a FrameLayout,
 * flContent, and an included header. bind resolves flContent first, then the header's root view,
 * and wraps that header in its own ViewHeaderNewBinding. A failure inside
 * ViewHeaderNewBinding.bind is therefore thrown from there, not from the check in this class.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityWithConstructionNoteListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flContent;
    /**
     * Nested binding for the included header. Its views are reached through this object, not as
     * fields of this class.
     */
    @NonNull
    public final ViewHeaderNewBinding viewHead;

    private ActivityWithConstructionNoteListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWithConstructionNoteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithConstructionNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_with_construction_note_list, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithConstructionNoteListBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If flContent is found but view_head is not, id is
        // R.id.view_head and the message names it.
        int id = R.id.flContent;
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flContent);
        if (flContent != null) {
            id = R.id.view_head;
            // Looked up as a plain View; ViewHeaderNewBinding.bind does the typed lookups inside
            // its subtree.
            View viewHead = ViewBindings.findChildViewById(rootView, R.id.view_head);
            if (viewHead != null) {
                return new ActivityWithConstructionNoteListBinding((LinearLayout) rootView, flContent, ViewHeaderNewBinding.bind(viewHead));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
