package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Binds item_mall_confirm_order_accept_info: nine required children under a LinearLayout root,
 * which also holds a nested LinearLayout, llAcceptName.
 */
public final class ItemMallConfirmOrderAcceptInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flAcceptInfo;
    @NonNull
    public final ImageView ivAcceptIcon;
    @NonNull
    public final HhzImageView ivBanner;
    @NonNull
    public final ImageView ivGo;
    @NonNull
    public final LinearLayout llAcceptName;
    @NonNull
    public final TextView tvAcceptMobile;
    @NonNull
    public final TextView tvAcceptName;
    @NonNull
    public final TextView tvAddAcceptInfo;
    @NonNull
    public final TextView tvAddress;

    /**
     * Ten positional parameters in field order. The two ImageViews and four TextViews share types,
     * so a misordered argument compiles and binds the wrong view.
     */
    private ItemMallConfirmOrderAcceptInfoBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull HhzImageView hhzImageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.flAcceptInfo = frameLayout;
        this.ivAcceptIcon = imageView;
        this.ivBanner = hhzImageView;
        this.ivGo = imageView2;
        this.llAcceptName = linearLayout2;
        this.tvAcceptMobile = textView;
        this.tvAcceptName = textView2;
        this.tvAddAcceptInfo = textView3;
        this.tvAddress = textView4;
    }

    @NonNull
    public static ItemMallConfirmOrderAcceptInfoBinding bind(@NonNull View view) {
        // Each lookup is nested in the previous one. With several ids absent, only the first
        // missing one, counting from flAcceptInfo, is named.
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flAcceptInfo);
        String missingId;
        if (frameLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.ivAcceptIcon);
            if (imageView != null) {
                // ivBanner is typed HhzImageView, while ivAcceptIcon and ivGo are plain
                // ImageViews; the layout must match each type for its cast.
                HhzImageView hhzImageView = (HhzImageView) view.findViewById(R.id.iv_banner);
                if (hhzImageView != null) {
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.ivGo);
                    if (imageView2 != null) {
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llAcceptName);
                        if (linearLayout != null) {
                            TextView textView = (TextView) view.findViewById(R.id.tvAcceptMobile);
                            if (textView != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.tvAcceptName);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) view.findViewById(R.id.tvAddAcceptInfo);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) view.findViewById(R.id.tvAddress);
                                        if (textView4 != null) {
                                            // view is cast to LinearLayout only here, after every
                                            // child is found, so a wrong root type surfaces only
                                            // when all nine ids exist.
                                            return new ItemMallConfirmOrderAcceptInfoBinding((LinearLayout) view, frameLayout, imageView, hhzImageView, imageView2, linearLayout, textView, textView2, textView3, textView4);
                                        }
                                        missingId = "tvAddress";
                                    } else {
                                        missingId = "tvAddAcceptInfo";
                                    }
                                } else {
                                    missingId = "tvAcceptName";
                                }
                            } else {
                                missingId = "tvAcceptMobile";
                            }
                        } else {
                            missingId = "llAcceptName";
                        }
                    } else {
                        missingId = "ivGo";
                    }
                } else {
                    missingId = "ivBanner";
                }
            } else {
                missingId = "ivAcceptIcon";
            }
        } else {
            missingId = "flAcceptInfo";
        }
        // The message uses the field name, e.g. "ivBanner" when iv_banner is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMallConfirmOrderAcceptInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMallConfirmOrderAcceptInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup lets the inflater build the row's layout params. Attaching is left to
        // the z branch so that bind gets the row.
        View inflate = layoutInflater.inflate(R.layout.item_mall_confirm_order_accept_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
