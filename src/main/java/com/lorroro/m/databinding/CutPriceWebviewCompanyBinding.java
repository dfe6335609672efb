/*
 * Binds the views of the cut_price_webview_company layout to typed fields, so callers do not have
 * to look each one up. Either inflate method inflates the layout and passes its root to bind, or a
 * caller can call bind directly on a root that is already inflated. bind finds each child ID in a
 * fixed order and wraps the bottom area in a nested ItemBottomConsultLayoutBinding. It then either
 * builds the instance or throws, naming the first ID it could not find. The web view here is the
 * com.tencent.smtt.sdk WebView, not the android.webkit one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.tencent.smtt.sdk.WebView;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so all fields come from the same inflated tree.
 */
public final class CutPriceWebviewCompanyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ItemBottomConsultLayoutBinding bottomLayout;
    @NonNull
    public final WebView cutPriceMainWv;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvTitle;

    private CutPriceWebviewCompanyBinding(@NonNull RelativeLayout rootView, @NonNull ItemBottomConsultLayoutBinding bottomLayout, @NonNull WebView cutPriceMainWv, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull HHZLoadingView loadAnimationView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cutPriceMainWv = cutPriceMainWv;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.loadAnimationView = loadAnimationView;
        this.progressBar = progressBar;
        this.rlTitleBar = rlTitleBar;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CutPriceWebviewCompanyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CutPriceWebviewCompanyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params and inflate
        // returns the layout root itself, which is what bind expects; attaching happens separately
        // below.
        View inflate = layoutInflater.inflate(R.layout.cut_price_webview_company, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CutPriceWebviewCompanyBinding bind(@NonNull View view) {
        int i = R.id.bottom_layout;
        View bottomLayoutView = ViewBindings.findChildViewById(view, R.id.bottom_layout);
        if (bottomLayoutView != null) {
            ItemBottomConsultLayoutBinding bottomLayout = ItemBottomConsultLayoutBinding.bind(bottomLayoutView);
            i = R.id.cut_price_main_wv;
            WebView cutPriceMainWv = (WebView) ViewBindings.findChildViewById(view, R.id.cut_price_main_wv);
            if (cutPriceMainWv != null) {
                i = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                if (ivBack != null) {
                    i = R.id.ivClose;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                    if (ivClose != null) {
                        i = R.id.ivMore;
                        ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMore);
                        if (ivMore != null) {
                            i = R.id.loadAnimationView;
                            HHZLoadingView loadAnimationView = (HHZLoadingView) ViewBindings.findChildViewById(view, R.id.loadAnimationView);
                            if (loadAnimationView != null) {
                                i = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                if (progressBar != null) {
                                    i = R.id.rlTitleBar;
                                    RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTitleBar);
                                    if (rlTitleBar != null) {
                                        i = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            // The root is cast to RelativeLayout here and each
                                            // child was cast above, so a root or child of the
                                            // wrong type throws ClassCastException even when every
                                            // ID was found.
                                            return new CutPriceWebviewCompanyBinding((RelativeLayout) view, bottomLayout, cutPriceMainWv, ivBack, ivClose, ivMore, loadAnimationView, progressBar, rlTitleBar, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if bottom_layout, cut_price_main_wv and ivBack are found but ivClose is
        // not, i holds R.id.ivClose and the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
