/*
 * Wraps the view_gallery_with_index layout, exposing its RecyclerView and page TextView next to
 * the ConstraintLayout root. Inflating goes through bind, which checks rv first and tvPage second.
 * It throws a NullPointerException naming the first one absent, so a returned binding always has
 * both views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * A view binding for {@link ConstraintLayout} for the view_gallery_with_index.xml file
 */
public final class ViewGalleryWithIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView pageText;

    private ViewGalleryWithIndexBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView pageText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.pageText = pageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGalleryWithIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is created detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGalleryWithIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done by addView, so attachToParent true
        // with a null parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.view_gallery_with_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGalleryWithIndexBinding bind(@NonNull View rootView) {
        // The first child view that is not found is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw with id still set to
        // the view that was not found. If only tvPage is absent, id equals R.id.tvPage.
        missingId: {
            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvPage;
            TextView pageText = ViewBindings.findChildViewById(rootView, id);
            if (pageText == null) {
                break missingId;
            }

            return new ViewGalleryWithIndexBinding((ConstraintLayout) rootView, recyclerView,
                    pageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
