/*
 * Holds the views of one adapter_mall_search_bottom layout so callers can reach its image, text
 * and layout views without repeated id lookups. The inflate overloads build the view tree and pass
 * it to bind, and callers may also call bind on a tree they already have. bind resolves every
 * required child before it calls the private constructor, so no finished instance holds a null
 * view. The LinearLayout root, returned by getRoot, also serves as rlItem.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterMallSearchBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivIconUser;

    @NonNull
    public final LinearLayout llRefund;

    /**
     * This is the same object as the root that getRoot returns, because bind takes it from the
     * root itself and not from a child lookup.
     */
    @NonNull
    public final LinearLayout rlItem;

    @NonNull
    public final RelativeLayout rlNull;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvRefund;

    @NonNull
    public final TextView tvTitle;

    private AdapterMallSearchBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconUser,
            @NonNull LinearLayout llRefund, @NonNull LinearLayout rlItem, @NonNull RelativeLayout rlNull,
            @NonNull TextView tvBottom, @NonNull TextView tvRefund, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivIconUser = ivIconUser;
        this.llRefund = llRefund;
        this.rlItem = rlItem;
        this.rlNull = rlNull;
        this.tvBottom = tvBottom;
        this.tvRefund = tvRefund;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attach step, so no parent supplies layout params for the
     * root.
     */
    @NonNull
    public static AdapterMallSearchBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView would then throw
     * a NullPointerException.
     */
    @NonNull
    public static AdapterMallSearchBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches below, so a given parent still shapes the root's layout params
        // while the add step stays in this method.
        View root = inflater.inflate(R.layout.adapter_mall_search_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallSearchBottomBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before it searches, so a break leaves id on the first view not
        // found. For example, if iv_icon_user and ll_refund resolve but rl_null does not, id is
        // R.id.rl_null.
        missingId: {
            id = R.id.iv_icon_user;
            ImageView ivIconUser = ViewBindings.findChildViewById(rootView, id);
            if (ivIconUser == null) {
                break missingId;
            }

            id = R.id.ll_refund;
            LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
            if (llRefund == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout rlItem = (LinearLayout) rootView;

            id = R.id.rl_null;
            RelativeLayout rlNull = ViewBindings.findChildViewById(rootView, id);
            if (rlNull == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_refund;
            TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AdapterMallSearchBottomBinding((LinearLayout) rootView, ivIconUser, llRefund,
                    rlItem, rlNull, tvBottom, tvRefund, tvTitle);
        }
        // getResourceName gives the full name, such as package:id/rl_null, so the message names
        // the view the tree lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
