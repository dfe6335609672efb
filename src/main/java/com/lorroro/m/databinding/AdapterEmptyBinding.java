/*
 * Binds the adapter_empty layout, exposing its RelativeLayout root and a single HHZLoadingView,
 * and throws from bind if that view cannot be found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class AdapterEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Non-null once bind returns; a view of another type under this id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final HHZLoadingView loadAnimationView;

    private AdapterEmptyBinding(@NonNull RelativeLayout rootView,
            @NonNull HHZLoadingView loadAnimationView) {
        this.rootView = rootView;
        this.loadAnimationView = loadAnimationView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root for bind; attaching is done by hand
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.loadAnimationView;
            HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            // The root cast assumes a RelativeLayout and throws ClassCastException for any other
            // root type.
            return new AdapterEmptyBinding((RelativeLayout) rootView, loadAnimationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
