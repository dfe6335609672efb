/*
 * Binds the scan_bar layout, a FrameLayout root holding a SurfaceView and a ViewfinderView.
 * inflate creates the view tree and passes its root to bind. bind requires both children before it
 * builds the instance, and getRoot returns the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class ScanBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SurfaceView previewView;
    @NonNull
    public final ViewfinderView viewfinderView;

    private ScanBarBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView previewView, @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }

    @NonNull
    public static ScanBarBinding bind(@NonNull View view) {
        int id = R.id.preview_view;
        SurfaceView previewView = (SurfaceView) ViewBindings.findChildViewById(view, R.id.preview_view);
        if (previewView != null) {
            id = R.id.viewfinder_view;
            ViewfinderView viewfinderView = (ViewfinderView) ViewBindings.findChildViewById(view, R.id.viewfinder_view);
            if (viewfinderView != null) {
                return new ScanBarBinding((FrameLayout) view, previewView, viewfinderView);
            }
        }
        // The resource name comes from the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScanBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ScanBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.scan_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
