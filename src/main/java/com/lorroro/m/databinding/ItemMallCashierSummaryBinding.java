/*
 * Wraps a summary row whose root is a LinearLayout and exposes a DigitalTimerView, a TextView and
 * an RmbView. The inflate overloads build R.layout.item_mall_cashier_summary and pass it to bind.
 * bind looks up the three children in order and throws NullPointerException naming the first one
 * missing. The two custom widget classes come from com.alvolia.commonui.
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

import com.alvolia.commonui.widget.RmbView;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;

public final class ItemMallCashierSummaryBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DigitalTimerView cutDownView;
    @NonNull
    public final TextView tvSummaryGoods;
    @NonNull
    public final RmbView tvSummaryPrice;

    private ItemMallCashierSummaryBinding(@NonNull LinearLayout rootView, @NonNull DigitalTimerView cutDownView, @NonNull TextView tvSummaryGoods, @NonNull RmbView tvSummaryPrice) {
        this.rootView = rootView;
        this.cutDownView = cutDownView;
        this.tvSummaryGoods = tvSummaryGoods;
        this.tvSummaryPrice = tvSummaryPrice;
    }

    @NonNull
    public static ItemMallCashierSummaryBinding bind(@NonNull View view) {
        // Each lookup is cast to its field type, so a view found under this ID that is not a
        // DigitalTimerView throws ClassCastException instead of the missing-view
        // NullPointerException.
        DigitalTimerView cutDownView = (DigitalTimerView) view.findViewById(R.id.cutDownView);
        String missingId;
        if (cutDownView != null) {
            // cutDownView is checked before this, so a layout missing both cutDownView and
            // tvSummaryGoods reports cutDownView.
            TextView tvSummaryGoods = (TextView) view.findViewById(R.id.tvSummaryGoods);
            if (tvSummaryGoods != null) {
                RmbView tvSummaryPrice = (RmbView) view.findViewById(R.id.tvSummaryPrice);
                if (tvSummaryPrice != null) {
                    // The root itself must be a LinearLayout for this cast to succeed.
                    return new ItemMallCashierSummaryBinding((LinearLayout) view, cutDownView, tvSummaryGoods, tvSummaryPrice);
                }
                missingId = "tvSummaryPrice";
            } else {
                missingId = "tvSummaryGoods";
            }
        } else {
            missingId = "cutDownView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMallCashierSummaryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMallCashierSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_mall_cashier_summary, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
