/*
 * Binds the single text child of an item layout whose root is a LinearLayout, either after
 * inflating the layout or on a root inflated elsewhere. Both inflate methods end in bind, which is
 * the one place that checks the child exists.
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

public final class AdapterDesignerCheckAllAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTag;

    private AdapterDesignerCheckAllAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDesignerCheckAllAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterDesignerCheckAllAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here. Attaching, when asked for, is the explicit
        // addView below, which throws if parent is null.
        View root = inflater.inflate(R.layout.adapter_designer_check_all_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDesignerCheckAllAddressBinding bind(@NonNull View rootView) {
        // Only one view is required, so the fixed R.id.tv_tag serves the error message and no id
        // variable is tracked.
        TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tag);
        if (tvTag != null) {
            // The root is cast only after the child is found, so a root that is not a LinearLayout
            // throws ClassCastException instead of the missing-view error.
            return new AdapterDesignerCheckAllAddressBinding((LinearLayout) rootView, tvTag);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_tag)));
    }
}
