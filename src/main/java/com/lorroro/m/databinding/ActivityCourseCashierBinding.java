/*
 * Binds the course cashier layout, activity_course_cashier, whose RelativeLayout root holds an
 * HHZLoadingView, a back image, a header frame, a RecyclerView and pay and price text views.
 * Callers reach these through the public final fields after inflate or bind; inflate creates the
 * root, optionally adds it to a parent and hands it to bind. bind resolves the six ids in a fixed
 * order and throws naming the first one it cannot find, so a returned binding has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * 课程 - 收银台
 */
public final class ActivityCourseCashierBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HHZLoadingView hhzLoad;

    /**
     * Declared as AppCompatImageView, so a plain ImageView under the ivBack id would fail the cast
     * in bind.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final FrameLayout llHeader;

    @NonNull
    public final RecyclerView rList;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPrice;

    private ActivityCourseCashierBinding(@NonNull RelativeLayout rootView,
                                         @NonNull HHZLoadingView hhzLoad,
                                         @NonNull AppCompatImageView ivBack,
                                         @NonNull FrameLayout llHeader,
                                         @NonNull RecyclerView rList,
                                         @NonNull TextView tvPay,
                                         @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.hhzLoad = hhzLoad;
        this.ivBack = ivBack;
        this.llHeader = llHeader;
        this.rList = rList;
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseCashierBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the addView below does the attaching,
        // and needs parent non-null when it runs.
        View root = inflater.inflate(R.layout.activity_course_cashier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseCashierBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id pointing at the view that was missing;
        // e.g. if hhzLoad, ivBack and llHeader resolve but rList does not, the error names rList.
        missingId: {
            id = R.id.hhzLoad;
            HHZLoadingView hhzLoad = ViewBindings.findChildViewById(rootView, id);
            if (hhzLoad == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llHeader;
            FrameLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.rList;
            RecyclerView rList = ViewBindings.findChildViewById(rootView, id);
            if (rList == null) {
                break missingId;
            }

            id = R.id.tvPay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityCourseCashierBinding((RelativeLayout) rootView, hhzLoad, ivBack,
                    llHeader, rList, tvPay, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
