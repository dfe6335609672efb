/*
 * Stand-in for ConvenientBanner's page holder (com.bigkoo:convenientbanner, published on jcenter only; no
 * registry that this build reaches serves it). A page is a view inflated from the creator's layout; the holder
 * finds its children in initView (called as it is built) and shows one item in updateUI.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
