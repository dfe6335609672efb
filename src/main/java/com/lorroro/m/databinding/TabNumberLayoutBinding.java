/*
 * Binds the tab_number_layout layout, a ConstraintLayout root with two text views, to typed
 * fields. inflate inflates the layout detached, attaches it to the parent on request and passes
 * the root to bind. bind casts the root and looks up text and then tvNumber, throwing for the
 * first one that is missing.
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

public final class TabNumberLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root itself. bind assigns it by cast rather than by id lookup, so it always
     * equals getRoot().
     */
    @NonNull
    public final ConstraintLayout clTab;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView tvNumber;

    private TabNumberLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTab, @NonNull TextView text, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.clTab = clTab;
        this.text = text;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root for bind. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.tab_number_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabNumberLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // Casting first means a root that is not a ConstraintLayout throws ClassCastException
            // before any lookup.
            ConstraintLayout clTab = (ConstraintLayout) rootView;

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            return new TabNumberLayoutBinding((ConstraintLayout) rootView, clTab, text, tvNumber);
        }
        // Example: with text present and tvNumber missing, id holds R.id.tvNumber at the break and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
