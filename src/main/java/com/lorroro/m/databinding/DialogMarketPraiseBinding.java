/*
 * Binds the praise dialog, whose root is a FrameLayout with a banner image, a close icon, a title
 * and two action texts. bind finds five views across three R classes and throws naming the first
 * that is missing. inflate uses the app layout and passes the root to bind. The fields are final
 * and set once.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogMarketPraiseBinding implements ViewBinding {
    /**
     * Typed as HhzImageView, so the banner view in the layout must be that class or a subclass for
     * the cast in bind to succeed.
     */
    @NonNull
    public final HhzImageView bannerImage;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView feedbackText;
    @NonNull
    public final TextView praiseText;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments run in lookup order, which here also matches what bind finds first: ivBanner, then
     * ivClose, tvFeedback, tvPraise and tvTitle.
     */
    private DialogMarketPraiseBinding(@NonNull FrameLayout rootView, @NonNull HhzImageView bannerImage, @NonNull ImageView closeIcon, @NonNull TextView feedbackText, @NonNull TextView praiseText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.closeIcon = closeIcon;
        this.feedbackText = feedbackText;
        this.praiseText = praiseText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMarketPraiseBinding bind(@NonNull View rootView) {
        String missingId;
        // The banner is checked first. If it is missing, none of the other views are looked up and
        // the message reads ivBanner.
        HhzImageView bannerImage = (HhzImageView) rootView.findViewById(com.lorroro.m.R.id.ivBanner);
        if (bannerImage != null) {
            // Bare R is com.alvolia.commonui.R in this file, so ivClose is a commonui id. tvTitle
            // comes from com.lorroro.base.R and the rest from com.lorroro.m.R.
            ImageView closeIcon = (ImageView) rootView.findViewById(R.id.ivClose);
            if (closeIcon != null) {
                // tvFeedback and tvPraise are both TextViews, so swapping these lookups would
                // compile and bind each field to the other view.
                TextView feedbackText = (TextView) rootView.findViewById(com.lorroro.m.R.id.tvFeedback);
                if (feedbackText != null) {
                    TextView praiseText = (TextView) rootView.findViewById(com.lorroro.m.R.id.tvPraise);
                    if (praiseText != null) {
                        TextView titleText = (TextView) rootView.findViewById(com.lorroro.base.R.id.tvTitle);
                        if (titleText != null) {
                            // The root is cast to FrameLayout, so a layout with a different top
                            // element throws ClassCastException here.
                            return new DialogMarketPraiseBinding((FrameLayout) rootView, bannerImage, closeIcon, feedbackText, praiseText, titleText);
                        }
                        missingId = "tvTitle";
                    } else {
                        missingId = "tvPraise";
                    }
                } else {
                    missingId = "tvFeedback";
                }
            } else {
                missingId = "ivClose";
            }
        } else {
            missingId = "ivBanner";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMarketPraiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource comes from com.lorroro.m.R even though bare R in this file names the
        // commonui class.
        View root = inflater.inflate(com.lorroro.m.R.layout.dialog_market_praise, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
