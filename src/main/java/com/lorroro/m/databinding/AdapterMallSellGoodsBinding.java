/*
 * Turns the adapter_mall_sell_goods layout into an object with typed view fields. inflate builds
 * the view tree from that layout, can add it to a parent, and passes its root to bind. bind looks
 * up nine child views by ID and hands them, with the root, to the private constructor. A binding
 * object exists only if every lookup succeeds; otherwise bind throws an exception that names the
 * first missing view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds a RelativeLayout root and nine child views, each set once in the constructor, so a binding
 * stays tied to the single view tree it was built from.
 */
public final class AdapterMallSellGoodsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView ivBanner;

    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final HhzImageView ivMore;

    @NonNull
    public final LinearLayout linContent;

    @NonNull
    public final RelativeLayout relaTitle;

    @NonNull
    public final RecyclerView rlView;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private AdapterMallSellGoodsBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivBanner,
            @NonNull HhzImageView ivBg, @NonNull HhzImageView ivMore, @NonNull LinearLayout linContent,
            @NonNull RelativeLayout relaTitle, @NonNull RecyclerView rlView, @NonNull TextView tvMore,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.ivBg = ivBg;
        this.ivMore = ivMore;
        this.linContent = linContent;
        this.relaTitle = relaTitle;
        this.rlView = rlView;
        this.tvMore = tvMore;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallSellGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallSellGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when the caller asks to attach; the parent still
        // supplies layout params during inflation, and the root is added afterwards with addView.
        View root = inflater.inflate(R.layout.adapter_mall_sell_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallSellGoodsBinding bind(@NonNull View rootView) {
        // Name of the view that is looked up; reported if it is missing.
        String name;
        // Each break skips the return and lands on the throw below, so this labelled block does
        // the work of nine nested null checks.
        missingId: {
            name = "ivBanner";
            HhzImageView ivBanner = (HhzImageView) rootView.findViewById(R.id.iv_banner);
            if (ivBanner == null) {
                break missingId;
            }

            name = "ivBg";
            HhzImageView ivBg = (HhzImageView) rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            name = "ivMore";
            HhzImageView ivMore = (HhzImageView) rootView.findViewById(R.id.iv_more);
            if (ivMore == null) {
                break missingId;
            }

            name = "linContent";
            LinearLayout linContent = (LinearLayout) rootView.findViewById(R.id.lin_content);
            if (linContent == null) {
                break missingId;
            }

            name = "relaTitle";
            RelativeLayout relaTitle = (RelativeLayout) rootView.findViewById(R.id.rela_title);
            if (relaTitle == null) {
                break missingId;
            }

            name = "rlView";
            RecyclerView rlView = (RecyclerView) rootView.findViewById(R.id.rlView);
            if (rlView == null) {
                break missingId;
            }

            name = "tvMore";
            TextView tvMore = (TextView) rootView.findViewById(R.id.tv_more);
            if (tvMore == null) {
                break missingId;
            }

            name = "tvSubTitle";
            TextView tvSubTitle = (TextView) rootView.findViewById(R.id.tv_sub_title);
            if (tvSubTitle == null) {
                break missingId;
            }

            name = "tvTitle";
            // This ID comes from com.lorroro.base.R rather than this module's R, so the layout must
            // use that shared ID.
            TextView tvTitle = (TextView) rootView.findViewById(com.lorroro.base.R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView itself must be a RelativeLayout; another root type fails here with
            // ClassCastException, not with the missing-view message.
            return new AdapterMallSellGoodsBinding((RelativeLayout) rootView, ivBanner, ivBg, ivMore, linContent,
                relaTitle, rlView, tvMore, tvSubTitle, tvTitle);
        }
        // Reached only through a break, so name holds the view that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
