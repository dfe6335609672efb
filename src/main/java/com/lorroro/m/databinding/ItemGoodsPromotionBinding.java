/*
 * Binds the item_goods_promotion layout, whose LinearLayout root holds one text view,
 * tvGoodsPromotion. inflate creates the layout and passes its root to bind. bind throws a
 * NullPointerException naming tvGoodsPromotion if that id is not found, and otherwise wraps both
 * views.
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

public final class ItemGoodsPromotionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGoodsPromotion;

    private ItemGoodsPromotionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvGoodsPromotion) {
        this.rootView = rootView;
        this.tvGoodsPromotion = tvGoodsPromotion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment is done separately so that bind
        // receives the item root.
        View root = inflater.inflate(R.layout.item_goods_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsPromotionBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // With a single view the labeled block has one decision: either this lookup fails and
            // the throw below runs, or the return is reached.
            id = R.id.tv_goods_promotion;
            missingId = "tvGoodsPromotion";
            TextView tvGoodsPromotion = rootView.findViewById(id);
            if (tvGoodsPromotion == null) {
                break missingId;
            }

            return new ItemGoodsPromotionBinding((LinearLayout) rootView, tvGoodsPromotion);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
