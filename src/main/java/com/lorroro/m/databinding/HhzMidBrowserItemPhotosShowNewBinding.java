/*
 * Binds one photo page of the hhz_mid_browser_item_photos_show_new layout: a RelativeLayout root
 * with a zoomable image, a CircleProgress, a DraggableRootView, a tag RelativeLayout and a
 * water-mark text. inflate creates the page and passes its root to bind. bind resolves five
 * children by id in order and throws a NullPointerException naming the first missing one. The root
 * is stored both as rootView and as dragDismissLayout, so the two fields hold the same object.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.piclooker.ui.CircleProgress;
import com.lorroro.piclooker.ui.HHZZoomableImageView;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;

public final class HhzMidBrowserItemPhotosShowNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout dragDismissLayout;

    @NonNull
    public final HHZZoomableImageView zoomableImage;

    @NonNull
    public final CircleProgress progress;

    @NonNull
    public final DraggableRootView draggableRoot;

    @NonNull
    public final RelativeLayout tagLayout;

    @NonNull
    public final TextView waterMarkText;

    /**
     * hhzZoomableImageView is stored as zoomableImage and tvWaterMark as waterMarkText; the other
     * parameters keep their names.
     */
    private HhzMidBrowserItemPhotosShowNewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dragDismissLayout,
            @NonNull HHZZoomableImageView hhzZoomableImageView, @NonNull CircleProgress progress,
            @NonNull DraggableRootView draggableRoot, @NonNull RelativeLayout tagLayout,
            @NonNull TextView tvWaterMark) {
        this.rootView = rootView;
        this.dragDismissLayout = dragDismissLayout;
        this.zoomableImage = hhzZoomableImageView;
        this.progress = progress;
        this.draggableRoot = draggableRoot;
        this.tagLayout = tagLayout;
        this.waterMarkText = tvWaterMark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhzMidBrowserItemPhotosShowNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HhzMidBrowserItemPhotosShowNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the page's own root, which
        // bind needs for its root cast; a true attachToParent then requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.hhz_mid_browser_item_photos_show_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhzMidBrowserItemPhotosShowNewBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            // The root is cast here, before any lookup, so a root that is not a RelativeLayout
            // fails with ClassCastException even when every child exists; it needs no id check and
            // cannot cause the missing-view exception.
            RelativeLayout dragDismissLayout = (RelativeLayout) rootView;

            id = R.id.hhz_zoomable_image_view;
            HHZZoomableImageView hhzZoomableImageView = ViewBindings.findChildViewById(rootView, id);
            if (hhzZoomableImageView == null) {
                break missingId;
            }

            id = R.id.progress;
            CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // R.id.rootView is a child id resolved like the others and has no link to the rootView
            // parameter; the view found becomes draggableRoot, not the holder's root.
            id = R.id.rootView;
            DraggableRootView draggableRoot = ViewBindings.findChildViewById(rootView, id);
            if (draggableRoot == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            RelativeLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tv_water_mark;
            TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterMark == null) {
                break missingId;
            }

            // All five looked-up references are non-null at this point, matching the @NonNull
            // fields, and the first two arguments are the same root view.
            return new HhzMidBrowserItemPhotosShowNewBinding((RelativeLayout) rootView,
                    dragDismissLayout, hhzZoomableImageView, progress, draggableRoot, tagLayout,
                    tvWaterMark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
