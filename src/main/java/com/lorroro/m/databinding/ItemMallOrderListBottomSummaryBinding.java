/*
 * Binds item_mall_order_list_bottom_summary, a LinearLayout root with a countdown timer, a split
 * line, a time row, an order handle view, shipping and total price views and an end-time text.
 * Either inflate overload passes control to bind. bind looks up the seven children in field order
 * and stops at the first missing one with an exception, so a constructed binding has every field
 * non-null.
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
import com.lorroro.m.ui.trade.mall.orderCenter.OrderHandleView;

public final class ItemMallOrderListBottomSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final DigitalTimerView countdown;

    /**
     * splitLine is kept as a bare View, so any view type under handleviewSplitLine is accepted.
     */
    @NonNull
    public final View splitLine;

    @NonNull
    public final LinearLayout time;

    @NonNull
    public final OrderHandleView orderHandle;

    @NonNull
    public final TextView shippingPrice;

    @NonNull
    public final TextView timeEnd;

    /**
     * totalPrice is an RmbView rather than a TextView, unlike shippingPrice, so the view under
     * tvTotalPrice must be that type.
     */
    @NonNull
    public final RmbView totalPrice;

    private ItemMallOrderListBottomSummaryBinding(@NonNull LinearLayout rootView,
            @NonNull DigitalTimerView countdown, @NonNull View splitLine,
            @NonNull LinearLayout time, @NonNull OrderHandleView orderHandle,
            @NonNull TextView shippingPrice, @NonNull TextView timeEnd,
            @NonNull RmbView totalPrice) {
        this.root = rootView;
        this.countdown = countdown;
        this.splitLine = splitLine;
        this.time = time;
        this.orderHandle = orderHandle;
        this.shippingPrice = shippingPrice;
        this.timeEnd = timeEnd;
        this.totalPrice = totalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMallOrderListBottomSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallOrderListBottomSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false here and adding by hand below gives the root the
        // same layout params either way; a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_mall_order_list_bottom_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallOrderListBottomSummaryBinding bind(@NonNull View rootView) {
        // Fails with the name of the first required view that is missing.
        String missingId;
        // Ids in this layout mix camel case and underscores, and each message gives the id in
        // camel case, for example linTime for lin_time and cutDownView for cutDownView, so the
        // text after the colon maps back to the layout id.
        missingId: {
            DigitalTimerView countdown = rootView.findViewById(R.id.cutDownView);
            if (countdown == null) {
                missingId = "cutDownView";
                break missingId;
            }

            View splitLine = rootView.findViewById(R.id.handleviewSplitLine);
            if (splitLine == null) {
                missingId = "handleviewSplitLine";
                break missingId;
            }

            LinearLayout time = rootView.findViewById(R.id.lin_time);
            if (time == null) {
                missingId = "linTime";
                break missingId;
            }

            // The id and its message both use orderHancleView exactly as spelled, which must match
            // the id in the layout.
            OrderHandleView orderHandle = rootView.findViewById(R.id.orderHancleView);
            if (orderHandle == null) {
                missingId = "orderHancleView";
                break missingId;
            }

            TextView shippingPrice = rootView.findViewById(R.id.tvShippingPrice);
            if (shippingPrice == null) {
                missingId = "tvShippingPrice";
                break missingId;
            }

            TextView timeEnd = rootView.findViewById(R.id.tv_time_end);
            if (timeEnd == null) {
                missingId = "tvTimeEnd";
                break missingId;
            }

            RmbView totalPrice = rootView.findViewById(R.id.tvTotalPrice);
            if (totalPrice == null) {
                missingId = "tvTotalPrice";
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException, after all
            // seven lookups have succeeded.
            return new ItemMallOrderListBottomSummaryBinding((LinearLayout) rootView, countdown,
                    splitLine, time, orderHandle, shippingPrice, timeEnd, totalPrice);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
