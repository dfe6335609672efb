/*
 * Binds the item_ad_banner layout: a ConstraintLayout root holding a RecyclerView frame1 and a
 * DotGroupView llDot. bind requires both children, looks them up by id in that order, and throws a
 * NullPointerException naming the first one missing. inflate creates the tree and passes its root
 * to bind.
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
import com.lorroro.m.widget.carousel.DotGroupView;

public final class ItemAdBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView frame1;
    @NonNull
    public final DotGroupView llDot;

    private ItemAdBannerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView frame1, @NonNull DotGroupView llDot) {
        this.rootView = rootView;
        this.frame1 = frame1;
        this.llDot = llDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdBannerBinding bind(@NonNull View rootView) {
        // If frame1 is found but llDot is not, id has moved to R.id.llDot, which the message below
        // then reports.
        int id = R.id.frame1;
        RecyclerView frame1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (frame1 != null) {
            id = R.id.llDot;
            DotGroupView llDot = (DotGroupView) ViewBindings.findChildViewById(rootView, id);
            if (llDot != null) {
                return new ItemAdBannerBinding((ConstraintLayout) rootView, frame1, llDot);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching, so the returned root is the ConstraintLayout that bind casts.
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ad_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
