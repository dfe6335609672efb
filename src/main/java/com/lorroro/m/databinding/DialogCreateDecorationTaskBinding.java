/*
 * View binding for dialog_create_decoration_task, a ScrollView root holding a LinearLayout and a
 * TextView. inflate creates the tree, and bind resolves both children or throws
 * NullPointerException naming the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogCreateDecorationTaskBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    /**
     * Only the container is bound. Any rows placed inside it later are not part of this binding
     * and must be found or added by the caller.
     */
    @NonNull
    public final LinearLayout llTaskList;
    @NonNull
    public final TextView tvCancel;

    private DialogCreateDecorationTaskBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llTaskList,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.llTaskList = llTaskList;
        this.tvCancel = tvCancel;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCreateDecorationTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogCreateDecorationTaskBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogCreateDecorationTaskBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and attaching by hand afterwards keeps the ScrollView root
        // as the returned view, which bind casts.
        View inflate = layoutInflater.inflate(R.layout.dialog_create_decoration_task, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogCreateDecorationTaskBinding bind(@NonNull View view) {
        int i;
        // llTaskList is checked before tvCancel, so when both are missing only llTaskList is
        // reported.
        LinearLayout llTaskList = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llTaskList);
        if (llTaskList != null) {
            TextView tvCancel = (TextView)ViewBindings.findChildViewById(view, R.id.tvCancel);
            if (tvCancel != null) {
                // A root that is not a ScrollView throws ClassCastException here, after both
                // lookups have succeeded.
                return new DialogCreateDecorationTaskBinding((ScrollView)view, llTaskList, tvCancel);
            }
            i = R.id.tvCancel;
        } else {
            i = R.id.llTaskList;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
