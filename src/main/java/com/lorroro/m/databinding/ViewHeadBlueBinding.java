/*
 * Binds the view_head_blue layout, whose RelativeLayout root is exposed both through getRoot and
 * as headLayout, plus two ImageViews and two TextViews inside it. The inflate overloads create the
 * layout and pass its root to bind. bind casts the root, then looks up the four children in order
 * and throws a NullPointerException naming the first id it cannot find. headLayout and rootView
 * always refer to the same object.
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

public final class ViewHeadBlueBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    private ViewHeadBlueBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headLayout,
            @NonNull ImageView backIcon, @NonNull ImageView rightIcon, @NonNull TextView rightText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.headLayout = headLayout;
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeadBlueBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeadBlueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root. parent, when given, only sets layout
        // params, and addView below requires it to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.view_head_blue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeadBlueBinding bind(@NonNull View rootView) {
        // The first child view that is not found is reported by its resource name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException even when child views are also absent.
            RelativeLayout headLayout = (RelativeLayout) rootView;

            // Lookups run back icon, right icon, right text, then title. If vh_iv_back and
            // vh_tv_title are both absent, only vh_iv_back is reported.
            id = R.id.vh_iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.vh_iv_right;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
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

            return new ViewHeadBlueBinding((RelativeLayout) rootView, headLayout, backIcon, rightIcon,
                    rightText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
