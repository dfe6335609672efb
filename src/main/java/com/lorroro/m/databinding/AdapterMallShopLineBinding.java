/*
 * Turns the adapter_mall_shop_line layout into an object with typed view fields. Inflation and
 * binding work as a chain: inflate creates the LinearLayout tree, optionally adds it to a parent,
 * then calls bind. bind resolves six child views in order and builds the object only when all of
 * them exist; otherwise it throws and names the first view it failed to find.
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

import com.lorroro.m.R;

/**
 * Wraps a LinearLayout root plus six children, each a final reference fixed by the constructor.
 */
public final class AdapterMallShopLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout flNull;

    @NonNull
    public final ImageView ivNoGoods;

    @NonNull
    public final LinearLayout llBase;

    @NonNull
    public final TextView tvGoods;

    @NonNull
    public final TextView tvNoGoods;

    @NonNull
    public final View viewLine;

    private AdapterMallShopLineBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flNull,
            @NonNull ImageView ivNoGoods, @NonNull LinearLayout llBase, @NonNull TextView tvGoods,
            @NonNull TextView tvNoGoods, @NonNull View viewLine) {
        this.rootView = rootView;
        this.flNull = flNull;
        this.ivNoGoods = ivNoGoods;
        this.llBase = llBase;
        this.tvGoods = tvGoods;
        this.tvNoGoods = tvNoGoods;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallShopLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallShopLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false so the parent only supplies layout params; the explicit
        // addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.adapter_mall_shop_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallShopLineBinding bind(@NonNull View rootView) {
        // Name of the view that is looked up; reported if it is missing.
        String name;
        missingId: {
            name = "flNull";
            RelativeLayout flNull = (RelativeLayout) rootView.findViewById(R.id.fl_null);
            if (flNull == null) {
                break missingId;
            }

            name = "ivNoGoods";
            ImageView ivNoGoods = (ImageView) rootView.findViewById(R.id.iv_no_goods);
            if (ivNoGoods == null) {
                break missingId;
            }

            name = "llBase";
            LinearLayout llBase = (LinearLayout) rootView.findViewById(R.id.ll_base);
            if (llBase == null) {
                break missingId;
            }

            name = "tvGoods";
            TextView tvGoods = (TextView) rootView.findViewById(R.id.tv_goods);
            if (tvGoods == null) {
                break missingId;
            }

            name = "tvNoGoods";
            TextView tvNoGoods = (TextView) rootView.findViewById(R.id.tv_no_goods);
            if (tvNoGoods == null) {
                break missingId;
            }

            name = "viewLine";
            // viewLine is kept as a plain View, so this lookup needs no cast and accepts any view
            // type carrying view_line.
            View viewLine = rootView.findViewById(R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast requires the inflated or supplied root to be a LinearLayout.
            return new AdapterMallShopLineBinding((LinearLayout) rootView, flNull, ivNoGoods, llBase, tvGoods,
                tvNoGoods, viewLine);
        }
        // name was set just before the failing lookup, so the message identifies that view.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
