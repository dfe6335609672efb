/*
 * Wraps the item_service_area_index layout, a LinearLayout root with one TextView, tvIndex. Both
 * inflate overloads inflate the layout and pass its root to bind. bind returns the binding when
 * tvIndex is found and throws otherwise.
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

public final class ItemServiceAreaIndexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvIndex;

    private ItemServiceAreaIndexBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvIndex = textView;
    }

    @NonNull
    public static ItemServiceAreaIndexBinding bind(@NonNull View view) {
        // With a single required view, the id is used directly instead of being tracked in a
        // variable.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvIndex);
        if (textView != null) {
            return new ItemServiceAreaIndexBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvIndex)));
    }

    @NonNull
    public static ItemServiceAreaIndexBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, the outermost view of the layout.
        return this.rootView;
    }

    @NonNull
    public static ItemServiceAreaIndexBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root, which is what bind
        // expects, rather than the parent.
        View root = layoutInflater.inflate(R.layout.item_service_area_index, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
