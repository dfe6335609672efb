/*
 * Binds a row layout made of an icon image, a trailing AppCompatImageView and a title text inside
 * a ConstraintLayout root. Both inflate overloads end in bind, and the one-argument form inflates
 * with no parent and attaches nothing. bind fetches the three children by their ids in order. It
 * builds the binding only when every one is found, and otherwise throws naming the missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationDesignerServiceFlowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final TextView tvTitle;

    private ItemDecorationDesignerServiceFlowBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivIcon, @NonNull AppCompatImageView rightIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rightIcon = rightIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationDesignerServiceFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return ItemDecorationDesignerServiceFlowBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationDesignerServiceFlowBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the item root; a true
        // attachToParent adds it to parent afterwards.
        View root = inflater.inflate(R.layout.item_decoration_designer_service_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDecorationDesignerServiceFlowBinding.bind(root);
    }

    @NonNull
    public static ItemDecorationDesignerServiceFlowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.iv_icon;
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            // The result type of findChildViewById is taken from this assignment, so a view under
            // this id of an unrelated class fails with ClassCastException rather than with the
            // missing-view error.
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemDecorationDesignerServiceFlowBinding((ConstraintLayout) rootView, ivIcon,
                                                                rightIcon, tvTitle);
        }
        // For example, if right_icon is absent, iv_icon has already passed and id was set to
        // right_icon just before the null result, so the message names right_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
