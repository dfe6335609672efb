/*
 * Binds the item_accept_product_time layout, which has a LinearLayout root, to four typed
 * children. bind looks up each child by id in order and constructs the binding only when all four
 * are found; otherwise it throws a NullPointerException naming the first missing id. The inflate
 * overloads create the tree and pass its root to bind.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemAcceptProductTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView goodsAcceptTime;
    @NonNull
    public final HhzImageView goodsImage;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsSize;

    private ItemAcceptProductTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsAcceptTime, @NonNull HhzImageView goodsImage, @NonNull TextView goodsName, @NonNull TextView goodsSize) {
        this.rootView = rootView;
        this.goodsAcceptTime = goodsAcceptTime;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsSize = goodsSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAcceptProductTimeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if goods_name is missing, id is
        // R.id.goods_name at the throw.
        int id = R.id.goods_accept_time;
        TextView goodsAcceptTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (goodsAcceptTime != null) {
            id = R.id.goods_image;
            // The layout element with this id must be an HhzImageView, or the cast throws
            // ClassCastException.
            HhzImageView goodsImage = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
            if (goodsImage != null) {
                id = R.id.goods_name;
                TextView goodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (goodsName != null) {
                    id = R.id.goods_size;
                    TextView goodsSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (goodsSize != null) {
                        // The cast requires the bound view to be a LinearLayout, the type that
                        // getRoot returns.
                        return new ItemAcceptProductTimeBinding((LinearLayout) rootView, goodsAcceptTime, goodsImage, goodsName, goodsSize);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAcceptProductTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends LayoutParams during inflation, and it must be non-null when attachToParent
     * is true.
     */
    @NonNull
    public static ItemAcceptProductTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_accept_product_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
