/*
 * Binds the views of the cut_price_webview_normal layout to typed fields. The inflate methods
 * inflate that layout and hand its root to bind, and bind can also be called on a root that is
 * already inflated. bind checks the same IDs in the same order as the company variant, adds a
 * check for transView between rlTitleBar and tvTitle, and uses android.webkit.WebView for the page
 * view. The bottom area is exposed as a nested ItemBottomConsultLayoutBinding. If any ID is
 * missing, no instance is built and a NullPointerException names that ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

/**
 * Instances can only come from bind, through the private constructor, and every field is final, so
 * a binding never points at views from two different trees.
 */
public final class CutPriceWebviewNormalBinding implements ViewBinding {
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
    public final View transView;
    @NonNull
    public final TextView tvTitle;

    private CutPriceWebviewNormalBinding(@NonNull RelativeLayout rootView, @NonNull ItemBottomConsultLayoutBinding bottomLayout, @NonNull WebView cutPriceMainWv, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull HHZLoadingView loadAnimationView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTitleBar, @NonNull View transView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cutPriceMainWv = cutPriceMainWv;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.loadAnimationView = loadAnimationView;
        this.progressBar = progressBar;
        this.rlTitleBar = rlTitleBar;
        this.transView = transView;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CutPriceWebviewNormalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CutPriceWebviewNormalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than the
        // parent, which is the view bind needs; attaching is a separate step.
        View inflate = layoutInflater.inflate(R.layout.cut_price_webview_normal, viewGroup, false);
        // A true attachToParent with a null viewGroup reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CutPriceWebviewNormalBinding bind(@NonNull View view) {
        // i always holds the ID about to be looked up, so after the nested checks it names the
        // first view that findChildViewById did not find beneath the root.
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
                                        i = R.id.transView;
                                        // The transView lookup sits between rlTitleBar and
                                        // tvTitle, so if both transView and tvTitle are missing,
                                        // the error names transView.
                                        View transView = ViewBindings.findChildViewById(view, R.id.transView);
                                        if (transView != null) {
                                            i = R.id.tvTitle;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                            if (tvTitle != null) {
                                                // Casting the root to RelativeLayout throws
                                                // ClassCastException if bind was given a root of
                                                // another type.
                                                return new CutPriceWebviewNormalBinding((RelativeLayout) view, bottomLayout, cutPriceMainWv, ivBack, ivClose, ivMore, loadAnimationView, progressBar, rlTitleBar, transView, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to rlTitleBar is found but transView is absent, i is
        // R.id.transView and getResourceName turns it into the full resource name used in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
