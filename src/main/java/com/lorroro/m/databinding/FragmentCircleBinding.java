/*
 * Binds the fragment_circle layout: a RelativeLayout root holding an HHZLoadingView, a
 * RecyclerView and a ViewStub. inflate creates the tree and delegates to bind, which requires all
 * three children. If one is absent, bind throws a NullPointerException naming the first missing
 * view. The fields expose the views exactly as found; this class never inflates the ViewStub.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentCircleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final HHZLoadingView loadView;
    @NonNull
    public final RecyclerView rvCircle;
    /**
     * skeletonVs refers to the ViewStub itself. Once a caller inflates the stub, it leaves the
     * hierarchy, and this field no longer points at a view inside the layout.
     */
    @NonNull
    public final ViewStub skeletonVs;

    private FragmentCircleBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadView, @NonNull RecyclerView rvCircle, @NonNull ViewStub skeletonVs) {
        this.rootLayout = rootView;
        this.loadView = loadView;
        this.rvCircle = rvCircle;
        this.skeletonVs = skeletonVs;
    }

    @NonNull
    public static FragmentCircleBinding bind(@NonNull View rootView) {
        int i = R.id.loadView;
        HHZLoadingView loadView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadView);
        if (loadView != null) {
            i = R.id.rvCircle;
            RecyclerView rvCircle = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCircle);
            if (rvCircle != null) {
                // The layout ID skeleton_vs maps to the field skeletonVs. The lookup order
                // loadView, rvCircle, skeleton_vs decides which name appears in the exception when
                // several views are missing.
                i = R.id.skeleton_vs;
                ViewStub skeleton_vs = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.skeleton_vs);
                if (skeleton_vs != null) {
                    return new FragmentCircleBinding((RelativeLayout) rootView, loadView, rvCircle, skeleton_vs);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentCircleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentCircleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_circle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
