/*
 * Binds the view_footer_with_loading_v65_easy layout, a LinearLayout footer holding only a
 * BottomLoadingView and a time label, to typed fields. inflate builds the tree and passes its root
 * to bind, which finds loadAnimationView and then normalTime by id and throws when either is
 * absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.BottomLoadingView;

public final class ViewFooterWithLoadingV65EasyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomLoadingView loadAnimationView;

    @NonNull
    public final TextView normalTime;

    private ViewFooterWithLoadingV65EasyBinding(@NonNull LinearLayout rootView,
            @NonNull BottomLoadingView loadAnimationView, @NonNull TextView normalTime) {
        this.rootView = rootView;
        this.loadAnimationView = loadAnimationView;
        this.normalTime = normalTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFooterWithLoadingV65EasyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFooterWithLoadingV65EasyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and is added to the parent only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_footer_with_loading_v65_easy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFooterWithLoadingV65EasyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup lets the code after the block report exactly which
            // view was missing. With loadAnimationView absent, the message names it and normalTime
            // is not searched.
            id = R.id.loadAnimationView;
            BottomLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            id = R.id.normalTime;
            TextView normalTime = ViewBindings.findChildViewById(rootView, id);
            if (normalTime == null) {
                break missingId;
            }

            return new ViewFooterWithLoadingV65EasyBinding((LinearLayout) rootView, loadAnimationView, normalTime);
        }
        // The resource name comes from the root's Resources, so the message shows the id's full
        // name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
