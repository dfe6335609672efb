/*
 * Binds the fragment_cashier layout, whose root is a RelativeLayout, to typed references for its
 * seven required child views. inflate builds the tree and passes the root to bind. bind resolves
 * each id in a fixed order and throws a NullPointerException naming the first one that is absent.
 * Only a fully resolved tree reaches the private constructor, so no field of an instance is null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.RmbView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentCashierBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout linPay;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final RmbView totalPrice;
    @NonNull
    public final TextView tvPay;
    /**
     * The same object bind received, cast to RelativeLayout. getRoot returns it with that narrowed
     * type.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private FragmentCashierBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivBack,
            @NonNull LinearLayout linPay, @NonNull HHZLoadingView loadAnimationView,
            @NonNull RecyclerView recycleView, @NonNull RelativeLayout rlTitleBar,
            @NonNull RmbView totalPrice, @NonNull TextView tvPay) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.linPay = linPay;
        this.loadAnimationView = loadAnimationView;
        this.recycleView = recycleView;
        this.rlTitleBar = rlTitleBar;
        this.totalPrice = totalPrice;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and stays detached
        // until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout's own root and not the
        // parent. If attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_cashier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashierBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.ivBack;
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lin_pay;
            // The message uses this camelCase name, not the resource name lin_pay. total_price is
            // likewise reported as totalPrice.
            missingId = "linPay";
            LinearLayout linPay = rootView.findViewById(id);
            if (linPay == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            missingId = "loadAnimationView";
            HHZLoadingView loadAnimationView = rootView.findViewById(id);
            if (loadAnimationView == null) {
                break missingId;
            }

            // This id is resolved through com.alvolia.commonui.R rather than this module's R, so it
            // must stay declared in that library.
            id = com.alvolia.commonui.R.id.recycleView;
            missingId = "recycleView";
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            missingId = "rlTitleBar";
            RelativeLayout rlTitleBar = rootView.findViewById(id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.total_price;
            missingId = "totalPrice";
            RmbView totalPrice = rootView.findViewById(id);
            if (totalPrice == null) {
                break missingId;
            }

            id = R.id.tvPay;
            missingId = "tvPay";
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. rootView and
            // rlTitleBar are both RelativeLayouts, so swapping them would compile without error.
            return new FragmentCashierBinding((RelativeLayout) rootView, ivBack, linPay,
                    loadAnimationView, recycleView, rlTitleBar, totalPrice, tvPay);
        }
        // For example, if ivBack and lin_pay are found but loadAnimationView is not, the message
        // ends in loadAnimationView, and the remaining four views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
