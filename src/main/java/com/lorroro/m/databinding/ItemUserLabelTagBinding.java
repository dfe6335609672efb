/*
 * Binds the item_user_label_tag layout, a FrameLayout root holding a single BLTextView. inflate
 * creates the view tree and can attach it, then bind looks up tvWeekly. bind returns the binding
 * when that view is found and throws a NullPointerException naming its id when it is not.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class ItemUserLabelTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Final, and set only by the private constructor after bind has found it, so it is never null
     * on an instance.
     */
    @NonNull
    public final BLTextView tvWeekly;

    private ItemUserLabelTagBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvWeekly) {
        this.rootView = rootView;
        this.tvWeekly = tvWeekly;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserLabelTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserLabelTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching in the inflater keeps root as the inflated FrameLayout; addView runs only
        // when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_label_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserLabelTagBinding bind(@NonNull View rootView) {
        // The cast requires the view under tvWeekly to be a BLTextView; another type fails with
        // ClassCastException instead of reaching the null check.
        BLTextView tvWeekly = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvWeekly);
        if (tvWeekly != null) {
            // The root cast expects a FrameLayout, matching the type getRoot() returns.
            return new ItemUserLabelTagBinding((FrameLayout) rootView, tvWeekly);
        }
        // With a single required child, the message names R.id.tvWeekly directly, without a
        // tracking variable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvWeekly)));
    }
}
