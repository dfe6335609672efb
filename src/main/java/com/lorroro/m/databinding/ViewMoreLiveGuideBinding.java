/*
 * Wraps the live-guide overlay, whose root is a CanotTouchRelativeLayout holding a Lottie
 * animation and a guide TextView. bind resolves ivGuide, then tvGuide, and throws naming the first
 * one missing. rlLiveGuide is not a separate child but the root itself. As a result, rlLiveGuide
 * and getRoot hand back the same CanotTouchRelativeLayout instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.ui.live.view.CanotTouchRelativeLayout;

public final class ViewMoreLiveGuideBinding implements ViewBinding {
    @NonNull
    private final CanotTouchRelativeLayout rootView;
    @NonNull
    public final LottieAnimationView ivGuide;
    @NonNull
    public final CanotTouchRelativeLayout rlLiveGuide;
    @NonNull
    public final TextView tvGuide;

    private ViewMoreLiveGuideBinding(@NonNull CanotTouchRelativeLayout canotTouchRelativeLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull CanotTouchRelativeLayout canotTouchRelativeLayout2, @NonNull TextView textView) {
        this.rootView = canotTouchRelativeLayout;
        this.ivGuide = lottieAnimationView;
        this.rlLiveGuide = canotTouchRelativeLayout2;
        this.tvGuide = textView;
    }

    @NonNull
    public static ViewMoreLiveGuideBinding bind(@NonNull View view) {
        int missingId = R.id.ivGuide;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.ivGuide);
        if (lottieAnimationView != null) {
            // The root is cast once here and stored as rlLiveGuide. If the layout root is not a
            // CanotTouchRelativeLayout, a ClassCastException occurs before any ID check.
            CanotTouchRelativeLayout canotTouchRelativeLayout = (CanotTouchRelativeLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuide);
            if (textView != null) {
                return new ViewMoreLiveGuideBinding((CanotTouchRelativeLayout) view, lottieAnimationView, canotTouchRelativeLayout, textView);
            }
            // missingId is updated only on the failing branch, so a missing Lottie view reports
            // ivGuide and a missing text view reports tvGuide.
            missingId = R.id.tvGuide;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewMoreLiveGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CanotTouchRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMoreLiveGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached and only added afterwards, so viewGroup must be
        // non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_more_live_guide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
