/*
 * Gives typed, null-checked access to the views of the fragment_coupon_list layout. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind; both
 * paths end in bind, which finds eight child views by id and hands them, with the root, to the
 * private constructor. Nothing is cached or shared between instances, so each call returns a new
 * holder whose public final fields point straight at views in that one hierarchy. The root must be
 * a RelativeLayout and every listed id must resolve, or bind throws.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.lib.widget.CircleImageView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is set
 * once and never reassigned.
 */
public final class FragmentCouponListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which are public
     * fields.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView couponList;

    @NonNull
    public final CircleImageView couponTipsIcon;

    @NonNull
    public final RelativeLayout couponTipsLayout;

    @NonNull
    public final EditText exchangeCodeEdit;

    @NonNull
    public final LinearLayout exchangeCouponLayout;

    @NonNull
    public final TextView exchangeText;

    @NonNull
    public final HHZLoadingView loadView;

    @NonNull
    public final TextView nonuseCouponText;

    /**
     * Stores the references exactly as given and checks nothing; the null checks for every
     * argument happen in bind before this is called.
     */
    private FragmentCouponListBinding(@NonNull RelativeLayout rootLayout, @NonNull RecyclerView couponList,
            @NonNull CircleImageView couponTipsIcon, @NonNull RelativeLayout couponTipsLayout,
            @NonNull EditText exchangeCodeEdit, @NonNull LinearLayout exchangeCouponLayout,
            @NonNull TextView exchangeText, @NonNull HHZLoadingView loadView,
            @NonNull TextView nonuseCouponText) {
        this.rootLayout = rootLayout;
        this.couponList = couponList;
        this.couponTipsIcon = couponTipsIcon;
        this.couponTipsLayout = couponTipsLayout;
        this.exchangeCodeEdit = exchangeCodeEdit;
        this.exchangeCouponLayout = exchangeCouponLayout;
        this.exchangeText = exchangeText;
        this.loadView = loadView;
        this.nonuseCouponText = nonuseCouponText;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the XML root's layout attributes are not turned into
        // LayoutParams for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is what bind must receive; parent is still passed so its LayoutParams type is used
        // for the root. With attachToParent true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // A break out of this labeled block skips the return and lands on the throw below, so the
        // constructor runs only when all eight lookups returned views.
        missing: {
            missingId = "couponList";
            RecyclerView couponList = rootView.findViewById(R.id.coupon_list);
            if (couponList == null) {
                break missing;
            }

            // Example: if coupon_tips_icon_iv is absent, missingId still holds couponTipsIconIv
            // when the break fires, so the message ends in couponTipsIconIv; the reported name
            // follows the id, not the field name couponTipsIcon.
            missingId = "couponTipsIconIv";
            CircleImageView couponTipsIcon = rootView.findViewById(R.id.coupon_tips_icon_iv);
            if (couponTipsIcon == null) {
                break missing;
            }

            missingId = "couponTipsLl";
            RelativeLayout couponTipsLayout = rootView.findViewById(R.id.coupon_tips_ll);
            if (couponTipsLayout == null) {
                break missing;
            }

            missingId = "exchangeCodeEt";
            EditText exchangeCodeEdit = rootView.findViewById(R.id.exchange_code_et);
            if (exchangeCodeEdit == null) {
                break missing;
            }

            missingId = "exchangeCouponLl";
            LinearLayout exchangeCouponLayout = rootView.findViewById(R.id.exchange_coupon_ll);
            if (exchangeCouponLayout == null) {
                break missing;
            }

            missingId = "exchangeTv";
            TextView exchangeText = rootView.findViewById(R.id.exchange_tv);
            if (exchangeText == null) {
                break missing;
            }

            missingId = "loadView";
            HHZLoadingView loadView = rootView.findViewById(R.id.loadView);
            if (loadView == null) {
                break missing;
            }

            missingId = "nonuseCouponTv";
            TextView nonuseCouponText = rootView.findViewById(R.id.nonuse_coupon_tv);
            if (nonuseCouponText == null) {
                break missing;
            }

            // The root is cast rather than looked up, so a root that is not a RelativeLayout fails
            // here with ClassCastException, only after every child was found.
            return new FragmentCouponListBinding((RelativeLayout) rootView, couponList, couponTipsIcon,
                    couponTipsLayout, exchangeCodeEdit, exchangeCouponLayout, exchangeText, loadView,
                    nonuseCouponText);
        }
        // Reached only through a break; concat appends whichever name was assigned last before the
        // failing lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
