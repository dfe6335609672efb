/*
 * Binds R.layout.item_exposure_task: two AppCompatTextView children and one HhzImageView under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up btn_task, iv_image and tv_task_title in that order and throws naming the first one
 * missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemExposureTaskBinding implements ViewBinding {
    /**
     * Typed as AppCompatTextView, so the layout must place that class or a subclass at
     * R.id.btn_task, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatTextView btnTask;
    @NonNull
    public final HhzImageView ivImage;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvTaskTitle;

    private ItemExposureTaskBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatTextView btnTask2, @NonNull HhzImageView ivImage2, @NonNull AppCompatTextView tvTaskTitle2) {
        this.rootView = rootView2;
        this.btnTask = btnTask2;
        this.ivImage = ivImage2;
        this.tvTaskTitle = tvTaskTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemExposureTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExposureTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only sets layout params at this point; attaching is done below and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_exposure_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExposureTaskBinding bind(@NonNull View rootView2) {
        // If only tv_task_title is absent, the first two checks pass and id is R.id.tv_task_title
        // when the throw builds its message.
        int id = R.id.btn_task;
        AppCompatTextView btnTask2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.btn_task);
        if (btnTask2 != null) {
            id = R.id.iv_image;
            HhzImageView ivImage2 = (HhzImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_image);
            if (ivImage2 != null) {
                id = R.id.tv_task_title;
                AppCompatTextView tvTaskTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_task_title);
                if (tvTaskTitle2 != null) {
                    // The cast requires a ConstraintLayout root; any other type throws
                    // ClassCastException.
                    return new ItemExposureTaskBinding((ConstraintLayout) rootView2, btnTask2, ivImage2, tvTaskTitle2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
