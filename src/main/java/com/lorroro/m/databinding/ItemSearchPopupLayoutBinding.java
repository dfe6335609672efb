/*
 * Binds the item_search_popup_layout resource and exposes its one required child, the TextView
 * with ID all_cb. Both inflate overloads end in bind, which returns a binding only when that child
 * exists and otherwise throws NullPointerException naming all_cb.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemSearchPopupLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView allCheckBox;

    private ItemSearchPopupLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allCb) {
        this.rootLayout = rootView;
        this.allCheckBox = allCb;
    }

    @NonNull
    public static ItemSearchPopupLayoutBinding bind(@NonNull View rootView) {
        // The lookup runs before the cast on the next line, so a missing all_cb is reported even
        // if the root is not a ConstraintLayout.
        TextView tVAllCb = ViewBindings.findChildViewById(rootView, R.id.all_cb);
        if (tVAllCb != null) {
            return new ItemSearchPopupLayoutBinding((ConstraintLayout)rootView, tVAllCb);
        }
        // Only one ID is checked here, so this message can only ever name all_cb.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.all_cb)));
    }

    @NonNull
    public static ItemSearchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemSearchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the return value is the layout root. addView then attaches
        // it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
