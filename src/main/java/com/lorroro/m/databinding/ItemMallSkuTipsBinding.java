/*
 * Binds item_mall_sku_tips, a LinearLayout root containing a tip icon, an inner LinearLayout and a
 * tip text view. inflate creates the tree and calls bind. bind resolves ivTipIcon, llTip and tvTip
 * in that order and returns a binding only when all three are found.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallSkuTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final HhzImageView tipIcon;

    /**
     * tip is the LinearLayout found under llTip; it is a separate view from root unless the root
     * itself carries that id.
     */
    @NonNull
    public final LinearLayout tip;

    @NonNull
    public final TextView tipText;

    private ItemMallSkuTipsBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView tipIcon,
            @NonNull LinearLayout tip, @NonNull TextView tipText) {
        this.root = rootView;
        this.tipIcon = tipIcon;
        this.tip = tip;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMallSkuTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallSkuTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater, so parent is only required to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mall_sku_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallSkuTipsBinding bind(@NonNull View rootView) {
        // Fails with the name of the first required view that is missing.
        String missingId;
        // The first absent id sets missingId and jumps past the return to the throw; with
        // ivTipIcon present but llTip absent, the message ends in llTip and tvTip is never looked
        // up.
        missingId: {
            HhzImageView tipIcon = rootView.findViewById(R.id.ivTipIcon);
            if (tipIcon == null) {
                missingId = "ivTipIcon";
                break missingId;
            }

            LinearLayout tip = rootView.findViewById(R.id.llTip);
            if (tip == null) {
                missingId = "llTip";
                break missingId;
            }

            TextView tipText = rootView.findViewById(R.id.tvTip);
            if (tipText == null) {
                missingId = "tvTip";
                break missingId;
            }

            return new ItemMallSkuTipsBinding((LinearLayout) rootView, tipIcon, tip, tipText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
