/*
 * Binds the dialog_edit_horizontal layout, a LinearLayout holding a title, a second text line and
 * a HhzRecyclerView. The inflate overloads create the tree and defer to bind, which checks
 * rvOtherOperation, tv_title and tv_two in that order. The first view not found stops the search
 * and is named in the thrown exception. Otherwise all three views are stored in final fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class DialogEditHorizontalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is typed as HhzRecyclerView, so the layout must declare that class at this id;
     * the generic lookup casts to the assigned type, and any other view type throws a
     * ClassCastException.
     */
    @NonNull
    public final HhzRecyclerView rvOtherOperation;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    private DialogEditHorizontalBinding(@NonNull LinearLayout rootView,
            @NonNull HhzRecyclerView rvOtherOperation, @NonNull TextView tvTitle,
            @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.rvOtherOperation = rvOtherOperation;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_horizontal, parent, false);
        // When attachToParent is true, parent must not be null, since it is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditHorizontalBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.rvOtherOperation;
            HhzRecyclerView rvOtherOperation = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherOperation == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            return new DialogEditHorizontalBinding((LinearLayout) rootView, rvOtherOperation, tvTitle, tvTwo);
        }
        // This is reached only through a break. For example, if tv_two is absent, rvOtherOperation
        // and tv_title were found but are dropped, and id still holds R.id.tv_two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
