/*
 * Gives typed access to the views of the item_circle_top_vp layout, so callers do not repeat
 * lookups by ID. Either inflate overload builds the view tree and passes it to bind. bind casts
 * the root to ConstraintLayout, looks up four child views by ID in a fixed order and hands them to
 * the private constructor. The object keeps only these references and never looks anything up
 * again.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.textview.TextViewWrapper;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCircleTopVpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final HhzImageView ivPhoto;
    @NonNull
    public final TextViewWrapper tvDes;
    @NonNull
    public final TextViewWrapper tvJoined;
    @NonNull
    public final TextViewWrapper tvTitle;

    private ItemCircleTopVpBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clContainer,
            @NonNull HhzImageView ivPhoto, @NonNull TextViewWrapper tvDes, @NonNull TextViewWrapper tvJoined,
            @NonNull TextViewWrapper tvTitle) {
        this.rootLayout = rootLayout;
        this.clContainer = clContainer;
        this.ivPhoto = ivPhoto;
        this.tvDes = tvDes;
        this.tvJoined = tvJoined;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCircleTopVpBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes have no effect until a container attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleTopVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent still supplies the root's LayoutParams even though attachToRoot is
        // false. Attaching is then done by hand, so both cases share one path. attachToParent set
        // to true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_circle_top_vp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleTopVpBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
        // with a ClassCastException, not with the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        // Breaks out of the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_photo;
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextViewWrapper tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_joined;
            TextViewWrapper tvJoined = ViewBindings.findChildViewById(rootView, id);
            if (tvJoined == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextViewWrapper tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCircleTopVpBinding((ConstraintLayout) rootView, constraintLayout, ivPhoto, tvDes,
                    tvJoined, tvTitle);
        }
        // Example: iv_photo and tv_des are found but tv_joined is not. id still holds
        // R.id.tv_joined when the break lands, so its full resource name ends up in the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
