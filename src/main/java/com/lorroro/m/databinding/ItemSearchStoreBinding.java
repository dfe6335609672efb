/*
 * Holds typed references to the views of the item_search_store layout: a ConstraintLayout root,
 * two HhzImageView children and three TextViews. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each required child by id and builds the instance only
 * when all five are found; otherwise it throws. The root ConstraintLayout also serves as
 * clStoreParent, so both fields point at the same view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSearchStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clStoreParent;
    @NonNull
    public final HhzImageView ivStoreIcon;
    @NonNull
    public final HhzImageView ivStoreSign;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvStoreAddress;
    @NonNull
    public final TextView tvStoreDistance;
    @NonNull
    public final TextView tvStoreName;

    private ItemSearchStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clStoreParent, @NonNull HhzImageView ivStoreIcon, @NonNull HhzImageView ivStoreSign, @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreDistance, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.clStoreParent = clStoreParent;
        this.ivStoreIcon = ivStoreIcon;
        this.ivStoreSign = ivStoreSign;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreDistance = tvStoreDistance;
        this.tvStoreName = tvStoreName;
    }

    @NonNull
    public static ItemSearchStoreBinding bind(@NonNull View view) {
        // The passed view is itself the root. A view that is not a ConstraintLayout fails here
        // with ClassCastException, before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i holds the id of the lookup about to run, so a null result lets the throw below name
        // that id; e.g. a missing tvStoreAddress leaves i at R.id.tvStoreAddress.
        int i = R.id.ivStoreIcon;
        HhzImageView ivStoreIcon = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivStoreIcon);
        if (ivStoreIcon != null) {
            i = R.id.ivStoreSign;
            HhzImageView ivStoreSign = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivStoreSign);
            if (ivStoreSign != null) {
                i = R.id.tvStoreAddress;
                TextView tvStoreAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvStoreAddress);
                if (tvStoreAddress != null) {
                    i = R.id.tvStoreDistance;
                    TextView tvStoreDistance = (TextView) ViewBindings.findChildViewById(view, R.id.tvStoreDistance);
                    if (tvStoreDistance != null) {
                        i = R.id.tvStoreName;
                        TextView tvStoreName = (TextView) ViewBindings.findChildViewById(view, R.id.tvStoreName);
                        if (tvStoreName != null) {
                            return new ItemSearchStoreBinding(constraintLayout, constraintLayout, ivStoreIcon, ivStoreSign, tvStoreAddress, tvStoreDistance, tvStoreName);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the tracked id into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSearchStoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attach, so the root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchStoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the layout
        // root that bind casts, not the parent.
        View root = layoutInflater.inflate(R.layout.item_search_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
