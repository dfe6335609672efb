/*
 * Holds typed references to the five child views of the adapter_mall_goods_line layout and its
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds each child by
 * id, throws on the first missing one, and then calls the private constructor.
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

public final class AdapterMallGoodsLineBinding implements ViewBinding {
    /**
     * Layout root, exposed through getRoot as a LinearLayout.
     */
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

    /**
     * Private so instances only come from bind, which has already confirmed that each view exists.
     */
    private AdapterMallGoodsLineBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flNull,
                                        @NonNull ImageView ivNoGoods, @NonNull LinearLayout llBase,
                                        @NonNull TextView tvGoods, @NonNull TextView tvNoGoods) {
        this.rootView = rootView;
        this.flNull = flNull;
        this.ivNoGoods = ivNoGoods;
        this.llBase = llBase;
        this.tvGoods = tvGoods;
        this.tvNoGoods = tvNoGoods;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallGoodsLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallGoodsLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; the addView
        // below does the attaching and throws NullPointerException if asked to attach with a null
        // parent.
        View root = inflater.inflate(R.layout.adapter_mall_goods_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallGoodsLineBinding bind(@NonNull View rootView) {
        // Lookups are checked in field order; if fl_null and tv_goods were both absent, only
        // flNull would appear in the exception, since the method stops at the first failure.
        RelativeLayout _flNull = rootView.findViewById(R.id.fl_null);
        if (_flNull == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("flNull")));
        }
        ImageView _ivNoGoods = rootView.findViewById(R.id.iv_no_goods);
        if (_ivNoGoods == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("ivNoGoods")));
        }
        LinearLayout _llBase = rootView.findViewById(R.id.ll_base);
        if (_llBase == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llBase")));
        }
        TextView _tvGoods = rootView.findViewById(R.id.tv_goods);
        if (_tvGoods == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvGoods")));
        }
        TextView _tvNoGoods = rootView.findViewById(R.id.tv_no_goods);
        if (_tvNoGoods == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvNoGoods")));
        }
        // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException.
        return new AdapterMallGoodsLineBinding((LinearLayout) rootView, _flNull, _ivNoGoods, _llBase, _tvGoods, _tvNoGoods);
    }
}
