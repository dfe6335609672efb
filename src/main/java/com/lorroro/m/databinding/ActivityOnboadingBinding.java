/*
 * Binds the activity_onboading layout, whose RelativeLayout root must contain five required views:
 * an HhzToolbarLayout, a LinearLayout, an HHZLoadingView, a TextView and a NestedScrollWebView.
 * inflate builds the view tree from resources and hands it to bind. bind finds the views one by
 * one in a fixed order and returns a binding only if every one is present; otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.NestedScrollWebView;

public final class ActivityOnboadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzToolbarLayout header;

    @NonNull
    public final LinearLayout llBase;

    @NonNull
    public final HHZLoadingView loadAnimationView;

    @NonNull
    public final TextView tvPass;

    @NonNull
    public final NestedScrollWebView webview;

    private ActivityOnboadingBinding(@NonNull RelativeLayout rootView, @NonNull HhzToolbarLayout header,
            @NonNull LinearLayout llBase, @NonNull HHZLoadingView loadAnimationView, @NonNull TextView tvPass,
            @NonNull NestedScrollWebView webview) {
        this.rootView = rootView;
        this.header = header;
        this.llBase = llBase;
        this.loadAnimationView = loadAnimationView;
        this.tvPass = tvPass;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params. A true attachToParent calls addView on it, so
        // parent must be non-null then.
        View root = inflater.inflate(R.layout.activity_onboading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboadingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of these checks decides the error text. For example, if ll_base and
            // webview are both missing, header is found, the second step breaks, and the message
            // names ll_base.
            id = R.id.header;
            // The lookup result is cast to HhzToolbarLayout on assignment, so a view of another
            // type at this id fails with ClassCastException instead of the missing-view error.
            HhzToolbarLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.ll_base;
            LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
            if (llBase == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            id = R.id.tvPass;
            TextView tvPass = ViewBindings.findChildViewById(rootView, id);
            if (tvPass == null) {
                break missingId;
            }

            id = R.id.webview;
            NestedScrollWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // All five lookups have succeeded, and only now is the root cast to RelativeLayout.
            return new ActivityOnboadingBinding((RelativeLayout) rootView, header, llBase, loadAnimationView, tvPass,
                    webview);
        }
        // This point is reached only by breaking out of the block. id still holds the failed
        // lookup, and getResourceName gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
