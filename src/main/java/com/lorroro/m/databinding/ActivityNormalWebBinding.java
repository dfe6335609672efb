/*
 * Binds the activity_normal_web layout, whose RelativeLayout root must contain seven required
 * views: three ImageViews, an HHZLoadingView, a RelativeLayout, a TextView and a
 * NestedScrollWebView. inflate builds the view tree from resources and passes it to bind. bind
 * fetches each view by id in a fixed order and either returns a binding holding all of them or
 * throws NullPointerException naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.NestedScrollWebView;

public final class ActivityNormalWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final HHZLoadingView loadAnimationView;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NestedScrollWebView webview;

    private ActivityNormalWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull HHZLoadingView loadAnimationView,
            @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvTitle, @NonNull NestedScrollWebView webview) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.loadAnimationView = loadAnimationView;
        this.rlTitleBar = rlTitleBar;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params at this point. Attaching happens separately
        // below, so a null parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.activity_normal_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNormalWebBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step sets id first and then looks the view up, so a null result breaks out with
            // id still pointing at the failed lookup. For example, if only ivMore is absent,
            // ivBack and ivClose are found, the third step breaks, and the error names ivMore.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            // A view with this id that is not a NestedScrollWebView fails with ClassCastException
            // at this assignment rather than with the missing-view error.
            NestedScrollWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // All seven lookups have succeeded. The root is cast only now, so a root that is not a
            // RelativeLayout is caught after the children are checked.
            return new ActivityNormalWebBinding((RelativeLayout) rootView, ivBack, ivClose, ivMore,
                    loadAnimationView, rlTitleBar, tvTitle, webview);
        }
        // getResourceName turns the stored integer id into its full resource name, so the message
        // shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
