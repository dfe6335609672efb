/*
 * Holds typed references to the views of the adapter_mall_goods_goods layout so callers can reach
 * them without repeated lookups. Instances come only from the static methods. inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up each of the fourteen child
 * views by id and passes them to the private constructor, with the root cast to FrameLayout. Every
 * reference is final and set once, so one instance stays tied to one view tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterMallGoodsGoodsBinding implements ViewBinding {
    /**
     * Root of the inflated or bound tree; it is private and handed out only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RelativeLayout cancelCollectRl;
    @NonNull
    public final TextView cancelCollectTv;
    @NonNull
    public final FrameLayout flBg;
    @NonNull
    public final HhzImageView ivActivity;
    @NonNull
    public final HhzImageView ivBg;
    @NonNull
    public final ImageView ivSellOut;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final RelativeLayout rlBase;
    @NonNull
    public final FrameLayout rlItem;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOriPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvReminder;
    @NonNull
    public final TextView tvTag;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found; the constructor itself stores the references without any checks.
     */
    private AdapterMallGoodsGoodsBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout cancelCollectRl,
                                         @NonNull TextView cancelCollectTv, @NonNull FrameLayout flBg,
                                         @NonNull HhzImageView ivActivity, @NonNull HhzImageView ivBg,
                                         @NonNull ImageView ivSellOut, @NonNull LinearLayout llPrice,
                                         @NonNull RelativeLayout rlBase, @NonNull FrameLayout rlItem,
                                         @NonNull TextView tvName, @NonNull TextView tvOriPrice,
                                         @NonNull TextView tvPrice, @NonNull TextView tvReminder,
                                         @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.cancelCollectRl = cancelCollectRl;
        this.cancelCollectTv = cancelCollectTv;
        this.flBg = flBg;
        this.ivActivity = ivActivity;
        this.ivBg = ivBg;
        this.ivSellOut = ivSellOut;
        this.llPrice = llPrice;
        this.rlBase = rlBase;
        this.rlItem = rlItem;
        this.tvName = tvName;
        this.tvOriPrice = tvOriPrice;
        this.tvPrice = tvPrice;
        this.tvReminder = tvReminder;
        this.tvTag = tvTag;
    }

    /**
     * Returns the stored root typed as FrameLayout, narrowing the View return type of the
     * ViewBinding contract so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attach; with a null parent the inflater has no
     * container to build layout parameters from, so the root's layout_ attributes in the XML are
     * not turned into layout parameters.
     */
    @NonNull
    public static AdapterMallGoodsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallGoodsGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies
        // matching layout parameters and bind always gets the layout's own root rather than the
        // parent; the attaching is done by hand below.
        View root = inflater.inflate(R.layout.adapter_mall_goods_goods, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in field order with findViewById, which searches rootView and its
     * descendants. The first id not found stops the method with a NullPointerException naming that
     * field; for example, a layout lacking tv_name fails at tvName, and tv_ori_price and the later
     * ids are never checked.
     */
    @NonNull
    public static AdapterMallGoodsGoodsBinding bind(@NonNull View rootView) {
        RelativeLayout _cancelCollectRl = rootView.findViewById(R.id.cancel_collect_rl);
        if (_cancelCollectRl == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("cancelCollectRl")));
        }
        TextView _cancelCollectTv = rootView.findViewById(R.id.cancel_collect_tv);
        if (_cancelCollectTv == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("cancelCollectTv")));
        }
        FrameLayout _flBg = rootView.findViewById(R.id.fl_bg);
        if (_flBg == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("flBg")));
        }
        HhzImageView _ivActivity = rootView.findViewById(R.id.iv_activity);
        if (_ivActivity == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("ivActivity")));
        }
        HhzImageView _ivBg = rootView.findViewById(R.id.iv_bg);
        if (_ivBg == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("ivBg")));
        }
        ImageView _ivSellOut = rootView.findViewById(R.id.iv_sell_out);
        if (_ivSellOut == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("ivSellOut")));
        }
        LinearLayout _llPrice = rootView.findViewById(R.id.ll_price);
        if (_llPrice == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llPrice")));
        }
        RelativeLayout _rlBase = rootView.findViewById(R.id.rl_base);
        if (_rlBase == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("rlBase")));
        }
        FrameLayout _rlItem = rootView.findViewById(R.id.rl_item);
        if (_rlItem == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("rlItem")));
        }
        TextView _tvName = rootView.findViewById(R.id.tv_name);
        if (_tvName == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvName")));
        }
        TextView _tvOriPrice = rootView.findViewById(R.id.tv_ori_price);
        if (_tvOriPrice == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvOriPrice")));
        }
        // This id comes from com.lorroro.alibc.R rather than com.lorroro.m.R, so the layout's price view
        // must resolve to that id.
        TextView _tvPrice = rootView.findViewById(com.lorroro.alibc.R.id.tv_price);
        if (_tvPrice == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvPrice")));
        }
        TextView _tvReminder = rootView.findViewById(R.id.tv_reminder);
        if (_tvReminder == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvReminder")));
        }
        TextView _tvTag = rootView.findViewById(R.id.tv_tag);
        if (_tvTag == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvTag")));
        }
        // The cast means rootView itself must be a FrameLayout; any other view type throws
        // ClassCastException here, after all the id checks have passed.
        return new AdapterMallGoodsGoodsBinding((FrameLayout) rootView, _cancelCollectRl, _cancelCollectTv, _flBg, _ivActivity, _ivBg, _ivSellOut, _llPrice, _rlBase, _rlItem, _tvName, _tvOriPrice, _tvPrice, _tvReminder, _tvTag);
    }
}
