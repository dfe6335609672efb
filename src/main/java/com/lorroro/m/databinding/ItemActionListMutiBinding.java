/*
 * Binds item_action_list_muti, a LinearLayout holding an included item_action_list block and a
 * tv_line TextView. bind finds the included view by id and binds it with
 * ItemActionListBinding.bind to obtain a nested binding, then looks up tv_line. The itemActionList
 * field therefore exposes that nested binding rather than a view.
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

public final class ItemActionListMutiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ItemActionListBinding itemActionList;
    @NonNull
    public final TextView tvLine;

    private ItemActionListMutiBinding(@NonNull LinearLayout rootView, @NonNull ItemActionListBinding itemActionList, @NonNull TextView tvLine) {
        this.rootView = rootView;
        this.itemActionList = itemActionList;
        this.tvLine = tvLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionListMutiBinding bind(@NonNull View rootView) {
        int id = R.id.item_action_list;
        View itemActionList = ViewBindings.findChildViewById(rootView, id);
        if (itemActionList != null) {
            // The nested bind runs before tv_line is checked. It throws its own
            // NullPointerException if the included block lacks one of its four views, and that
            // message names the inner id instead of tv_line.
            ItemActionListBinding bind = ItemActionListBinding.bind(itemActionList);
            id = R.id.tv_line;
            TextView tvLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLine != null) {
                return new ItemActionListMutiBinding((LinearLayout) rootView, bind, tvLine);
            }
        }
        // Reached if the included view itself or tv_line is absent; id names whichever of the two
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemActionListMutiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionListMutiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_action_list_muti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
