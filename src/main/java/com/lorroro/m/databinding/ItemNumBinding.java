/*
 * Inflates or wraps the item_num layout, a FrameLayout root holding one TextView exposed as
 * birthText. Each inflate overload ends in bind, which finds the tvBirth child or throws naming
 * its id, so a returned holder always has the field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemNumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView birthText;

    private ItemNumBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBirth) {
        this.root = rootView;
        this.birthText = tvBirth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by the addView below rather than by the inflater, so passing
        // true with a null parent throws there.
        View root = inflater.inflate(R.layout.item_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNumBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.tvBirth;
            TextView birthText = ViewBindings.findChildViewById(rootView, id);
            if (birthText == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; a different root type throws
            // ClassCastException after the child lookup succeeds.
            return new ItemNumBinding((FrameLayout) rootView, birthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
