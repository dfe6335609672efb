/*
 * Binds the activity_bind_phone_send layout: a ConstraintLayout root with a back image, a
 * background view and a loading view, all required. The inflate overloads load the layout and pass
 * its root to bind. bind looks up the three children by ID and either builds the binding or
 * throws, naming the first ID that is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityBindPhoneSendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Declared as plain View, so whatever view class the layout puts under ivBg is accepted.
     */
    @NonNull
    public final View ivBg;

    @NonNull
    public final HHZLoadingView loadingView;

    private ActivityBindPhoneSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                         @NonNull View ivBg, @NonNull HHZLoadingView loadingView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindPhoneSendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneSendBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind, while a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_bind_phone_send, parent, false);
        // parent must be non-null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneSendBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // Lookups run in the order ivBack, ivBg, loadingView, and id keeps the last ID tried, so
        // that order decides which child the error names.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBg;
            View ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityBindPhoneSendBinding((ConstraintLayout) rootView, ivBack, ivBg, loadingView);
        }
        // Reached only through a break; the numeric ID becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
