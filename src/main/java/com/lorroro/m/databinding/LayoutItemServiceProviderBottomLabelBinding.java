/*
 * Wraps the root ConstraintLayout of the layout_item_service_provider_bottom_label layout, which
 * exposes no child views, so binding needs no id lookups. Either inflate overload inflates the
 * layout, optionally adds it to a parent and passes it to bind, which only checks for null and
 * casts.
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

import java.util.Objects;

public final class LayoutItemServiceProviderBottomLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutItemServiceProviderBottomLabelBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static LayoutItemServiceProviderBottomLabelBinding bind(@NonNull View view) {
        // Only a null view is rejected here, with a NullPointerException whose message is
        // rootView. A non-null view of another type fails at the cast instead.
        Objects.requireNonNull(view, "rootView");
        return new LayoutItemServiceProviderBottomLabelBinding((ConstraintLayout) view);
    }

    @NonNull
    public static LayoutItemServiceProviderBottomLabelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutItemServiceProviderBottomLabelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_item_service_provider_bottom_label, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
