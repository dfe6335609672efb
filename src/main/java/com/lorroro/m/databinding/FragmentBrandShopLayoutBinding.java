/*
 * Binds the fragment_brand_shop_layout layout to its loading view and two RecyclerViews under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves loading,
 * recycleView and rvTag in that order and throws a NullPointerException naming the first id not
 * found.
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
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentBrandShopLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HHZLoadingView loading;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RecyclerView rvTag;

    private FragmentBrandShopLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull HHZLoadingView loading, @NonNull RecyclerView recycleView,
            @NonNull RecyclerView rvTag) {
        this.rootView = rootView;
        this.loading = loading;
        this.recycleView = recycleView;
        this.rvTag = rvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrandShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrandShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params while attachToParent false defers attachment to the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_brand_shop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrandShopLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves it holding the missing one.
        missingId: {
            id = R.id.loading;
            HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.rvTag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. The returned holder has all three fields
            // non-null.
            return new FragmentBrandShopLayoutBinding((ConstraintLayout) rootView, loading, recycleView, rvTag);
        }
        // Example: with loading and recycleView present but rvTag absent, id equals R.id.rvTag and
        // the message names rvTag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
