/*
 * Binds the fragment_transitional_page layout, whose root is a DragDismissLayout holding a
 * zoomable image, a circular progress indicator, a draggable container, a watermark label and a
 * RelativeLayout. bind looks up five children by ID and takes flParent from the root itself, so
 * flParent and the view returned by getRoot are the same object. The layout has a child whose ID
 * is rootView, which is why the root field is named rootView_ and the public rootView field holds
 * that DraggableRootView child instead.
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
import com.lorroro.piclooker.ui.DragDismissLayout;
import com.lorroro.piclooker.ui.HHZZoomableImageView;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;

public final class FragmentTransitionalPageBinding implements ViewBinding {
    @NonNull
    private final DragDismissLayout rootView_;
    @NonNull
    public final RelativeLayout flFollow;
    @NonNull
    public final DragDismissLayout flParent;
    @NonNull
    public final HHZZoomableImageView ivBigImg;
    @NonNull
    public final CircleProgress progress;
    @NonNull
    public final DraggableRootView rootView;
    @NonNull
    public final TextView tvWaterMark;

    private FragmentTransitionalPageBinding(@NonNull DragDismissLayout root, @NonNull RelativeLayout flFollow, @NonNull DragDismissLayout flParent, @NonNull HHZZoomableImageView ivBigImg, @NonNull CircleProgress progress, @NonNull DraggableRootView rootView, @NonNull TextView tvWaterMark) {
        this.rootView_ = root;
        this.flFollow = flFollow;
        this.flParent = flParent;
        this.ivBigImg = ivBigImg;
        this.progress = progress;
        this.rootView = rootView;
        this.tvWaterMark = tvWaterMark;
    }

    @NonNull
    public static FragmentTransitionalPageBinding bind(@NonNull View rootView) {
        int id = R.id.flFollow;
        RelativeLayout flFollow = ViewBindings.findChildViewById(rootView, R.id.flFollow);
        if (flFollow != null) {
            // No lookup for flParent: the root is cast directly, so id is not updated, and a root
            // that is not a DragDismissLayout fails here with ClassCastException once flFollow has
            // been found.
            DragDismissLayout flParent = (DragDismissLayout) rootView;
            id = R.id.ivBigImg;
            HHZZoomableImageView ivBigImg = ViewBindings.findChildViewById(rootView, R.id.ivBigImg);
            if (ivBigImg != null) {
                id = R.id.progress;
                CircleProgress progress = ViewBindings.findChildViewById(rootView, R.id.progress);
                if (progress != null) {
                    id = R.id.rootView;
                    // rootView2 avoids clashing with the method's rootView parameter; it is the
                    // child found under R.id.rootView, not the root.
                    DraggableRootView rootView2 = ViewBindings.findChildViewById(rootView, R.id.rootView);
                    if (rootView2 != null) {
                        id = R.id.tv_water_mark;
                        TextView tvWaterMark = ViewBindings.findChildViewById(rootView, R.id.tv_water_mark);
                        if (tvWaterMark != null) {
                            // The root is cast again for the constructor's first argument, the
                            // same object already passed as flParent.
                            return new FragmentTransitionalPageBinding((DragDismissLayout) rootView, flFollow, flParent, ivBigImg, progress, rootView2, tvWaterMark);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTransitionalPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DragDismissLayout getRoot() {
        // Returns the root field, not the DraggableRootView child exposed as rootView.
        return this.rootView_;
    }

    @NonNull
    public static FragmentTransitionalPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transitional_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
