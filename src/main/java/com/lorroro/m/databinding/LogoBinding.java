/*
 * Gives typed access to the ten child views of the logo layout: a FrameLayout, a ViewStub, a
 * Lottie animation view, two ImageViews, a loading view, an image view and three text views. Both
 * inflate overloads end in bind. bind looks up each view by id in a fixed order and throws at the
 * first one it cannot find. Otherwise it builds an instance with final fields, so the set of views
 * stays the same for the binding's life.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class LogoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final FrameLayout flJump;
    /**
     * This holds the stub found at bind time. A ViewStub removes itself from its parent when it is
     * inflated, so after that this field no longer points at a view in the tree.
     */
    @NonNull
    public final ViewStub frameVideo;
    @NonNull
    public final LottieAnimationView ivJump;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivLogoTop;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    public final HhzImageView logoBg;
    @NonNull
    public final TextView tvAdvance;
    @NonNull
    public final AppCompatTextView tvJump;
    @NonNull
    public final TextView tvTime;

    private LogoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flJump,
            @NonNull ViewStub frameVideo, @NonNull LottieAnimationView ivJump, @NonNull ImageView ivLogo,
            @NonNull ImageView ivLogoTop, @NonNull HHZLoadingView loadAnimationView,
            @NonNull HhzImageView logoBg, @NonNull TextView tvAdvance, @NonNull AppCompatTextView tvJump,
            @NonNull TextView tvTime) {
        this.root = rootView;
        this.flJump = flJump;
        this.frameVideo = frameVideo;
        this.ivJump = ivJump;
        this.ivLogo = ivLogo;
        this.ivLogoTop = ivLogoTop;
        this.loadAnimationView = loadAnimationView;
        this.logoBg = logoBg;
        this.tvAdvance = tvAdvance;
        this.tvJump = tvJump;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LogoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is built without container layout params and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done below when attachToParent is
        // set, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order, and the first null breaks out with id still set. So the
        // error names only the first missing view, even when several are absent.
        missingId: {
            id = R.id.flJump;
            FrameLayout flJump = ViewBindings.findChildViewById(rootView, id);
            if (flJump == null) {
                break missingId;
            }

            id = R.id.frameVideo;
            ViewStub frameVideo = ViewBindings.findChildViewById(rootView, id);
            if (frameVideo == null) {
                break missingId;
            }

            id = R.id.ivJump;
            // The found view is cast to the declared type on assignment. A view with this id but
            // of another class raises ClassCastException instead of the missing-view error.
            LottieAnimationView ivJump = ViewBindings.findChildViewById(rootView, id);
            if (ivJump == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivLogoTop;
            ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoTop == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            id = R.id.logo_bg;
            HhzImageView logoBg = ViewBindings.findChildViewById(rootView, id);
            if (logoBg == null) {
                break missingId;
            }

            id = R.id.tvAdvance;
            TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvance == null) {
                break missingId;
            }

            id = R.id.tvJump;
            AppCompatTextView tvJump = ViewBindings.findChildViewById(rootView, id);
            if (tvJump == null) {
                break missingId;
            }

            // tv_time is the last check, so reaching the constructor means all ten lookups
            // succeeded.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every child has been found. A
            // root of another type therefore passes all the lookups and fails at this cast.
            return new LogoBinding((RelativeLayout) rootView, flJump, frameVideo, ivJump, ivLogo,
                    ivLogoTop, loadAnimationView, logoBg, tvAdvance, tvJump, tvTime);
        }
        // For example, with flJump present but frameVideo missing, id still holds R.id.frameVideo
        // and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
