/*
 * Wraps the item_construction_dynamic_layout layout, whose only required child is a RecyclerView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which checks for the
 * dynamicLayout child and builds the holder or throws a NullPointerException naming the missing
 * id. Callers then use dynamicLayout directly without further lookups.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemConstructionDynamicLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView dynamicLayout;

    private ItemConstructionDynamicLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView dynamicLayout) {
        this.rootView = rootView;
        this.dynamicLayout = dynamicLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConstructionDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConstructionDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the item root, and the parent, if given, only
        // supplies layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.item_construction_dynamic_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConstructionDynamicLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // With one required child, the block either returns a holder or exits with this id
            // still set for the error message.
            id = R.id.dynamicLayout;
            RecyclerView dynamicLayout = ViewBindings.findChildViewById(rootView, id);
            if (dynamicLayout == null) {
                break missingId;
            }

            // The root is cast only here, so a layout whose root is not a ConstraintLayout fails
            // with ClassCastException once the child is found.
            return new ItemConstructionDynamicLayoutBinding((ConstraintLayout) rootView,
                    dynamicLayout);
        }
        // getResourceName converts the id into a readable package:id/entry string for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
