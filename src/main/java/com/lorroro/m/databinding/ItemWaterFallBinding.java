/*
 * Inflates item_water_fall into a given parent or wraps an existing tree, keeping the LinearLayout
 * root and two child views as final fields. There is no single-argument inflate, so callers always
 * choose a parent and the attach flag. bind checks each id right after its lookup and throws at
 * once, without a labelled block.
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
import com.alvolia.commonui.widget.WaterfallImgNumView;

import com.lorroro.m.R;

/**
 * Holds the views of R.layout.item_water_fall that its callers reach through a binding (the
 * waterfall view holders look up the others themselves).
 */
public final class ItemWaterFallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFavorite;

    /**
     * Typed as WaterfallImgNumView, so the view found under R.id.tvPrise must be of that class or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final WaterfallImgNumView tvPrise;

    private ItemWaterFallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFavorite,
            @NonNull WaterfallImgNumView tvPrise) {
        this.rootView = rootView;
        this.tvFavorite = tvFavorite;
        this.tvPrise = tvPrise;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWaterFallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself; attaching is left to
        // addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_water_fall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWaterFallBinding bind(@NonNull View rootView) {
        int id = R.id.tvFavorite;
        TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
        if (tvFavorite == null) {
            // Builds the message from a package:id/tvFavorite style resource name and throws
            // before tvPrise is searched.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tvPrise;
        WaterfallImgNumView tvPrise = ViewBindings.findChildViewById(rootView, id);
        if (tvPrise == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemWaterFallBinding((LinearLayout) rootView, tvFavorite, tvPrise);
    }
}
