/*
 * Holds typed references to layout_third_platform_group: a ConstraintLayout root with five
 * ImageViews under the lin_phone, lin_qq, lin_sina, lin_taobao and lin_weixin ids. inflate hands
 * its root to bind. bind resolves the five icons in a fixed order and builds the holder only when
 * all are present; otherwise it throws with the name of the first absent id.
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

public final class LayoutThirdPlatformGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Read from id lin_phone. Every icon field is typed ImageView, so the layout must put an
     * ImageView or a subclass under each id, or bind throws ClassCastException at that assignment.
     */
    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final ImageView qqIcon;

    @NonNull
    public final ImageView sinaIcon;

    @NonNull
    public final ImageView taobaoIcon;

    @NonNull
    public final ImageView weixinIcon;

    private LayoutThirdPlatformGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView phoneIcon,
            @NonNull ImageView qqIcon, @NonNull ImageView sinaIcon, @NonNull ImageView taobaoIcon,
            @NonNull ImageView weixinIcon) {
        this.rootView = rootView;
        this.phoneIcon = phoneIcon;
        this.qqIcon = qqIcon;
        this.sinaIcon = sinaIcon;
        this.taobaoIcon = taobaoIcon;
        this.weixinIcon = weixinIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutThirdPlatformGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutThirdPlatformGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using false keeps the returned view as the layout root. With attachToRoot true the
        // inflater would return parent instead, which bind could not cast. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_third_platform_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutThirdPlatformGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // Each step stores the id before the lookup, so on a break id names the lookup that
            // failed. For example, if only lin_taobao is absent, phone, qq and sina succeed and
            // the message names lin_taobao.
            id = R.id.lin_phone;
            ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.lin_qq;
            ImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
            if (qqIcon == null) {
                break missingId;
            }

            id = R.id.lin_sina;
            ImageView sinaIcon = ViewBindings.findChildViewById(rootView, id);
            if (sinaIcon == null) {
                break missingId;
            }

            id = R.id.lin_taobao;
            ImageView taobaoIcon = ViewBindings.findChildViewById(rootView, id);
            if (taobaoIcon == null) {
                break missingId;
            }

            id = R.id.lin_weixin;
            ImageView weixinIcon = ViewBindings.findChildViewById(rootView, id);
            if (weixinIcon == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The five ImageView arguments share one
            // type, so their order must match the constructor's parameter order or fields would
            // silently swap.
            return new LayoutThirdPlatformGroupBinding((ConstraintLayout) rootView, phoneIcon, qqIcon, sinaIcon,
                    taobaoIcon, weixinIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
