/*
 * Holds typed references to the six child views of the adapter_mall_goods_imgs layout plus its
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds each child
 * by id, fails fast on the first one missing, and hands everything to the private constructor, so
 * any instance has all references set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class AdapterMallGoodsImgsBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout llBase;
    @NonNull
    public final LinearLayout llMoreImgs;
    @NonNull
    public final RelativeLayout llNoImg;
    @NonNull
    public final LinearLayout llShare;
    /**
     * Typed as BetterRecyclerView, so the view with id rl_photo must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BetterRecyclerView rlPhoto;

    private AdapterMallGoodsImgsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
                                        @NonNull LinearLayout llBase, @NonNull LinearLayout llMoreImgs,
                                        @NonNull RelativeLayout llNoImg, @NonNull LinearLayout llShare,
                                        @NonNull BetterRecyclerView rlPhoto) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.llBase = llBase;
        this.llMoreImgs = llMoreImgs;
        this.llNoImg = llNoImg;
        this.llShare = llShare;
        this.rlPhoto = rlPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallGoodsImgsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallGoodsImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot as false so the parent only supplies layout parameters; attaching is
        // done by the addView call below, which throws NullPointerException if attachToParent is
        // true while parent is null.
        View root = inflater.inflate(R.layout.adapter_mall_goods_imgs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallGoodsImgsBinding bind(@NonNull View rootView) {
        // Checks run in field order and stop at the first missing id, so the exception message
        // names only that first view and later ids go unchecked.
        ImageView _ivMore = rootView.findViewById(R.id.iv_more);
        if (_ivMore == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("ivMore")));
        }
        LinearLayout _llBase = rootView.findViewById(R.id.ll_base);
        if (_llBase == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llBase")));
        }
        LinearLayout _llMoreImgs = rootView.findViewById(R.id.ll_more_imgs);
        if (_llMoreImgs == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llMoreImgs")));
        }
        RelativeLayout _llNoImg = rootView.findViewById(R.id.ll_no_img);
        if (_llNoImg == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llNoImg")));
        }
        LinearLayout _llShare = rootView.findViewById(R.id.ll_share);
        if (_llShare == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llShare")));
        }
        BetterRecyclerView _rlPhoto = rootView.findViewById(R.id.rl_photo);
        if (_rlPhoto == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("rlPhoto")));
        }
        // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
        return new AdapterMallGoodsImgsBinding((LinearLayout) rootView, _ivMore, _llBase, _llMoreImgs, _llNoImg, _llShare, _rlPhoto);
    }
}
