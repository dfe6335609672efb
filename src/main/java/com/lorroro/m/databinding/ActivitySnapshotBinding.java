/*
 * Wraps an inflated activity_snapshot layout, which has a RelativeLayout root, and exposes seven
 * views beneath it: two web views, a SimpleDraweeView, a RecyclerView, a TextView, a divider View
 * and a ConstraintLayout. Both inflate overloads go through bind. bind looks the seven ids up in a
 * fixed order and throws a NullPointerException naming the first one absent. Several fields have
 * names that differ from their ids, so the id to look for in the layout is the one passed to
 * findChildViewById.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.CircleWebView;
import com.tencent.smtt.sdk.WebView;

public final class ActivitySnapshotBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bound from the id divider_v. As a plain View, it needs no cast.
     */
    @NonNull
    public final View dividerView;
    /**
     * This WebView is the one imported from the SDK package, not android.webkit.WebView. The cast
     * in bind fails if the layout uses a class outside that type.
     */
    @NonNull
    public final WebView downloadWeb;
    @NonNull
    public final SimpleDraweeView sdvBg;
    /**
     * Bound from the id shareRv.
     */
    @NonNull
    public final RecyclerView shareRecyclerView;
    /**
     * Bound from the id tvCancel.
     */
    @NonNull
    public final TextView cancelText;
    /**
     * Bound from the id wbCapture. The cast in bind needs a CircleWebView or a subclass.
     */
    @NonNull
    public final CircleWebView captureWebView;
    @NonNull
    public final ConstraintLayout webParent;

    private ActivitySnapshotBinding(@NonNull RelativeLayout rootLayout, @NonNull View dividerView, @NonNull WebView downloadWeb, @NonNull SimpleDraweeView sdvBg, @NonNull RecyclerView shareRecyclerView, @NonNull TextView cancelText, @NonNull CircleWebView captureWebView, @NonNull ConstraintLayout webParent) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.downloadWeb = downloadWeb;
        this.sdvBg = sdvBg;
        this.shareRecyclerView = shareRecyclerView;
        this.cancelText = cancelText;
        this.captureWebView = captureWebView;
        this.webParent = webParent;
    }

    @NonNull
    public static ActivitySnapshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySnapshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same pattern as the other bindings: attachToRoot is always false, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_snapshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySnapshotBinding bind(@NonNull View rootView) {
        // The lookup order is divider_v, downloadWeb, sdvBg, shareRv, tvCancel, wbCapture,
        // webParent. If both shareRv and webParent are missing, only shareRv is reported.
        int missingId = R.id.divider_v;
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_v);
        if (dividerView != null) {
            missingId = R.id.downloadWeb;
            WebView downloadWeb = (WebView) ViewBindings.findChildViewById(rootView, R.id.downloadWeb);
            if (downloadWeb != null) {
                missingId = R.id.sdvBg;
                SimpleDraweeView sdvBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sdvBg);
                if (sdvBg != null) {
                    missingId = R.id.shareRv;
                    RecyclerView shareRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.shareRv);
                    if (shareRecyclerView != null) {
                        missingId = R.id.tvCancel;
                        TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
                        if (cancelText != null) {
                            missingId = R.id.wbCapture;
                            CircleWebView captureWebView = (CircleWebView) ViewBindings.findChildViewById(rootView, R.id.wbCapture);
                            if (captureWebView != null) {
                                missingId = R.id.webParent;
                                ConstraintLayout webParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.webParent);
                                if (webParent != null) {
                                    // The root is cast to RelativeLayout only after all seven
                                    // lookups pass.
                                    return new ActivitySnapshotBinding((RelativeLayout) rootView, dividerView, downloadWeb, sdvBg, shareRecyclerView, cancelText, captureWebView, webParent);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
