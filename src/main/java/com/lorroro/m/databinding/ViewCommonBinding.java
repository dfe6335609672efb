/*
 * Binds view_common, a ConstraintLayout root with two HhzImageView children, a plain View under
 * red_point and a TextView title. inflate builds the tree and passes it to bind. bind resolves
 * ivImage, ivTag, red_point and tvTitle by ID in that order and builds the binding only when all
 * four are found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewCommonBinding implements ViewBinding {
    @NonNull
    public final HhzImageView ivImage;
    @NonNull
    public final HhzImageView ivTag;
    /**
     * A plain View, so bind applies no cast to it; any widget with ID red_point satisfies the
     * lookup.
     */
    @NonNull
    public final View redPoint;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ViewCommonBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivImage, @NonNull HhzImageView ivTag, @NonNull View redPoint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivTag = ivTag;
        this.redPoint = redPoint;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but attached only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonBinding bind(@NonNull View rootView) {
        int i = R.id.ivImage;
        HhzImageView ivImage = (HhzImageView) ViewBindings.findChildViewById(rootView, i);
        if (ivImage != null) {
            i = R.id.ivTag;
            HhzImageView ivTag = (HhzImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivTag != null) {
                i = R.id.red_point;
                View redPoint = ViewBindings.findChildViewById(rootView, i);
                if (redPoint != null) {
                    i = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvTitle != null) {
                        // The ConstraintLayout cast of rootView runs last, after all four children
                        // were found.
                        return new ViewCommonBinding((ConstraintLayout) rootView, ivImage, ivTag, redPoint, tvTitle);
                    }
                }
            }
        }
        // Example: ivImage and ivTag are found but red_point is missing, so i holds R.id.red_point
        // when its name is read.
        String missingId = rootView.getResources().getResourceName(i);
        // Thrown instead of returning null, so a caller gets either a complete binding or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
