/*
 * Gives the photo picker typed access to its views. inflate builds the layout and hands the root
 * to bind, or bind takes a root inflated elsewhere. bind looks up the thirteen children one at a
 * time and throws at the first one it cannot find, so no binding is ever built with only part of
 * its views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.CanNotScrollViewPager;

/**
 * Holds the views of R.layout.activity_choose_photo (the photo picker's title bar, type tabs,
 * pager, album list and confirm bar); every field is non-null once bind returns.
 */
public final class ActivityChoosePhotoBinding implements ViewBinding {
    /**
     * Returned by getRoot; the fields below are views found within it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivChooseTriangle;
    @NonNull
    public final ImageView ivChooseBack;
    @NonNull
    public final LinearLayout llChooseBottom;
    @NonNull
    public final LinearLayout llChooseType;
    @NonNull
    public final LinearLayout llChooseAlbum;
    @NonNull
    public final RecyclerView rvChooseAlbum;
    @NonNull
    public final TextView tvChooseAll;
    @NonNull
    public final TextView tvChooseAlbumName;
    @NonNull
    public final TextView tvChooseConfirm;
    @NonNull
    public final TextView tvChooseOldPhoto;
    @NonNull
    public final TextView tvChoosePhoto;
    @NonNull
    public final TextView tvChooseVideo;
    /**
     * Typed as CanNotScrollViewPager, so the view under this id in the layout must be of that
     * class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final CanNotScrollViewPager vpChoosePhoto;

    /**
     * Private: only bind calls it, after each view has been found.
     */
    private ActivityChoosePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChooseTriangle, @NonNull ImageView ivChooseBack, @NonNull LinearLayout llChooseBottom, @NonNull LinearLayout llChooseType, @NonNull LinearLayout llChooseAlbum, @NonNull RecyclerView rvChooseAlbum, @NonNull TextView tvChooseAll, @NonNull TextView tvChooseAlbumName, @NonNull TextView tvChooseConfirm, @NonNull TextView tvChooseOldPhoto, @NonNull TextView tvChoosePhoto, @NonNull TextView tvChooseVideo, @NonNull CanNotScrollViewPager vpChoosePhoto) {
        this.rootView = rootView;
        this.ivChooseTriangle = ivChooseTriangle;
        this.ivChooseBack = ivChooseBack;
        this.llChooseBottom = llChooseBottom;
        this.llChooseType = llChooseType;
        this.llChooseAlbum = llChooseAlbum;
        this.rvChooseAlbum = rvChooseAlbum;
        this.tvChooseAll = tvChooseAll;
        this.tvChooseAlbumName = tvChooseAlbumName;
        this.tvChooseConfirm = tvChooseConfirm;
        this.tvChooseOldPhoto = tvChooseOldPhoto;
        this.tvChoosePhoto = tvChoosePhoto;
        this.tvChooseVideo = tvChooseVideo;
        this.vpChoosePhoto = vpChoosePhoto;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the root rather than the parent comes back.
        // A given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_choose_photo, parent, false);
        // Attaching is done by hand here, which needs a non-null parent whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoosePhotoBinding bind(@NonNull View rootView) {
        // Uses the root's own findViewById, which matches the root itself or any descendant. The
        // result is cast to ImageView on assignment.
        ImageView ivChooseTriangle = rootView.findViewById(R.id.ivChooseTriangle);
        if (ivChooseTriangle == null) {
            // The resource name is built only on this failing path, so the message names the view,
            // for example ending in id/ivChooseTriangle.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivChooseTriangle));
        }
        ImageView ivChooseBack = rootView.findViewById(R.id.ivChooseBack);
        if (ivChooseBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivChooseBack));
        }
        LinearLayout llChooseBottom = rootView.findViewById(R.id.llChooseBottom);
        if (llChooseBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llChooseBottom));
        }
        LinearLayout llChooseType = rootView.findViewById(R.id.llChooseType);
        if (llChooseType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llChooseType));
        }
        LinearLayout llChooseAlbum = rootView.findViewById(R.id.llChooseAlbum);
        if (llChooseAlbum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llChooseAlbum));
        }
        RecyclerView rvChooseAlbum = rootView.findViewById(R.id.rvChooseAlbum);
        if (rvChooseAlbum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvChooseAlbum));
        }
        // Checks run in field order and stop at the first missing view. With both tvChooseAll and
        // tvChooseConfirm absent, the error names tvChooseAll.
        TextView tvChooseAll = rootView.findViewById(R.id.tvChooseAll);
        if (tvChooseAll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvChooseAll));
        }
        TextView tvChooseAlbumName = rootView.findViewById(R.id.tvChooseAlbumName);
        if (tvChooseAlbumName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvChooseAlbumName));
        }
        TextView tvChooseConfirm = rootView.findViewById(R.id.tvChooseConfirm);
        if (tvChooseConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvChooseConfirm));
        }
        TextView tvChooseOldPhoto = rootView.findViewById(R.id.tvChooseOldPhoto);
        if (tvChooseOldPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvChooseOldPhoto));
        }
        TextView tvChoosePhoto = rootView.findViewById(R.id.tvChoosePhoto);
        if (tvChoosePhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvChoosePhoto));
        }
        TextView tvChooseVideo = rootView.findViewById(R.id.tvChooseVideo);
        if (tvChooseVideo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvChooseVideo));
        }
        // The last lookup: getting past it means all thirteen children were found.
        CanNotScrollViewPager vpChoosePhoto = rootView.findViewById(R.id.vpChoosePhoto);
        if (vpChoosePhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vpChoosePhoto));
        }
        // The root must be a LinearLayout. A root of another class fails here with
        // ClassCastException, even though every lookup succeeded.
        return new ActivityChoosePhotoBinding((LinearLayout) rootView, ivChooseTriangle, ivChooseBack, llChooseBottom, llChooseType, llChooseAlbum, rvChooseAlbum, tvChooseAll, tvChooseAlbumName, tvChooseConfirm, tvChooseOldPhoto, tvChoosePhoto, tvChooseVideo, vpChoosePhoto);
    }
}
