/*
 * Binds a layout that is inflated straight into a given parent and keeps no child views, only a
 * root. inflateInto adds the layout's views to parent and then binds parent itself, so getRoot
 * returns the caller's parent, not a new view. bind only checks for null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class ViewLiveControllerAnchorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewLiveControllerAnchorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveControllerAnchorBinding inflateInto(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_live_controller_anchor, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLiveControllerAnchorBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ViewLiveControllerAnchorBinding(rootView);
    }
}
