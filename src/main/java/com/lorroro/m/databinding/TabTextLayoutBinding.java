/*
 * Binds the tab_text_layout layout, a ConstraintLayout root with one text view, to typed fields.
 * inflate inflates the layout detached, attaches it on request and passes the root to bind, which
 * casts it and looks up text.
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

public final class TabTextLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by casting the root in bind rather than by id lookup.
     */
    @NonNull
    public final ConstraintLayout clTab;

    @NonNull
    public final TextView text;

    private TabTextLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTab, @NonNull TextView text) {
        this.rootView = rootView;
        this.clTab = clTab;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root for bind. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.tab_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabTextLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before text is
            // looked up.
            ConstraintLayout clTab = (ConstraintLayout) rootView;

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new TabTextLayoutBinding((ConstraintLayout) rootView, clTab, text);
        }
        // Reached only when text is missing, since it is the one lookup, so the message always
        // names the resource of R.id.text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
