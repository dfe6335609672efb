/*
 * Binds the dialog_sku_shop layout's list RecyclerView and close ImageView to final fields beside
 * its LinearLayout root. The inflate overloads inflate that layout and call bind, which resolves
 * both ids in order and throws on the first one not found. It uses the same rl_list and tv_close
 * ids as other layouts, but the lookups search only the given root, so each binding sees its own
 * layout's views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class DialogSkuShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ImageView closeView;

    private DialogSkuShopBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView listView,
            @NonNull ImageView closeView
    ) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.closeView = closeView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSkuShopBinding bind(@NonNull View root) {

        String missingId;
        // Each break jumps to the throw with missingId still naming the failed lookup, so a
        // missing rl_list is reported as "rlList" before tv_close is tried.
        missingId:
        {
            missingId = "rlList";
            RecyclerView listView = root.findViewById(R.id.rl_list);
            if (listView == null) {
                break missingId;
            }

            missingId = "tvClose";
            ImageView closeView = root.findViewById(R.id.tv_close);
            if (closeView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogSkuShopBinding((LinearLayout) root, listView, closeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSkuShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSkuShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the layout root itself is returned. addView then attaches it
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sku_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
