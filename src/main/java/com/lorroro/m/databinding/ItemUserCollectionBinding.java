/*
 * Binds the item_user_collection layout, a LinearLayout root with a single title text view.
 * inflate creates the view tree, can attach it to a parent and passes the root to bind, which
 * returns the binding or throws if tvTitle is missing.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemUserCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to create an instance, and it passes tvTitle only after the
     * null check.
     */
    private ItemUserCollectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the layout's own view; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_user_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCollectionBinding bind(@NonNull View rootView) {
        // With one child there is no running id variable; the failure message uses R.id.tvTitle
        // directly.
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle != null) {
            // The cast expects the layout's root to be a LinearLayout.
            return new ItemUserCollectionBinding((LinearLayout) rootView, tvTitle);
        }
        // Reached only when tvTitle was not found; getResourceName gives its full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
    }
}
