/*
 * Binds the view_draft_right_delete layout, exposing its single TextView found under
 * R.id.tv_delete, the same ID constant ViewDraftRightBinding resolves. Inflating passes the root
 * to bind, which builds the immutable binding or throws if the child is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ViewDraftRightDeleteBinding implements ViewBinding {
    @NonNull
    public final TextView tvDelete;
    @NonNull
    private final LinearLayout root;

    private ViewDraftRightDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete) {
        this.root = rootView;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ViewDraftRightDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, and the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDraftRightDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the return value as the layout root. The flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_draft_right_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDraftRightDeleteBinding bind(@NonNull View rootView) {
        // Only one lookup, so a failure always reports tvDelete.
        TextView tvDelete = (TextView)rootView.findViewById(R.id.tv_delete);
        if (tvDelete != null) {
            // The layout's root must be a LinearLayout for this cast to succeed.
            return new ViewDraftRightDeleteBinding((LinearLayout)rootView, tvDelete);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("tvDelete"));
    }
}
