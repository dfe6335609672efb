/*
 * Binds the item_designer_body_info layout to a holder that exposes its ConstraintLayout root and
 * a single WebView. Both inflate overloads end in bind. bind finds web_view under the root and
 * either builds the holder or throws an exception naming that id. A caller that already has an
 * inflated view can call bind directly and skip inflation.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.tencent.smtt.sdk.WebView;

public final class ItemDesignerBodyInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    private ItemDesignerBodyInfoBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerBodyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerBodyInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so the parent only supplies
        // layout params; attaching is done by hand below. Passing true with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_designer_body_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerBodyInfoBinding bind(@NonNull View rootView) {
        // Id of the first missing view, reported in the exception below.
        int id;
        missingId: {
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
            if (webView == null) {
                id = R.id.web_view;
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout whose root is some other type
            // fails here with a ClassCastException.
            return new ItemDesignerBodyInfoBinding((ConstraintLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
