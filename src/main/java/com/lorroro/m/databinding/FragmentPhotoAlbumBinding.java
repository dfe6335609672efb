/*
 * Binds the views of the fragment_photo_album layout to typed fields so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required view by id and wraps the included skeleton in its own binding. Only
 * after all of that succeeds does it call the private constructor. A binding therefore exists only
 * when every listed view was found; otherwise bind throws before any object is built, and getRoot
 * hands back the RelativeLayout the tree was bound from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentPhotoAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final HhzRecyclerView recyclerView;

    @NonNull
    public final RecyclerView monthRecyclerView;

    @NonNull
    public final RecyclerView yearRecyclerView;

    /**
     * Holds the binding built from the view with id skeleton, not that view itself, so the
     * skeleton's own fields are reached through it.
     */
    @NonNull
    public final SkeletonFragmentPersonHomePhotoAlbumBinding skeletonBinding;

    @NonNull
    public final ImageView dotView;

    @NonNull
    public final View topLineView;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private FragmentPhotoAlbumBinding(@NonNull RelativeLayout rootLayout,
            @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recyclerView,
            @NonNull RecyclerView monthRecyclerView, @NonNull RecyclerView yearRecyclerView,
            @NonNull SkeletonFragmentPersonHomePhotoAlbumBinding skeletonBinding,
            @NonNull ImageView dotView, @NonNull View topLineView) {
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.monthRecyclerView = monthRecyclerView;
        this.yearRecyclerView = yearRecyclerView;
        this.skeletonBinding = skeletonBinding;
        this.dotView = dotView;
        this.topLineView = topLineView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater makes no LayoutParams from the layout root's layout_
        // attributes, so those values take effect only once the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and passes parent only so the root gets matching
        // LayoutParams. Attaching is done by hand below, because inflating with true would return
        // the parent instead of the inflated root.
        View root = inflater.inflate(R.layout.fragment_photo_album, parent, false);
        // Passing attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoAlbumBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        // A break skips the return and falls to the error path with id still naming the failed
        // lookup; if rvMonth and rvYear are both absent, the checks stop at rvMonth and only
        // rvMonth is reported.
        missingId: {
            id = R.id.loading;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rv;
            HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rvMonth;
            RecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (monthRecyclerView == null) {
                break missingId;
            }

            id = R.id.rvYear;
            RecyclerView yearRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (yearRecyclerView == null) {
                break missingId;
            }

            id = R.id.skeleton;
            // Kept as a plain View because it is only handed to the skeleton binding's bind rather
            // than stored.
            View skeleton = ViewBindings.findChildViewById(rootView, id);
            if (skeleton == null) {
                break missingId;
            }
            SkeletonFragmentPersonHomePhotoAlbumBinding skeletonBinding = SkeletonFragmentPersonHomePhotoAlbumBinding.bind(skeleton);

            id = R.id.vDot;
            ImageView dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            id = R.id.vTopLine;
            View vTopLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopLine == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; binding a root of any other
            // type throws ClassCastException here, after every lookup has passed.
            return new FragmentPhotoAlbumBinding((RelativeLayout) rootView, loadingView, recyclerView,
                    monthRecyclerView, yearRecyclerView, skeletonBinding, dotView, vTopLine);
        }
        // getResourceName gives the full package:type/entry form, so a missing rvMonth yields a
        // message ending in :id/rvMonth.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
