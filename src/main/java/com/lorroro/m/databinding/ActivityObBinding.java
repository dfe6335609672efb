/*
 * Binds the activity_ob layout, whose ConstraintLayout root must contain five required views: two
 * AppCompatImageViews, a LottieAnimationView, an AutoPollRecyclerView and a TextView. inflate
 * builds the view tree and defers to bind. bind looks up each id in turn and either returns the
 * full binding or throws NullPointerException with the name of the first id not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.AutoPollRecyclerView;

public final class ActivityObBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivGo;

    @NonNull
    public final AppCompatImageView ivHi;

    /**
     * bind requires the view at ivHouMi to be a LottieAnimationView. A view of any other type at
     * that id fails with ClassCastException during binding.
     */
    @NonNull
    public final LottieAnimationView ivHouMi;

    @NonNull
    public final AutoPollRecyclerView recyclerView;

    @NonNull
    public final TextView tvPass;

    private ActivityObBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGo,
            @NonNull AppCompatImageView ivHi, @NonNull LottieAnimationView ivHouMi,
            @NonNull AutoPollRecyclerView recyclerView, @NonNull TextView tvPass) {
        this.rootView = rootView;
        this.ivGo = ivGo;
        this.ivHi = ivHi;
        this.ivHouMi = ivHouMi;
        this.recyclerView = recyclerView;
        this.tvPass = tvPass;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityObBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityObBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. The view is attached through addView when asked, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_ob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityObBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookup order decides which id is reported. If ivHi and tvPass are both missing,
            // ivGo is found, the second step breaks, and the message names ivHi.
            id = R.id.ivGo;
            AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
            if (ivGo == null) {
                break missingId;
            }

            id = R.id.ivHi;
            AppCompatImageView ivHi = ViewBindings.findChildViewById(rootView, id);
            if (ivHi == null) {
                break missingId;
            }

            id = R.id.ivHouMi;
            LottieAnimationView ivHouMi = ViewBindings.findChildViewById(rootView, id);
            if (ivHouMi == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The generic lookup is cast to AutoPollRecyclerView on assignment, so a plain
            // RecyclerView at this id would fail with ClassCastException.
            AutoPollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvPass;
            TextView tvPass = ViewBindings.findChildViewById(rootView, id);
            if (tvPass == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five children are found.
            return new ActivityObBinding((ConstraintLayout) rootView, ivGo, ivHi, ivHouMi, recyclerView, tvPass);
        }
        // This line is reached only by a break, with id holding the failed lookup, so the thrown
        // message names exactly that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
