/*
 * Wraps the view_version6_guide2 layout, exposing only its ConstraintLayout root and no child
 * views. inflate creates the tree and passes the root to bind, which checks that it is non-null
 * and casts it. Nothing is looked up by id, so binding cannot fail for a missing child.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ViewVersion6Guide2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ViewVersion6Guide2Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVersion6Guide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVersion6Guide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_version6_guide2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVersion6Guide2Binding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException whose message is rootView,
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the root is not a ConstraintLayout.
        return new ViewVersion6Guide2Binding((ConstraintLayout) rootView);
    }
}
