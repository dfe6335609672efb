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

/**
 * Views of dialog_market_praise with a FrameLayout root: a banner image, a close icon, a title,
 * and feedback and praise texts.
 */
public final class DialogMarketPraiseBinding implements ViewBinding {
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
     * Three TextView arguments follow one another. The call in bind must keep feedback, praise and
     * title in this order.
     */
    private DialogMarketPraiseBinding(@NonNull FrameLayout rootView2, @NonNull HhzImageView bannerImage2, @NonNull ImageView closeIcon2, @NonNull TextView feedbackText2, @NonNull TextView praiseText2, @NonNull TextView titleText2) {
        this.rootView = rootView2;
        this.bannerImage = bannerImage2;
        this.closeIcon = closeIcon2;
        this.feedbackText = feedbackText2;
        this.praiseText = praiseText2;
        this.titleText = titleText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMarketPraiseBinding bind(@NonNull View rootView2) {
        String str;
        // The banner must be an HhzImageView. A plain ImageView under ivBanner fails the cast with
        // ClassCastException.
        HhzImageView bannerImage2 = (HhzImageView) rootView2.findViewById(com.lorroro.m.R.id.ivBanner);
        if (bannerImage2 != null) {
            // Bare R is com.alvolia.commonui.R in this file, so ivClose is a commonui id. tvTitle
            // comes from com.lorroro.base.R and the rest from com.lorroro.m.R.
            ImageView closeIcon2 = (ImageView) rootView2.findViewById(R.id.ivClose);
            if (closeIcon2 != null) {
                TextView feedbackText2 = (TextView) rootView2.findViewById(com.lorroro.m.R.id.tvFeedback);
                if (feedbackText2 != null) {
                    TextView praiseText2 = (TextView) rootView2.findViewById(com.lorroro.m.R.id.tvPraise);
                    if (praiseText2 != null) {
                        TextView titleText2 = (TextView) rootView2.findViewById(com.lorroro.base.R.id.tvTitle);
                        if (titleText2 != null) {
                            return new DialogMarketPraiseBinding((FrameLayout) rootView2, bannerImage2, closeIcon2, feedbackText2, praiseText2, titleText2);
                        }
                        str = "tvTitle";
                    } else {
                        str = "tvPraise";
                    }
                } else {
                    str = "tvFeedback";
                }
            } else {
                str = "ivClose";
            }
        } else {
            str = "ivBanner";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static DialogMarketPraiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.lorroro.m.R.layout.dialog_market_praise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
