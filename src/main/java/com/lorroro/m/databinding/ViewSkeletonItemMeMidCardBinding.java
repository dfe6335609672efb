/*
 * Binds view_skeleton_item_me_mid_card to typed fields: a ConstraintLayout root and five plain
 * View children, block01 through block05. inflate builds the view tree and hands its root to bind.
 * bind fetches the five children in numeric order and constructs the binding only when all are
 * found. A binding instance therefore holds five non-null children and exposes them without
 * further state.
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

import com.lorroro.m.R;

public final class ViewSkeletonItemMeMidCardBinding implements ViewBinding {
    /**
     * bind casts the supplied root to ConstraintLayout, so a root of another type throws a
     * ClassCastException before any instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View block01;

    @NonNull
    public final View block02;

    @NonNull
    public final View block03;

    @NonNull
    public final View block04;

    @NonNull
    public final View block05;

    private ViewSkeletonItemMeMidCardBinding(@NonNull ConstraintLayout rootView, @NonNull View block01,
            @NonNull View block02, @NonNull View block03, @NonNull View block04, @NonNull View block05) {
        this.rootView = rootView;
        this.block01 = block01;
        this.block02 = block02;
        this.block03 = block03;
        this.block04 = block04;
        this.block05 = block05;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSkeletonItemMeMidCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent set to false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSkeletonItemMeMidCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; parent is used only for layout params. The
        // explicit addView below is the only place attachment happens.
        View root = inflater.inflate(R.layout.view_skeleton_item_me_mid_card, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSkeletonItemMeMidCardBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        // A break here leaves id holding the first missing view's id, which the code after the
        // block turns into a readable name.
        missingId: {
            id = R.id.block01;
            View block01 = ViewBindings.findChildViewById(rootView, id);
            if (block01 == null) {
                break missingId;
            }

            id = R.id.block02;
            View block02 = ViewBindings.findChildViewById(rootView, id);
            if (block02 == null) {
                break missingId;
            }

            id = R.id.block03;
            View block03 = ViewBindings.findChildViewById(rootView, id);
            if (block03 == null) {
                break missingId;
            }

            id = R.id.block04;
            View block04 = ViewBindings.findChildViewById(rootView, id);
            if (block04 == null) {
                break missingId;
            }

            id = R.id.block05;
            View block05 = ViewBindings.findChildViewById(rootView, id);
            if (block05 == null) {
                break missingId;
            }

            return new ViewSkeletonItemMeMidCardBinding((ConstraintLayout) rootView, block01, block02, block03, block04,
                    block05);
        }
        // For instance, if block04 is absent, the lookups for block01 to block03 succeed and the
        // message ends with the resource name of block04.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
