/*
 * Binds the item_designer_body_service layout to a holder that exposes its ConstraintLayout root
 * and one WebView found under it. inflate creates the view tree and hands it to bind, which does
 * the lookup. If the WebView is absent, bind throws an exception whose message carries the
 * resource name. The holder keeps only final references and does no further work.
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

public final class ItemDesignerBodyServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    private ItemDesignerBodyServiceBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemDesignerBodyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerBodyServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params but not attached here. addView below attaches it,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_designer_body_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerBodyServiceBinding bind(@NonNull View rootView) {
        // Id of the first missing view, reported in the exception below.
        int id;
        missingId: {
            // The lookup searches only the views under rootView, so the same web_view id in other
            // layouts cannot be picked up here.
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
            if (webView == null) {
                id = R.id.web_view;
                break missingId;
            }
            return new ItemDesignerBodyServiceBinding((ConstraintLayout) rootView, webView);
        }
        // getResourceName yields the full package:type/entry form, so the exception message names
        // the exact id that is absent from this layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
