/*
 * Binds the layout_circle_top_des layout, a FrameLayout root containing a title area, an arrow
 * image and two text views, to typed fields. inflate creates the tree and hands it to bind. bind
 * looks up the four children by id and either returns a complete binding or throws naming the
 * first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class LayoutCircleTopDesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvFindAll;

    @NonNull
    public final TextView tvTopTitle;

    private LayoutCircleTopDesBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull ImageView ivArrow,
            @NonNull TextView tvFindAll, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivArrow = ivArrow;
        this.tvFindAll = tvFindAll;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCircleTopDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCircleTopDesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; addView below attaches it.
        // A true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_circle_top_des, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCircleTopDesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns any failed lookup into a single exit. id records the id being
        // tried, so the throw names the first missing view in the order cl_title, iv_arrow,
        // tv_find_all, tv_top_title.
        missingId: {
            id = R.id.cl_title;
            // clTitle is a ConstraintLayout found under the FrameLayout root, unlike bindings
            // where the root itself fills a field. A view with this id but another class fails at
            // this assignment with ClassCastException.
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_find_all;
            TextView tvFindAll = ViewBindings.findChildViewById(rootView, id);
            if (tvFindAll == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // The FrameLayout cast of the root is reached only after all four children resolve.
            return new LayoutCircleTopDesBinding((FrameLayout) rootView, clTitle, ivArrow, tvFindAll,
                    tvTopTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName expands the id to package:id/name, so a missing arrow would read Missing
        // required view with ID: package:id/iv_arrow.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
