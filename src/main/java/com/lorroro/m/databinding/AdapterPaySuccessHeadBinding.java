/*
 * Holds typed references to the child views of the adapter_pay_success_head layout, whose root is
 * a FrameLayout. Callers go through one of the inflate overloads, which inflate the layout and
 * hand its root to bind, or they call bind directly on a view inflated elsewhere. bind looks up
 * eleven child views in a fixed order. It either builds the binding from all of them or throws
 * naming the first one not found, so every public field of a returned instance is non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterPaySuccessHeadBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot with its
     * FrameLayout type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final LinearLayout llStateNormal;

    @NonNull
    public final TextView tvCheckOrder;

    @NonNull
    public final TextView tvJumpAddress;

    @NonNull
    public final TextView tvJumpMall;

    @NonNull
    public final TextView tvOrderPrice;

    @NonNull
    public final TextView tvPriceStart;

    @NonNull
    public final TextView tvRedPacket;

    @NonNull
    public final TextView tvSuccess;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, after each argument has passed a null check.
     */
    private AdapterPaySuccessHeadBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llAddress,
            @NonNull LinearLayout llButton, @NonNull LinearLayout llStateNormal, @NonNull TextView tvCheckOrder,
            @NonNull TextView tvJumpAddress, @NonNull TextView tvJumpMall, @NonNull TextView tvOrderPrice,
            @NonNull TextView tvPriceStart, @NonNull TextView tvRedPacket, @NonNull TextView tvSuccess,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.llAddress = llAddress;
        this.llButton = llButton;
        this.llStateNormal = llStateNormal;
        this.tvCheckOrder = tvCheckOrder;
        this.tvJumpAddress = tvJumpAddress;
        this.tvJumpMall = tvJumpMall;
        this.tvOrderPrice = tvOrderPrice;
        this.tvPriceStart = tvPriceStart;
        this.tvRedPacket = tvRedPacket;
        this.tvSuccess = tvSuccess;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout attributes on the layout's root are not turned into
     * layout params, and the view is attached nowhere until the caller adds it.
     */
    @NonNull
    public static AdapterPaySuccessHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPaySuccessHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root without adding it. This way inflate returns the layout root rather than parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.adapter_pay_success_head, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: for a layout missing tv_check_order, the first three lookups succeed and the
     * call throws with the message "Missing required view with ID: tvCheckOrder", which carries
     * the field name rather than the resource name.
     */
    @NonNull
    public static AdapterPaySuccessHeadBinding bind(@NonNull View rootView) {
        // The name of the first missing view is recorded before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.ll_address;
            LinearLayout llAddress = rootView.findViewById(id);
            if (llAddress == null) {
                missingId = "llAddress";
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = rootView.findViewById(id);
            if (llButton == null) {
                missingId = "llButton";
                break missingId;
            }

            id = R.id.ll_state_normal;
            LinearLayout llStateNormal = rootView.findViewById(id);
            if (llStateNormal == null) {
                missingId = "llStateNormal";
                break missingId;
            }

            id = R.id.tv_check_order;
            TextView tvCheckOrder = rootView.findViewById(id);
            if (tvCheckOrder == null) {
                missingId = "tvCheckOrder";
                break missingId;
            }

            id = R.id.tv_jump_address;
            TextView tvJumpAddress = rootView.findViewById(id);
            if (tvJumpAddress == null) {
                missingId = "tvJumpAddress";
                break missingId;
            }

            id = R.id.tv_jump_mall;
            TextView tvJumpMall = rootView.findViewById(id);
            if (tvJumpMall == null) {
                missingId = "tvJumpMall";
                break missingId;
            }

            id = R.id.tv_order_price;
            TextView tvOrderPrice = rootView.findViewById(id);
            if (tvOrderPrice == null) {
                missingId = "tvOrderPrice";
                break missingId;
            }

            id = R.id.tv_price_start;
            TextView tvPriceStart = rootView.findViewById(id);
            if (tvPriceStart == null) {
                missingId = "tvPriceStart";
                break missingId;
            }

            id = R.id.tv_red_packet;
            TextView tvRedPacket = rootView.findViewById(id);
            if (tvRedPacket == null) {
                missingId = "tvRedPacket";
                break missingId;
            }

            id = R.id.tv_success;
            TextView tvSuccess = rootView.findViewById(id);
            if (tvSuccess == null) {
                missingId = "tvSuccess";
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                missingId = "viewLine";
                break missingId;
            }

            // The cast runs only after all eleven lookups succeed; a root that is not a
            // FrameLayout then throws ClassCastException instead of the missing-view exception.
            return new AdapterPaySuccessHeadBinding((FrameLayout) rootView, llAddress, llButton, llStateNormal,
                    tvCheckOrder, tvJumpAddress, tvJumpMall, tvOrderPrice, tvPriceStart, tvRedPacket, tvSuccess,
                    viewLine);
        }
        // Reached only through a break, because the labeled block ends in a return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
