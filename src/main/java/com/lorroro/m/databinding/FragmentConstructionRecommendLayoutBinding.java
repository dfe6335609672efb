/*
 * Binds the fragment_construction_recommend_layout layout, exposing an HHZLoadingView, a
 * RecyclerView and the RelativeLayout root itself under the name rlParent. bind looks up the two
 * children by ID and throws a NullPointerException naming whichever is missing first.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentConstructionRecommendLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HHZLoadingView loading;

    /**
     * Refers to the same object as the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final RecyclerView rlRecyclerView;

    private FragmentConstructionRecommendLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull HHZLoadingView loading, @NonNull RelativeLayout rlParent,
            @NonNull RecyclerView rlRecyclerView) {
        this.rootView = rootView;
        this.loading = loading;
        this.rlParent = rlParent;
        this.rlRecyclerView = rlRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConstructionRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConstructionRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the addView below, so bind receives the inflated layout root
        // and not parent.
        View root = inflater.inflate(R.layout.fragment_construction_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConstructionRecommendLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading;
            HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // rlParent is the root itself, which findChildViewById would not return because it
            // only searches below rootView, so the root is cast directly and needs no missing-ID
            // check.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.rlRecyclerView;
            RecyclerView rlRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rlRecyclerView == null) {
                break missingId;
            }

            return new FragmentConstructionRecommendLayoutBinding((RelativeLayout) rootView, loading, rlParent,
                    rlRecyclerView);
        }
        // Reached only through a break, with id still holding loading or rlRecyclerView, whichever
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
