/*
 * Inflates fragment_choose_photo or binds an existing copy of it, holding its FrameLayout root,
 * the RecyclerView and the loading view as final fields. Both inflate overloads route the new tree
 * through bind. bind resolves rvPhoto and then loadingView, and throws naming the first one not
 * found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * The photo grid of the picker's ChoosePhotoFragment (fragment_choose_photo): the grid and the
 * loading/empty view over it.
 */
public final class FragmentChoosePhotoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to FrameLayout, so any other root type fails
     * there.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final HHZLoadingView loadingView;

    private FragmentChoosePhotoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPhoto,
                                       @NonNull HHZLoadingView loadingView) {
        this.rootView = rootView;
        this.rvPhoto = rvPhoto;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChoosePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent provide layout params without adding the view; the
        // optional addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_choose_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChoosePhotoBinding bind(@NonNull View rootView) {
        // id is set before the block and reassigned before the second lookup, so on a break it
        // holds the id whose search returned null.
        int id = R.id.rvPhoto;
        missingId: {
            RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoto == null) {
                break missingId;
            }
            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            return new FragmentChoosePhotoBinding((FrameLayout) rootView, rvPhoto, loadingView);
        }
        // getResourceName gives a name of the form package:id/rvPhoto, so the message shows the
        // layout id instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
