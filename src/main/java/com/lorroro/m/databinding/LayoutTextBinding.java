/*
 * Wraps the layout_text layout, whose only referenced view is its root, an
 * HHZBaseImageBrowseCover. No children are looked up, so bind cannot fail for a missing id, only
 * for a null or wrongly typed root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover;

public final class LayoutTextBinding implements ViewBinding {
    @NonNull
    private final HHZBaseImageBrowseCover rootView;

    private LayoutTextBinding(@NonNull HHZBaseImageBrowseCover rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HHZBaseImageBrowseCover getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTextBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with a named message even though the
        // parameter is annotated non-null, since that annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutTextBinding((HHZBaseImageBrowseCover) rootView);
    }
}
