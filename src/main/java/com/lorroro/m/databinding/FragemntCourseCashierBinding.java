/*
 * Binds the fragemnt_course_cashier layout, whose root must be a FrameLayout, to eight typed child
 * views. Both inflate overloads build the tree and delegate to bind, which checks the children in
 * a fixed order and throws at the first miss. Its error names are camelCase forms of the
 * snake_case resource ids, so a missing lin_pay is reported as "linPay".
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class FragemntCourseCashierBinding implements ViewBinding {
    @NonNull
    public final LinearLayout baseLayout;
    /**
     * Bound to the tv_close id but typed ImageView, so the layout must declare an ImageView there
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final ImageView closeIcon;
    /**
     * Resolved from another module's R class, as is the tv_title id behind titleText.
     */
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final TextView payText;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    private final FrameLayout root;

    /**
     * Private; bind is the only caller and passes the views in this parameter order.
     */
    private FragemntCourseCashierBinding(@NonNull FrameLayout root, @NonNull LinearLayout baseLayout, @NonNull ImageView closeIcon, @NonNull RecyclerView recycleView, @NonNull TextView totalPriceText, @NonNull TextView payText, @NonNull LinearLayout payLayout, @NonNull TextView titleText, @NonNull RelativeLayout titleLayout) {
        this.root = root;
        this.baseLayout = baseLayout;
        this.closeIcon = closeIcon;
        this.recycleView = recycleView;
        this.totalPriceText = totalPriceText;
        this.payText = payText;
        this.payLayout = payLayout;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragemntCourseCashierBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the root detached.
        return FragemntCourseCashierBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragemntCourseCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragemnt_course_cashier, parent, false);
        // parent must be non-null here, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return FragemntCourseCashierBinding.bind(root);
    }

    @NonNull
    public static FragemntCourseCashierBinding bind(@NonNull View rootView) {
        String missingId;
        // lin_pay is checked first; if several ids are missing, only the first one in this order
        // is named.
        LinearLayout payLayout = (LinearLayout) rootView.findViewById(R.id.lin_pay);
        if (payLayout == null) {
            // The recorded name is the camelCase form of lin_pay, not the id as written in the
            // layout, so search the layout for lin_pay when this name appears.
            missingId = "linPay";
        } else {
            LinearLayout baseLayout = (LinearLayout) rootView.findViewById(R.id.ll_base);
            if (baseLayout == null) {
                missingId = "llBase";
            } else {
                RecyclerView recycleView = (RecyclerView) rootView.findViewById(com.alvolia.commonui.R.id.recycleView);
                if (recycleView == null) {
                    missingId = "recycleView";
                } else {
                    RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(R.id.rlTitle);
                    if (titleLayout == null) {
                        missingId = "rlTitle";
                    } else {
                        TextView totalPriceText = (TextView) rootView.findViewById(R.id.total_price);
                        if (totalPriceText == null) {
                            missingId = "totalPrice";
                        } else {
                            ImageView closeIcon = (ImageView) rootView.findViewById(R.id.tv_close);
                            if (closeIcon == null) {
                                missingId = "tvClose";
                            } else {
                                TextView payText = (TextView) rootView.findViewById(R.id.tvPay);
                                if (payText == null) {
                                    missingId = "tvPay";
                                } else {
                                    TextView titleText = (TextView) rootView.findViewById(com.lorroro.base.R.id.tv_title);
                                    if (titleText == null) {
                                        missingId = "tvTitle";
                                    } else {
                                        // A root of any other type throws ClassCastException here
                                        // instead of the missing-view exception.
                                        return new FragemntCourseCashierBinding((FrameLayout) rootView, baseLayout, closeIcon, recycleView, totalPriceText, payText, payLayout, titleText, titleLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with total_price absent the message reads "Missing required view with ID:
        // totalPrice".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
