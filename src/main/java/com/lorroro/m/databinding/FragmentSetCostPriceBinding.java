/*
 * Gives typed access to the views of the fragment_set_cost_price layout: a RelativeLayout root
 * plus sixteen child views, each held in a final field. Both inflate overloads end in bind. bind
 * finds each child by id and hands the whole set to the private constructor, so any instance that
 * exists holds all of its views. If a child is absent, bind throws and names the missing id
 * instead of returning a partly filled object. No other state is kept; the fields refer to views
 * inside the inflated tree itself.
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
import com.noober.background.view.BLCheckBox;

public final class FragmentSetCostPriceBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; its RelativeLayout type is enforced by the cast in
     * bind, not by the layout lookup.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText allFullServicePrice;
    @NonNull
    public final EditText allPackPrice;
    /**
     * Both check boxes come from the imported background library but are looked up and stored like
     * any other view.
     */
    @NonNull
    public final BLCheckBox cbPriceInside;
    @NonNull
    public final BLCheckBox cbPriceStr;
    @NonNull
    public final EditText halfPackPrice;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final LinearLayout llPriceAllPack;
    @NonNull
    public final LinearLayout llPriceFullService;
    @NonNull
    public final LinearLayout llPriceHalfPack;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already rejected null lookups; the
     * constructor does no checks of its own and stores each reference as given.
     */
    private FragmentSetCostPriceBinding(@NonNull RelativeLayout rootView, @NonNull EditText allFullServicePrice,
                                         @NonNull EditText allPackPrice, @NonNull BLCheckBox cbPriceInside,
                                         @NonNull BLCheckBox cbPriceStr, @NonNull EditText halfPackPrice,
                                         @NonNull ImageView ivBack, @NonNull View line1, @NonNull View line2,
                                         @NonNull View line3, @NonNull LinearLayout llPriceAllPack,
                                         @NonNull LinearLayout llPriceFullService,
                                         @NonNull LinearLayout llPriceHalfPack,
                                         @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvNext,
                                         @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.allFullServicePrice = allFullServicePrice;
        this.allPackPrice = allPackPrice;
        this.cbPriceInside = cbPriceInside;
        this.cbPriceStr = cbPriceStr;
        this.halfPackPrice = halfPackPrice;
        this.ivBack = ivBack;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.llPriceAllPack = llPriceAllPack;
        this.llPriceFullService = llPriceFullService;
        this.llPriceHalfPack = llPriceHalfPack;
        this.rlTitleBar = rlTitleBar;
        this.tvNext = tvNext;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind, so adding or removing it moves the tree
        // that all the public fields belong to.
        return rootView;
    }

    @NonNull
    public static FragmentSetCostPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes have no container to be resolved
        // against, and nothing is attached; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetCostPriceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attach is always false, so the parent can supply layout params
        // for the root while the attaching is left to the branch below.
        View root = inflater.inflate(R.layout.fragment_set_cost_price, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child is missing the root is already in
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentSetCostPriceBinding bind(@NonNull View rootView) {
        // Looks up every required child; on the first missing one, leaves the block with its id.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below, with id
        // still set to the id that failed; a successful pass cannot fall through, because the
        // block ends in a return.
        missingId: {
            // Lookups run in the order written, so only the first absent view is reported; if both
            // ivBack and tvTitle were missing, the message would name ivBack.
            id = R.id.all_full_service_price;
            // findChildViewById searches the descendants of rootView but not rootView itself, and
            // returns null when rootView is not a ViewGroup, which makes this first check fail.
            EditText allFullServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (allFullServicePrice == null) {
                break missingId;
            }

            id = R.id.all_pack_price;
            EditText allPackPrice = ViewBindings.findChildViewById(rootView, id);
            if (allPackPrice == null) {
                break missingId;
            }

            id = R.id.cbPriceInside;
            BLCheckBox cbPriceInside = ViewBindings.findChildViewById(rootView, id);
            if (cbPriceInside == null) {
                break missingId;
            }

            id = R.id.cbPriceStr;
            BLCheckBox cbPriceStr = ViewBindings.findChildViewById(rootView, id);
            if (cbPriceStr == null) {
                break missingId;
            }

            id = R.id.half_pack_price;
            EditText halfPackPrice = ViewBindings.findChildViewById(rootView, id);
            if (halfPackPrice == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.ll_price_all_pack;
            LinearLayout llPriceAllPack = ViewBindings.findChildViewById(rootView, id);
            if (llPriceAllPack == null) {
                break missingId;
            }

            id = R.id.ll_price_full_service;
            LinearLayout llPriceFullService = ViewBindings.findChildViewById(rootView, id);
            if (llPriceFullService == null) {
                break missingId;
            }

            id = R.id.ll_price_half_pack;
            LinearLayout llPriceHalfPack = ViewBindings.findChildViewById(rootView, id);
            if (llPriceHalfPack == null) {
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

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException here, after every lookup has already succeeded.
            return new FragmentSetCostPriceBinding((RelativeLayout) rootView, allFullServicePrice,
                    allPackPrice, cbPriceInside, cbPriceStr, halfPackPrice, ivBack, line1, line2,
                    line3, llPriceAllPack, llPriceFullService, llPriceHalfPack, rlTitleBar, tvNext,
                    tvSubTitle, tvTitle);
        }
        // getResourceName turns the numeric id into a package:type/entry string, so a missing
        // tvTitle gives a message ending in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers never receive a binding with an absent field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
