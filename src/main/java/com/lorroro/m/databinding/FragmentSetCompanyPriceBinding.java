/*
 * Binds the fragment_set_company_price layout, a RelativeLayout root, to two EditTexts, an
 * ImageView, a LinearLayout, a nested RelativeLayout and three TextViews. Creating the tree
 * through inflate and wrapping an existing one through bind both end in the same ordered null
 * checks. The private constructor runs only after all eight children are found. The fields hold
 * view references, not values, so text entered in etHigh or etLow must be read from the views
 * themselves.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentSetCompanyPriceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etHigh;
    @NonNull
    public final EditText etLow;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llSetDesignerPrice;
    /**
     * A RelativeLayout inside the RelativeLayout root. It is a separate view from rootView and is
     * found by its own ID.
     */
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    private FragmentSetCompanyPriceBinding(@NonNull RelativeLayout rootView, @NonNull EditText etHigh,
            @NonNull EditText etLow, @NonNull ImageView ivBack, @NonNull LinearLayout llSetDesignerPrice,
            @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvNext, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etHigh = etHigh;
        this.etLow = etLow;
        this.ivBack = ivBack;
        this.llSetDesignerPrice = llSetDesignerPrice;
        this.rlTitleBar = rlTitleBar;
        this.tvNext = tvNext;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetCompanyPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent, so the caller must attach getRoot() itself, for example
        // by returning it from a fragment's onCreateView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetCompanyPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating into parent with attachToRoot true would make the call return parent. It is
        // therefore always false here, and any requested attachment is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_set_company_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetCompanyPriceBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its ID for the error message.
        int id;
        missingId: {
            // etHigh is checked before etLow, so a layout missing both reports etHigh in the
            // exception.
            id = R.id.etHigh;
            EditText etHigh = ViewBindings.findChildViewById(rootView, id);
            if (etHigh == null) {
                break missingId;
            }

            id = R.id.etLow;
            EditText etLow = ViewBindings.findChildViewById(rootView, id);
            if (etLow == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // This child is required like every other one. If the tree passed to bind has no view
            // with this ID, binding fails here and the message carries its name.
            id = R.id.llSetDesignerPrice;
            LinearLayout llSetDesignerPrice = ViewBindings.findChildViewById(rootView, id);
            if (llSetDesignerPrice == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentSetCompanyPriceBinding((RelativeLayout) rootView, etHigh, etLow, ivBack,
                    llSetDesignerPrice, rlTitleBar, tvNext, tvSubTitle, tvTitle);
        }
        // This NullPointerException signals a layout mismatch, not a null argument. Its message
        // carries the full resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
