/*
 * Gives typed access to the five child views of the dialog_sku_coupon layout and to its
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the new root to bind.
 * bind looks up each id in a fixed order, throws on the first one it cannot find, and otherwise
 * builds the instance through the private constructor. getRoot returns the same root view that was
 * passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.base.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class DialogSkuCouponBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView titleView;

    private DialogSkuCouponBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull HHZLoadingView loadingView,
            @NonNull RecyclerView listView,
            @NonNull RelativeLayout titleLayout,
            @NonNull ImageView closeView,
            @NonNull TextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.listView = listView;
        this.titleLayout = titleLayout;
        this.closeView = closeView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSkuCouponBinding bind(@NonNull View root) {

        String missingId;
        // The label shares its name with the string. Each break skips the return and lands on the
        // throw, so missingId holds the name assigned just before the failed lookup. For example,
        // if loading is found but rl_list is not, the message ends in "rlList" and the last three
        // ids are never looked up.
        missingId:
        {
            missingId = "loading";
            // The loading and tv_title ids come from com.lorroro.base.R, and the rest come from
            // com.lorroro.m.R. Moving a view between those resource sets changes which class must
            // supply its id.
            HHZLoadingView loadingView = root.findViewById(R.id.loading);
            if (loadingView == null) {
                break missingId;
            }

            missingId = "rlList";
            RecyclerView listView = root.findViewById(com.lorroro.m.R.id.rl_list);
            if (listView == null) {
                break missingId;
            }

            missingId = "rlTitle";
            RelativeLayout titleLayout = root.findViewById(com.lorroro.m.R.id.rl_title);
            if (titleLayout == null) {
                break missingId;
            }

            missingId = "tvClose";
            ImageView closeView = root.findViewById(com.lorroro.m.R.id.tv_close);
            if (closeView == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView titleView = root.findViewById(R.id.tv_title);
            if (titleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root passed in is a RelativeLayout,
            // even when all five children were found.
            return new DialogSkuCouponBinding((RelativeLayout) root, loadingView, listView, titleLayout, closeView, titleView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSkuCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSkuCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root and not the parent. A parent that is passed still supplies layout
        // params. When attachToParent is true, parent must be non-null, because addView is called
        // on it.
        View root = inflater.inflate(com.lorroro.m.R.layout.dialog_sku_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
