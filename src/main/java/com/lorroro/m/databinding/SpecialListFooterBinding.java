/*
 * Binds the special_list_footer layout, exposing its one TextView under a RelativeLayout root.
 * Inflating goes through bind, which finds R.id.normalTime and builds the immutable binding.
 * Callers with an already inflated view can call bind directly.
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

import com.lorroro.m.R;

public final class SpecialListFooterBinding implements ViewBinding {
    @NonNull
    public final TextView normalTime;
    @NonNull
    private final RelativeLayout root;

    private SpecialListFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView normalTime) {
        this.root = rootView;
        this.normalTime = normalTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SpecialListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is handled after inflation so the returned root is the layout's own top view.
        // A true flag with a null parent cannot be honoured.
        View root = inflater.inflate(R.layout.special_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpecialListFooterBinding bind(@NonNull View rootView) {
        // With only one required child, the failure message always names normalTime.
        TextView normalTime = (TextView)rootView.findViewById(R.id.normalTime);
        if (normalTime != null) {
            // The root must be a RelativeLayout or this cast throws.
            return new SpecialListFooterBinding((RelativeLayout)rootView, normalTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("normalTime"));
    }
}
