/*
 * Binds the item_goods_service layout, whose root is itself a TextView. bind looks up tv_service
 * from that root and throws a NullPointerException naming tvService if it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemGoodsServiceBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvService;

    private ItemGoodsServiceBinding(@NonNull TextView rootView, @NonNull TextView tvService) {
        this.rootView = rootView;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goods_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsServiceBinding bind(@NonNull View rootView) {
        // A TextView has no children, so findViewById can only return rootView itself when its id
        // is tv_service; a non-null tvService is therefore the same object as rootView.
        TextView tvService = rootView.findViewById(R.id.tv_service);
        if (tvService == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvService"));
        }

        // The cast requires the inflated root to be a TextView.
        return new ItemGoodsServiceBinding((TextView) rootView, tvService);
    }
}
