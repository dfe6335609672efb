/*
 * Binds the bottom_action_num2 layout: a ConstraintLayout root with an ImageView at iv_icon_user
 * and a TextView at tv_num. inflate builds the tree and passes it to bind. bind looks up both
 * children, casts the root to ConstraintLayout only when both are found, and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class BottomActionNum2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivIconUser;
    @NonNull
    public final TextView tvNum;

    private BottomActionNum2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIconUser, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivIconUser = ivIconUser;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomActionNum2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomActionNum2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. With attachToParent true, addView runs on parent, so
        // parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_action_num2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomActionNum2Binding bind(@NonNull View rootView) {
        // Set before each search, so a missing tv_num leaves id at R.id.tv_num for the exception
        // message.
        int id = R.id.iv_icon_user;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon_user);
        if (imageView != null) {
            id = R.id.tv_num;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
            if (textView != null) {
                // The root cast happens last, so a root that is not a ConstraintLayout fails with
                // ClassCastException only after both children were found.
                return new BottomActionNum2Binding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
