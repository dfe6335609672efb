/*
 * Holds typed references to live_guide_webview: a RelativeLayout root with a bottom action view, a
 * header, a loading view and a web view, plus contentLayout, which is the root again. inflate
 * inflates the layout and passes the root to bind. bind looks up four children by id in a fixed
 * order and throws on the first missing one. Because contentLayout needs no lookup, it can never
 * be the cause of that exception.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;

public final class LiveGuideWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzBottomWithWikiActionView actionView;

    /**
     * Same object as getRoot(), so changing its layout params or children changes the root
     * directly.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final HhzHeaderLayout headerLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final NestedScrollWebView webView;

    private LiveGuideWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull HhzBottomWithWikiActionView actionView, @NonNull RelativeLayout contentLayout,
            @NonNull HhzHeaderLayout headerLayout, @NonNull HHZLoadingView loadingView,
            @NonNull NestedScrollWebView webView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveGuideWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveGuideWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the root that bind casts. With
        // attachToParent true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.live_guide_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveGuideWebviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // bAction is checked first. If it exists, the contentLayout cast just below is where a
            // non-RelativeLayout root fails, before the remaining lookups run.
            id = R.id.bAction;
            HhzBottomWithWikiActionView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // The content layout is the root view itself.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.hhzHeader;
            HhzHeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The web view is looked up last, so when several ids are absent the message names an
            // earlier one. For example, hhzHeader missing along with webview reports hhzHeader.
            id = R.id.webview;
            NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new LiveGuideWebviewBinding((RelativeLayout) rootView, actionView, contentLayout, headerLayout,
                    loadingView, webView);
        }
        // id here is whichever lookup failed: bAction, hhzHeader, loadAnimationView or webview,
        // never a contentLayout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
