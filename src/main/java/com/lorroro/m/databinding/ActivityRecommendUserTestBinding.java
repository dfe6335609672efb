/*
 * Wraps a layout whose root is a LinearLayout, exposing a content FrameLayout and a set of title
 * bar views. bind checks seven children in a fixed order and throws on the first that is absent,
 * naming its layout label. Both inflate overloads end in bind, so every instance holds non-null
 * references for all fields. The binding keeps no other state and only hands out the views it was
 * built with.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecommendUserTestBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final View lineView;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final View shadeView;
    @NonNull
    public final TextView titleText;
    /**
     * Kept private and returned by getRoot, typed as the LinearLayout that bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private ActivityRecommendUserTestBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout,
            @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout titleBarLayout, @NonNull View shadeView,
            @NonNull ImageView backImage, @NonNull TextView titleText, @NonNull View lineView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.titleBarLayout = titleBarLayout;
        this.shadeView = shadeView;
        this.backImage = backImage;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityRecommendUserTestBinding bind(@NonNull View rootView) {
        // Set just before a throw to the layout label of the view that was not found; on success
        // it is never read.
        String missingId;
        // Because the checks run in this order, a layout missing both flContent and rlTitle
        // reports flContent only.
        FrameLayout contentLayout = (FrameLayout) rootView.findViewById(2131362579);
        if (contentLayout == null) {
            missingId = "flContent";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(2131364252);
        if (titleLayout == null) {
            missingId = "rlTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RelativeLayout titleBarLayout = (RelativeLayout) rootView.findViewById(2131364164);
        if (titleBarLayout == null) {
            missingId = "rlTitleBar";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Looked up as a plain View with no cast, so a view of any class carrying this id is
        // accepted.
        View shadeView = rootView.findViewById(2131366022);
        if (shadeView == null) {
            missingId = "vShade";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView backImage = (ImageView) rootView.findViewById(2131366029);
        if (backImage == null) {
            missingId = "vhIvBack";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView titleText = (TextView) rootView.findViewById(2131366034);
        if (titleText == null) {
            missingId = "vhTvTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Like shadeView, kept as a plain View, so its class is never checked.
        View lineView = rootView.findViewById(2131366063);
        if (lineView == null) {
            missingId = "viewLine";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs only after every child is found, so a wrong root class surfaces as
        // ClassCastException rather than as a missing-view message.
        return new ActivityRecommendUserTestBinding((LinearLayout) rootView, contentLayout, titleLayout,
                titleBarLayout, shadeView, backImage, titleText, lineView);
    }

    @NonNull
    public static ActivityRecommendUserTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have nothing to build layout params
        // from, so the caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendUserTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root itself; the addView below
        // then attaches it, which needs a non-null parent.
        View root = inflater.inflate(2131558504, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
