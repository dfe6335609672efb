/*
 * Wraps the item_decoration_text layout: a RelativeLayout root with a single required TextView
 * whose ID is text. The inflate overloads build the tree and hand it to bind, which finds that
 * view and stores it with the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDecorationTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView text;

    private ItemDecorationTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, then added by hand when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_decoration_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationTextBinding bind(@NonNull View rootView) {
        // Only one child is required, so no id variable tracks progress. A failure always reports
        // R.id.text.
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
        if (text != null) {
            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            return new ItemDecorationTextBinding((RelativeLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(R.id.text);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
