/*
 * Inflates item_tab5_my_point_mall or binds an existing instance of it, keeping the
 * ConstraintLayout root, the background image and two TextViews as final fields. Both inflate
 * overloads feed the new tree to bind. bind searches for the three ids in declaration order and
 * builds the binding only when all exist; otherwise it throws naming the first missing one.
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

/**
 * Holds the views of item_tab5_my_point_mall, the point-mall block of a user's page (Tab5BlockBinder binds them).
 */
public final class ItemTab5MyPointMallBinding implements ViewBinding {
    /**
     * The root bind was given, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemTab5MyPointMallBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivBg, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab5MyPointMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab5MyPointMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, this addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_tab5_my_point_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab5MyPointMallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A null result from any of the three searches jumps past the constructor call to the
            // error code after the block.
            id = R.id.ivBg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemTab5MyPointMallBinding((ConstraintLayout) rootView, ivBg, tvDesc, tvTitle);
        }
        // If the tvDesc lookup failed, for example, id is still R.id.tvDesc and the message ends
        // with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
