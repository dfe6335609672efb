/*
 * Binds view_version6_tab3_guide2 to a ConstraintLayout root and one TextView, tvKnow. Inflation
 * routes through bind, which accepts the root only if a tvKnow child exists and then casts the
 * root to ConstraintLayout.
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

public final class ViewVersion6Tab3Guide2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned only from a successful lookup in bind, so it is non-null for the life of the
     * binding.
     */
    @NonNull
    public final TextView tvKnow;

    private ViewVersion6Tab3Guide2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVersion6Tab3Guide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVersion6Tab3Guide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_version6_tab3_guide2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVersion6Tab3Guide2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            id = R.id.tvKnow;
            // The assignment casts to TextView, so any TextView subclass under this id is
            // accepted, while a view that is not a TextView throws a ClassCastException.
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            return new ViewVersion6Tab3Guide2Binding((ConstraintLayout) rootView, tvKnow);
        }
        // With only one lookup, id here is always R.id.tvKnow, so the message ends in the tvKnow
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
