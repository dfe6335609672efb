/*
 * Binds the activity_mall_allowance layout, a RelativeLayout root holding a web view, a loading
 * view and a progress bar. inflate builds the tree and hands it to bind. bind resolves the three
 * views by ID and either returns an instance with every field set or throws a NullPointerException
 * naming the first view not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityMallAllowanceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * Typed as the imported SDK's WebView class, not android.webkit.WebView, so the layout element
     * must be that class for the assignment cast in bind to succeed.
     */
    @NonNull
    public final WebView webView;
    
    @NonNull
    public final HHZLoadingView loadingView;
    
    @NonNull
    public final ProgressBar progressBar;

    private ActivityMallAllowanceBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView,
            @NonNull HHZLoadingView loadingView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMallAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMallAllowanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mall_allowance, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMallAllowanceBinding bind(@NonNull View rootView) {
        // Each lookup records the view name that is reported if the view is missing.
        int id;
        String missingId;
        missingId: {
            // The reported name cutPriceMainWv is the camel-case form of the resource ID
            // cut_price_main_wv. Search the layout for the underscored form when this message
            // appears.
            id = R.id.cut_price_main_wv;
            missingId = "cutPriceMainWv";
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            missingId = "loadAnimationView";
            HHZLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            missingId = "progressBar";
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Casting the root means a layout whose top element is not a RelativeLayout fails here
            // with ClassCastException.
            return new ActivityMallAllowanceBinding((RelativeLayout) rootView, webView, loadingView,
                    progressBar);
        }
        // Only a break reaches this line, so the message names exactly one view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
