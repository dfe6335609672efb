/*
 * Binds the view_flashsale_cutdown_text layout, exposing one TextView inside a LinearLayout root.
 * The inflate overloads create the tree and pass the root to bind, which looks up
 * R.id.tvCutDownText and builds the immutable binding. Its shape matches
 * ViewFfc34dCutdownTextBinding, but it inflates a different layout resource.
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

public final class ViewFlashsaleCutdownTextBinding implements ViewBinding {
    @NonNull
    public final TextView tvCutDownText;
    @NonNull
    private final LinearLayout root;

    private ViewFlashsaleCutdownTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCutDownText) {
        this.root = rootView;
        this.tvCutDownText = tvCutDownText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ViewFlashsaleCutdownTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFlashsaleCutdownTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value as the layout root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_flashsale_cutdown_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFlashsaleCutdownTextBinding bind(@NonNull View rootView) {
        // The search covers rootView and its descendants only, so identical IDs in other inflated
        // layouts do not interfere.
        TextView tvCutDownText = (TextView)rootView.findViewById(R.id.tvCutDownText);
        if (tvCutDownText != null) {
            // The cast requires a LinearLayout at the top of the layout.
            return new ViewFlashsaleCutdownTextBinding((LinearLayout)rootView, tvCutDownText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("tvCutDownText"));
    }
}
