/*
 * Wraps a layout whose root is a single TextView, and exposes that one view both as the binding
 * root and as tvGroupName. Both inflate overloads end in bind, which only null-checks and casts,
 * so no child lookups can fail.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class ItemFansGroupBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView tvGroupName;

    private ItemFansGroupBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.root = rootView;
        this.tvGroupName = textView;
    }

    @NonNull
    public static ItemFansGroupBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView. A view that is not a TextView fails on
        // the next cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        // The same TextView is passed twice, so root and tvGroupName always refer to one object.
        return new ItemFansGroupBinding(textView, textView);
    }

    @NonNull
    public static ItemFansGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFansGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. attachToRoot
        // stays false, and attaching is done by hand below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_fans_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
