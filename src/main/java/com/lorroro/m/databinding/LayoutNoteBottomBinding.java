/*
 * Binds the layout_note_bottom layout, a ConstraintLayout root with a single required list view,
 * rvWiki. bind performs one lookup and throws if it fails. The inflate overloads inflate the
 * layout and pass it to bind.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class LayoutNoteBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzRecyclerView rvWiki;

    private LayoutNoteBottomBinding(@NonNull ConstraintLayout rootView, @NonNull HhzRecyclerView rvWiki) {
        this.rootView = rootView;
        this.rvWiki = rvWiki;
    }

    @NonNull
    public static LayoutNoteBottomBinding bind(@NonNull View view) {
        // With only one child there is no missingId tracking, and the failure message below always
        // names rvWiki.
        HhzRecyclerView rvWiki = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.rvWiki);
        if (rvWiki != null) {
            // The root passed in must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new LayoutNoteBottomBinding((ConstraintLayout) view, rvWiki);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvWiki)));
    }

    @NonNull
    public static LayoutNoteBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNoteBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is handed to bind.
        View inflate = layoutInflater.inflate(R.layout.layout_note_bottom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
