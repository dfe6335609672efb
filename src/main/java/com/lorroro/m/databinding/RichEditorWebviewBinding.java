/*
 * Binds the rich_editor_webview layout, whose RelativeLayout root is also exposed as flContent,
 * together with seven required descendants. The inflate overloads create the view tree and pass
 * its root to bind. bind resolves every child in order, then builds the instance through the
 * private constructor. Callers use the public fields, and they use getRoot for the root view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;

public final class RichEditorWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzBottomWithWikiActionView bAction;
    @NonNull
    public final ImageView btnFloat;
    @NonNull
    public final RelativeLayout flContent;
    @NonNull
    public final FrameLayout frameFloat;
    @NonNull
    public final HhzHeaderLayout hhzHeader;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    public final TextView tvFloat;
    @NonNull
    public final NestedScrollWebView webview;

    private RichEditorWebviewBinding(@NonNull RelativeLayout rootView, @NonNull HhzBottomWithWikiActionView bAction, @NonNull ImageView btnFloat, @NonNull RelativeLayout flContent, @NonNull FrameLayout frameFloat, @NonNull HhzHeaderLayout hhzHeader, @NonNull HHZLoadingView loadAnimationView, @NonNull TextView tvFloat, @NonNull NestedScrollWebView webview) {
        this.rootView = rootView;
        this.bAction = bAction;
        this.btnFloat = btnFloat;
        this.flContent = flContent;
        this.frameFloat = frameFloat;
        this.hhzHeader = hhzHeader;
        this.loadAnimationView = loadAnimationView;
        this.tvFloat = tvFloat;
        this.webview = webview;
    }

    @NonNull
    public static RichEditorWebviewBinding bind(@NonNull View view) {
        int id = R.id.bAction;
        HhzBottomWithWikiActionView bAction = (HhzBottomWithWikiActionView) ViewBindings.findChildViewById(view, R.id.bAction);
        if (bAction != null) {
            id = R.id.btn_float;
            ImageView btnFloat = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_float);
            if (btnFloat != null) {
                // This is not a lookup: the root is used directly, so id is not updated here.
                RelativeLayout flContent = (RelativeLayout) view;
                id = R.id.frame_float;
                FrameLayout frameFloat = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_float);
                if (frameFloat != null) {
                    id = R.id.hhzHeader;
                    HhzHeaderLayout hhzHeader = (HhzHeaderLayout) ViewBindings.findChildViewById(view, R.id.hhzHeader);
                    if (hhzHeader != null) {
                        id = R.id.loadAnimationView;
                        HHZLoadingView loadAnimationView = (HHZLoadingView) ViewBindings.findChildViewById(view, R.id.loadAnimationView);
                        if (loadAnimationView != null) {
                            id = R.id.tv_float;
                            TextView tvFloat = (TextView) ViewBindings.findChildViewById(view, R.id.tv_float);
                            if (tvFloat != null) {
                                id = R.id.webview;
                                NestedScrollWebView webview = (NestedScrollWebView) ViewBindings.findChildViewById(view, R.id.webview);
                                if (webview != null) {
                                    // flContent fills both the root slot and the flContent field.
                                    return new RichEditorWebviewBinding(flContent, bAction, btnFloat, flContent, frameFloat, hhzHeader, loadAnimationView, tvFloat, webview);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the name is taken from the id recorded just
        // before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RichEditorWebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RichEditorWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.rich_editor_webview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
