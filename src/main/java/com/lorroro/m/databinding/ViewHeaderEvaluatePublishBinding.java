/*
 * Binds the view_header_evaluate_publish layout: a back ImageView, two TextViews, and the
 * RelativeLayout root, which is stored both as rootView and as headLayout. bind looks up the three
 * children in order, casts the root, and builds the binding. An absent child ends in a
 * NullPointerException naming its id instead.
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

public final class ViewHeaderEvaluatePublishBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout headLayout;

    private ViewHeaderEvaluatePublishBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backIcon, @NonNull TextView rightText, @NonNull TextView titleText,
            @NonNull RelativeLayout headLayout) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.rightText = rightText;
        this.titleText = titleText;
        this.headLayout = headLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately means attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_header_evaluate_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderEvaluatePublishBinding bind(@NonNull View rootView) {
        // The first child view that is not found is reported by its resource name.
        int id;
        // Each failed check breaks out with id still holding the id just looked up. If vh_tv_right
        // is absent, the message names it and vh_tv_title is never searched.
        missingId: {
            id = R.id.vh_iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.vh_tv_right;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Unlike the children, headLayout is the root itself, so it cannot be absent. The cast
            // comes after the lookups, so an absent child is reported before a non-RelativeLayout
            // root fails with ClassCastException.
            RelativeLayout headLayout = (RelativeLayout) rootView;

            return new ViewHeaderEvaluatePublishBinding((RelativeLayout) rootView, backIcon, rightText,
                    titleText, headLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
