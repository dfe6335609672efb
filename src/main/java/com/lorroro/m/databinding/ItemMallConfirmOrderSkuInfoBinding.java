/*
 * Binds the item_mall_confirm_order_sku_info layout, holding its root LinearLayout plus nine child
 * views: an HhzImageView, two LinearLayouts, a SkuTipsView and five TextViews. Both inflate
 * overloads create the tree, optionally add it to a parent, and pass it to bind. bind searches the
 * ids in declaration order and returns a binding only when all nine are found. Every field is
 * final and set once in the private constructor, so a binding stays tied to the tree it was bound
 * to.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.SkuTipsView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallConfirmOrderSkuInfoBinding implements ViewBinding {
    @NonNull
    public final HhzImageView ivPic;
    @NonNull
    public final LinearLayout llIcon;
    @NonNull
    public final LinearLayout llPrice;
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SkuTipsView skuTipsView;
    @NonNull
    public final TextView tvBuyPrice;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSellPrice;
    @NonNull
    public final TextView tvSkuDesc;
    @NonNull
    public final TextView tvSkuName;

    /**
     * Argument order must match the call in bind. Five parameters are TextViews and two are
     * LinearLayouts, so swapping two of the same type would still compile but wire the wrong
     * views.
     */
    private ItemMallConfirmOrderSkuInfoBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivPic, @NonNull LinearLayout llIcon, @NonNull LinearLayout llPrice, @NonNull SkuTipsView skuTipsView, @NonNull TextView tvBuyPrice, @NonNull TextView tvNum, @NonNull TextView tvSellPrice, @NonNull TextView tvSkuDesc, @NonNull TextView tvSkuName) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llIcon = llIcon;
        this.llPrice = llPrice;
        this.skuTipsView = skuTipsView;
        this.tvBuyPrice = tvBuyPrice;
        this.tvNum = tvNum;
        this.tvSellPrice = tvSellPrice;
        this.tvSkuDesc = tvSkuDesc;
        this.tvSkuName = tvSkuName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallConfirmOrderSkuInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params from a parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallConfirmOrderSkuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the root's layout_* attributes be
        // resolved against parent without attaching it yet.
        View root = inflater.inflate(R.layout.item_mall_confirm_order_sku_info, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallConfirmOrderSkuInfoBinding bind(@NonNull View rootView) {
        String missingId;
        // Each found view is cast to its field's type, so a view of an unrelated class under that
        // id throws ClassCastException rather than reaching the null check.
        HhzImageView ivPic = (HhzImageView) rootView.findViewById(R.id.ivPic);
        if (ivPic == null) {
            missingId = "ivPic";
        } else {
            LinearLayout llIcon = (LinearLayout) rootView.findViewById(R.id.llIcon);
            if (llIcon == null) {
                missingId = "llIcon";
            } else {
                LinearLayout llPrice = (LinearLayout) rootView.findViewById(R.id.llPrice);
                if (llPrice == null) {
                    missingId = "llPrice";
                } else {
                    SkuTipsView skuTipsView = (SkuTipsView) rootView.findViewById(R.id.skuTipsView);
                    if (skuTipsView == null) {
                        missingId = "skuTipsView";
                    } else {
                        TextView tvBuyPrice = (TextView) rootView.findViewById(R.id.tvBuyPrice);
                        if (tvBuyPrice == null) {
                            missingId = "tvBuyPrice";
                        } else {
                            TextView tvNum = (TextView) rootView.findViewById(R.id.tvNum);
                            if (tvNum == null) {
                                missingId = "tvNum";
                            } else {
                                TextView tvSellPrice = (TextView) rootView.findViewById(R.id.tvSellPrice);
                                if (tvSellPrice == null) {
                                    missingId = "tvSellPrice";
                                } else {
                                    TextView tvSkuDesc = (TextView) rootView.findViewById(R.id.tvSkuDesc);
                                    if (tvSkuDesc == null) {
                                        missingId = "tvSkuDesc";
                                    } else {
                                        TextView tvSkuName = (TextView) rootView.findViewById(R.id.tvSkuName);
                                        if (tvSkuName != null) {
                                            // Reached only after all nine lookups return non-null,
                                            // which is what lets the @NonNull fields hold.
                                            return new ItemMallConfirmOrderSkuInfoBinding((LinearLayout) rootView, ivPic, llIcon, llPrice, skuTipsView, tvBuyPrice, tvNum, tvSellPrice, tvSkuDesc, tvSkuName);
                                        }
                                        missingId = "tvSkuName";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first missing id: a tree lacking both skuTipsView and tvNum yields
        // "Missing required view with ID: skuTipsView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
