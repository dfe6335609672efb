/*
 * Binds the view_ffc34d_cutdown_text layout, exposing its one TextView inside a LinearLayout root.
 * The inflate overloads build the tree and hand the root to bind, which finds R.id.tvCutDownText
 * and constructs the immutable binding. This uses the same ID constant as
 * ViewFlashsaleCutdownTextBinding, but each binding searches only its own tree.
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

public final class ViewFfc34dCutdownTextBinding implements ViewBinding {
    @NonNull
    public final TextView tvCutDownText;
    @NonNull
    private final LinearLayout root;

    private ViewFfc34dCutdownTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCutDownText) {
        this.root = rootView;
        this.tvCutDownText = tvCutDownText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ViewFfc34dCutdownTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFfc34dCutdownTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is this layout's root. attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_ffc34d_cutdown_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFfc34dCutdownTextBinding bind(@NonNull View rootView) {
        // The lookup is scoped to rootView, so a view with the same ID elsewhere on screen is not
        // picked up.
        TextView tvCutDownText = (TextView)rootView.findViewById(R.id.tvCutDownText);
        if (tvCutDownText != null) {
            // The top view must be a LinearLayout or a ClassCastException is thrown.
            return new ViewFfc34dCutdownTextBinding((LinearLayout)rootView, tvCutDownText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("tvCutDownText"));
    }
}
