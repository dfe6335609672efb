/*
 * Binds the item_designer_course layout to a holder with one HhzImageView and two TextViews under
 * a ConstraintLayout root. inflate creates the tree and calls bind. bind checks ivPhoto, tvTime
 * and tvTitle in that order and throws at the first one missing. The fields drop the iv and tv
 * prefixes used by the ids.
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

public final class ItemDesignerCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView photo;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * ivPhoto is stored as photo, tvTime as time and tvTitle as title. tvTime and tvTitle share a
     * type, so swapping them would compile but bind the wrong views.
     */
    private ItemDesignerCourseBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivPhoto,
                                      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.photo = ivPhoto;
        this.time = tvTime;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the view is added manually after an unattached inflate.
        // That path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_designer_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerCourseBinding bind(@NonNull View rootView) {
        // Id of the first missing view, reported in the exception below.
        int id;
        missingId: {
            // These ids are camelCase, unlike the snake_case ids in some of the other bindings.
            // The R.id names must match the layout exactly.
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.ivPhoto);
            if (ivPhoto == null) {
                id = R.id.ivPhoto;
                break missingId;
            }

            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
            if (tvTime == null) {
                id = R.id.tvTime;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            // The root is cast to ConstraintLayout. A different root type throws a
            // ClassCastException even after all three children have been found.
            return new ItemDesignerCourseBinding((ConstraintLayout) rootView, ivPhoto, tvTime,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
