/*
 * Binds the item_search_recommned_layout layout, a ConstraintLayout root holding one TextView.
 * Both inflate overloads end in bind, which either returns a binding holding that TextView or
 * throws a NullPointerException naming tvSearchHint.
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

import com.lorroro.m.R;

public final class ItemSearchRecommnedLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvSearchHint;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemSearchRecommnedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSearchHint) {
        this.rootView = rootView;
        this.tvSearchHint = tvSearchHint;
    }

    @NonNull
    public static ItemSearchRecommnedLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchRecommnedLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams; attaching is done by the addView call
        // below when requested, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_search_recommned_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRecommnedLayoutBinding bind(@NonNull View view) {
        // With only one child to resolve, no missingId variable is needed; the field name is
        // written directly into the exception message.
        TextView tvSearchHint = (TextView) view.findViewById(R.id.tvSearchHint);
        if (tvSearchHint != null) {
            // The passed view must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemSearchRecommnedLayoutBinding((ConstraintLayout) view, tvSearchHint);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("tvSearchHint"));
    }
}
