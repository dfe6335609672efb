/*
 * Binds the SKU activity dialog, whose root is a RelativeLayout holding a title bar, a close icon
 * and a RecyclerView list. inflate builds the tree and passes its root to bind. bind looks up the
 * three views and either returns the binding or throws naming the first one missing. All ids come
 * from com.lorroro.m.R.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class DialogSkuActivityBinding implements ViewBinding {
    /**
     * Looked up under the id tv_close but cast to ImageView, so the layout must put an ImageView
     * or a subclass under that id.
     */
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Arguments follow lookup order, list, title, close, which differs from field order.
     */
    private DialogSkuActivityBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listView, @NonNull RelativeLayout titleLayout, @NonNull ImageView closeIcon) {
        this.rootView = rootView;
        this.listView = listView;
        this.titleLayout = titleLayout;
        this.closeIcon = closeIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSkuActivityBinding bind(@NonNull View rootView) {
        String missingId;
        // The order is rl_list, rl_title, tv_close. Messages use camelCase forms, so a missing
        // rl_title is reported as rlTitle.
        RecyclerView listView = (RecyclerView) rootView.findViewById(R.id.rl_list);
        if (listView != null) {
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title);
            if (titleLayout != null) {
                ImageView closeIcon = (ImageView) rootView.findViewById(R.id.tv_close);
                if (closeIcon != null) {
                    // The root is cast to RelativeLayout, and a different root type throws
                    // ClassCastException.
                    return new DialogSkuActivityBinding((RelativeLayout) rootView, listView, titleLayout, closeIcon);
                }
                missingId = "tvClose";
            } else {
                missingId = "rlTitle";
            }
        } else {
            missingId = "rlList";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSkuActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSkuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but unattached gives layout params from parent and returns the
        // root to bind.
        View root = inflater.inflate(R.layout.dialog_sku_activity, parent, false);
        // A true flag with a null parent fails in addView, so callers passing true must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
