/*
 * Holds only a root view for a layout that is inflated directly into a caller's parent. The
 * two-argument inflate attaches the layout's views to parent, and bind then wraps parent, so
 * getRoot gives back that same parent. Passing null to either method fails early with a
 * NullPointerException that names the argument.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class ViewLiveControllerUserBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewLiveControllerUserBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveControllerUserBinding inflateInto(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_live_controller_user, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLiveControllerUserBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ViewLiveControllerUserBinding(rootView);
    }
}
