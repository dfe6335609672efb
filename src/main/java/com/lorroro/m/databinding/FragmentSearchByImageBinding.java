/*
 * Binds the views of the fragment_search_by_image layout to typed final fields. Both inflate
 * methods inflate the layout and end in bind, which looks up twelve required children in a fixed
 * order, casts them and passes them to the private constructor. The first missing child ends the
 * work with a NullPointerException naming its field, and the root must be a FrameLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.searchByImage.CropView;
import com.lorroro.m.ui.photo.searchByImage.SearchByImageMotionLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Every public field is final and set once in the constructor; an instance exists only after every
 * lookup in bind succeeded.
 */
public final class FragmentSearchByImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CropView cropView;

    @NonNull
    public final HHZLoadingView errorView;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final FrameLayout flRv;

    @NonNull
    public final HhzImageView guideView;

    /**
     * Guideline is itself a View inside a ConstraintLayout, so it is found by findViewById like
     * any other child.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LottieAnimationView loadView;

    @NonNull
    public final SearchByImageMotionLayout mainLayout;

    /**
     * loadView and outsideLoadingView share the type LottieAnimationView, so their order in the
     * constructor call must match the parameter order.
     */
    @NonNull
    public final LottieAnimationView outsideLoadingView;

    @NonNull
    public final HhzRecyclerView rv;

    /**
     * Private, so bind is the only way to build an instance; arguments are stored without null
     * checks.
     */
    private FragmentSearchByImageBinding(@NonNull FrameLayout rootView, @NonNull CropView cropView,
            @NonNull HHZLoadingView errorView, @NonNull FrameLayout flLoading, @NonNull FrameLayout flRv,
            @NonNull HhzImageView guideView, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
            @NonNull ImageView ivBack, @NonNull LottieAnimationView loadView,
            @NonNull SearchByImageMotionLayout mainLayout, @NonNull LottieAnimationView outsideLoadingView,
            @NonNull HhzRecyclerView rv) {
        this.rootView = rootView;
        this.cropView = cropView;
        this.errorView = errorView;
        this.flLoading = flLoading;
        this.flRv = flRv;
        this.guideView = guideView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.ivBack = ivBack;
        this.loadView = loadView;
        this.mainLayout = mainLayout;
        this.outsideLoadingView = outsideLoadingView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchByImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchByImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root, while a
        // given parent still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.fragment_search_by_image, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a missing child throws after the root is already in
        // the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSearchByImageBinding bind(@NonNull View rootView) {
        // Each lookup records its view name first, so a failed lookup reports which view is missing.
        String missingId;
        // A failed check breaks to the throw after this block; a full pass returns from inside it.
        missingView: {
            // Lookups stop at the first miss in this order, so if both cropView and rv are absent
            // only cropView is reported.
            missingId = "cropView";
            CropView cropView = (CropView) rootView.findViewById(R.id.cropView);
            if (cropView == null) {
                break missingView;
            }

            missingId = "errorView";
            HHZLoadingView errorView = (HHZLoadingView) rootView.findViewById(R.id.errorView);
            if (errorView == null) {
                break missingView;
            }

            missingId = "flLoading";
            FrameLayout flLoading = (FrameLayout) rootView.findViewById(R.id.flLoading);
            if (flLoading == null) {
                break missingView;
            }

            missingId = "flRv";
            FrameLayout flRv = (FrameLayout) rootView.findViewById(R.id.flRv);
            if (flRv == null) {
                break missingView;
            }

            missingId = "guideView";
            HhzImageView guideView = (HhzImageView) rootView.findViewById(R.id.guideView);
            if (guideView == null) {
                break missingView;
            }

            missingId = "guidelineBottom";
            Guideline guidelineBottom = (Guideline) rootView.findViewById(R.id.guidelineBottom);
            if (guidelineBottom == null) {
                break missingView;
            }

            missingId = "guidelineTop";
            Guideline guidelineTop = (Guideline) rootView.findViewById(R.id.guidelineTop);
            if (guidelineTop == null) {
                break missingView;
            }

            missingId = "ivBack";
            ImageView ivBack = (ImageView) rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                break missingView;
            }

            missingId = "loadView";
            LottieAnimationView loadView = (LottieAnimationView) rootView.findViewById(R.id.loadView);
            if (loadView == null) {
                break missingView;
            }

            missingId = "mainLayout";
            // Must be exactly a SearchByImageMotionLayout or a subclass; any other type under this
            // id throws a ClassCastException.
            SearchByImageMotionLayout mainLayout = (SearchByImageMotionLayout) rootView.findViewById(R.id.mainLayout);
            if (mainLayout == null) {
                break missingView;
            }

            missingId = "outsideLoadingView";
            LottieAnimationView outsideLoadingView =
                    (LottieAnimationView) rootView.findViewById(R.id.outsideLoadingView);
            if (outsideLoadingView == null) {
                break missingView;
            }

            missingId = "rv";
            // This id is taken from com.lorroro.base.R rather than com.lorroro.m.R; the failure message
            // still reports the field name rv.
            HhzRecyclerView rv = (HhzRecyclerView) rootView.findViewById(com.lorroro.base.R.id.rv);
            if (rv == null) {
                break missingView;
            }

            // The root is cast to FrameLayout only here, after all twelve children were found.
            return new FragmentSearchByImageBinding((FrameLayout) rootView, cropView, errorView, flLoading, flRv,
                    guideView, guidelineBottom, guidelineTop, ivBack, loadView, mainLayout, outsideLoadingView, rv);
        }
        // missingId is set before every break, so the message names the failed lookup's field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
