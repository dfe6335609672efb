/*
 * Holds typed references to the views of the item_decoration_company_address layout, so callers
 * can reach them without their own id lookups. Either inflate method creates the layout and hands
 * its root to bind. bind finds each required child by id in a fixed order and builds the instance
 * only when all of them are present. Otherwise it throws, naming the first id it could not find.
 * The title area is wrapped in its own nested binding rather than kept as a plain view, and every
 * field is final and set once in the private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationCompanyAddressBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot. bind fills it by casting the view it was
     * given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Nested binding built from the clTitle child, so the title's inner views are reached through
     * this object rather than looked up here.
     */
    @NonNull
    public final ItemDecorationCompanyTitleBinding clTitle;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final View split;
    @NonNull
    public final TextView tvBooking;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final HhzImageView vBg;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private ItemDecorationCompanyAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ItemDecorationCompanyTitleBinding clTitle, @NonNull ImageView ivCall, @NonNull View split, @NonNull TextView tvBooking, @NonNull TextView tvCall, @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull HhzImageView vBg) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivCall = ivCall;
        this.split = split;
        this.tvBooking = tvBooking;
        this.tvCall = tvCall;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.vBg = vBg;
    }

    @NonNull
    public static ItemDecorationCompanyAddressBinding bind(@NonNull View rootView) {
        // id of the view being looked up, named in the error if it is missing
        int id = R.id.clTitle;
        // Each lookup runs only after the one before it succeeded, and the first null skips all
        // later lookups. For example, if tvDesc is absent, then clTitle through tvCall were found,
        // id holds R.id.tvDesc at the throw, and tvName, tvTime and v_bg are never searched.
        View clTitleView = ViewBindings.findChildViewById(rootView, R.id.clTitle);
        if (clTitleView != null) {
            // The found view is handed to the title binding's own bind, and only the resulting
            // nested binding is stored, not clTitleView.
            ItemDecorationCompanyTitleBinding clTitleBinding = ItemDecorationCompanyTitleBinding.bind(clTitleView);
            id = R.id.ivCall;
            ImageView ivCall = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCall);
            if (ivCall != null) {
                id = R.id.split;
                View split = ViewBindings.findChildViewById(rootView, R.id.split);
                if (split != null) {
                    id = R.id.tvBooking;
                    TextView tvBooking = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBooking);
                    if (tvBooking != null) {
                        id = R.id.tvCall;
                        TextView tvCall = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCall);
                        if (tvCall != null) {
                            id = R.id.tvDesc;
                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                            if (tvDesc != null) {
                                id = R.id.tvName;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
                                if (tvName != null) {
                                    id = R.id.tvTime;
                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                    if (tvTime != null) {
                                        id = R.id.v_bg;
                                        HhzImageView vBg = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.v_bg);
                                        if (vBg != null) {
                                            // The root is cast to ConstraintLayout only here, so a
                                            // root of another type fails with ClassCastException
                                            // after all nine lookups have passed.
                                            return new ItemDecorationCompanyAddressBinding((ConstraintLayout) rootView, clTitleBinding, ivCall, split, tvBooking, tvCall, tvDesc, tvName, tvTime, vBg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the last value of id
        // into its full resource name for the message, which is why id is updated before every
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDecorationCompanyAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root, which bind must
        // receive; with true it would return parent instead. Passing parent still lets the root's
        // layout params be built for that parent.
        View root = inflater.inflate(R.layout.item_decoration_company_address, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The view is added before bind runs, so if a required view is missing the root is already
        // attached when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
