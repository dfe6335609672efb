/*
 * Holds typed references to the views of the fragment_set_desiner_price layout: a RelativeLayout
 * root and twenty-one children, among them two check boxes, nine EditText inputs and five
 * LinearLayout rows. Callers inflate through either overload or call bind on a tree they already
 * have. In each case bind resolves every child by id, in a fixed order, and only then runs the
 * private constructor. If any child is missing, bind throws naming that id, so a returned object
 * always has every field set. The class reads no text and checks no values; it only exposes the
 * views.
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

public final class FragmentSetDesinerPriceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BLCheckBox cbPriceInside;
    @NonNull
    public final BLCheckBox cbPriceStr;
    /**
     * The min and max inputs form four pairs (compound, normal, self-built, villa) that are bound
     * independently; nothing here ties a min to its max or compares what they contain.
     */
    @NonNull
    public final EditText etCompoundMax;
    @NonNull
    public final EditText etCompoundMin;
    /**
     * etMinSize is bound like the price inputs, and its container llMinSize is looked up
     * separately, so both ids must exist.
     */
    @NonNull
    public final EditText etMinSize;
    @NonNull
    public final EditText etNormalMax;
    @NonNull
    public final EditText etNormalMin;
    @NonNull
    public final EditText etSelfBuiltMax;
    @NonNull
    public final EditText etSelfBuiltMin;
    @NonNull
    public final EditText etVillaMax;
    @NonNull
    public final EditText etVillaMin;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llMinSize;
    @NonNull
    public final LinearLayout llPriceCompound;
    @NonNull
    public final LinearLayout llPriceNormal;
    @NonNull
    public final LinearLayout llPriceSelfBuilt;
    @NonNull
    public final LinearLayout llPriceVilla;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private and unchecked; bind is the only caller and has already confirmed that all twenty-one
     * children are non-null.
     */
    private FragmentSetDesinerPriceBinding(@NonNull RelativeLayout rootView, @NonNull BLCheckBox cbPriceInside,
                                            @NonNull BLCheckBox cbPriceStr, @NonNull EditText etCompoundMax,
                                            @NonNull EditText etCompoundMin, @NonNull EditText etMinSize,
                                            @NonNull EditText etNormalMax, @NonNull EditText etNormalMin,
                                            @NonNull EditText etSelfBuiltMax, @NonNull EditText etSelfBuiltMin,
                                            @NonNull EditText etVillaMax, @NonNull EditText etVillaMin,
                                            @NonNull ImageView ivBack, @NonNull LinearLayout llMinSize,
                                            @NonNull LinearLayout llPriceCompound, @NonNull LinearLayout llPriceNormal,
                                            @NonNull LinearLayout llPriceSelfBuilt, @NonNull LinearLayout llPriceVilla,
                                            @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvNext,
                                            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbPriceInside = cbPriceInside;
        this.cbPriceStr = cbPriceStr;
        this.etCompoundMax = etCompoundMax;
        this.etCompoundMin = etCompoundMin;
        this.etMinSize = etMinSize;
        this.etNormalMax = etNormalMax;
        this.etNormalMin = etNormalMin;
        this.etSelfBuiltMax = etSelfBuiltMax;
        this.etSelfBuiltMin = etSelfBuiltMin;
        this.etVillaMax = etVillaMax;
        this.etVillaMin = etVillaMin;
        this.ivBack = ivBack;
        this.llMinSize = llMinSize;
        this.llPriceCompound = llPriceCompound;
        this.llPriceNormal = llPriceNormal;
        this.llPriceSelfBuilt = llPriceSelfBuilt;
        this.llPriceVilla = llPriceVilla;
        this.rlTitleBar = rlTitleBar;
        this.tvNext = tvNext;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root view passed to bind, so changes made through it show in the same tree
        // the fields point into.
        return rootView;
    }

    @NonNull
    public static FragmentSetDesinerPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_* attributes unresolved and attaches
        // nothing; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetDesinerPriceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so it can create layout params for the root; attach stays false
        // here and is handled below.
        View root = inflater.inflate(R.layout.fragment_set_desiner_price, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a child is missing the root has already been attached
        // to parent before the exception.
        return bind(root);
    }

    @NonNull
    public static FragmentSetDesinerPriceBinding bind(@NonNull View rootView) {
        // Looks up every required child; on the first missing one, leaves the block with its id.
        int id;
        // Breaking out of this labeled block carries the failed id to the throw below; reaching
        // the end of the lookups returns from inside the block instead.
        missingId: {
            // Lookups follow this written order, and only the first failure is reported; if
            // et_villa_min and tvNext were both missing, the message would name et_villa_min.
            id = R.id.cbPriceInside;
            // findChildViewById searches descendants only, never rootView itself, and yields null
            // for a root that is not a ViewGroup, so this first check would fail at once.
            BLCheckBox cbPriceInside = ViewBindings.findChildViewById(rootView, id);
            if (cbPriceInside == null) {
                break missingId;
            }

            id = R.id.cbPriceStr;
            BLCheckBox cbPriceStr = ViewBindings.findChildViewById(rootView, id);
            if (cbPriceStr == null) {
                break missingId;
            }

            id = R.id.et_compound_max;
            EditText etCompoundMax = ViewBindings.findChildViewById(rootView, id);
            if (etCompoundMax == null) {
                break missingId;
            }

            id = R.id.et_compound_min;
            EditText etCompoundMin = ViewBindings.findChildViewById(rootView, id);
            if (etCompoundMin == null) {
                break missingId;
            }

            id = R.id.et_min_size;
            EditText etMinSize = ViewBindings.findChildViewById(rootView, id);
            if (etMinSize == null) {
                break missingId;
            }

            id = R.id.et_normal_max;
            EditText etNormalMax = ViewBindings.findChildViewById(rootView, id);
            if (etNormalMax == null) {
                break missingId;
            }

            id = R.id.et_normal_min;
            EditText etNormalMin = ViewBindings.findChildViewById(rootView, id);
            if (etNormalMin == null) {
                break missingId;
            }

            id = R.id.et_self_built_max;
            EditText etSelfBuiltMax = ViewBindings.findChildViewById(rootView, id);
            if (etSelfBuiltMax == null) {
                break missingId;
            }

            id = R.id.et_self_built_min;
            EditText etSelfBuiltMin = ViewBindings.findChildViewById(rootView, id);
            if (etSelfBuiltMin == null) {
                break missingId;
            }

            id = R.id.et_villa_max;
            EditText etVillaMax = ViewBindings.findChildViewById(rootView, id);
            if (etVillaMax == null) {
                break missingId;
            }

            id = R.id.et_villa_min;
            EditText etVillaMin = ViewBindings.findChildViewById(rootView, id);
            if (etVillaMin == null) {
                break missingId;
            }

            // The back image, title bar and title texts use the same ids as the other two layouts,
            // but each binding looks them up in its own tree.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_min_size;
            LinearLayout llMinSize = ViewBindings.findChildViewById(rootView, id);
            if (llMinSize == null) {
                break missingId;
            }

            id = R.id.ll_price_compound;
            LinearLayout llPriceCompound = ViewBindings.findChildViewById(rootView, id);
            if (llPriceCompound == null) {
                break missingId;
            }

            id = R.id.ll_price_normal;
            LinearLayout llPriceNormal = ViewBindings.findChildViewById(rootView, id);
            if (llPriceNormal == null) {
                break missingId;
            }

            id = R.id.ll_price_self_built;
            LinearLayout llPriceSelfBuilt = ViewBindings.findChildViewById(rootView, id);
            if (llPriceSelfBuilt == null) {
                break missingId;
            }

            id = R.id.ll_price_villa;
            LinearLayout llPriceVilla = ViewBindings.findChildViewById(rootView, id);
            if (llPriceVilla == null) {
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

            // Construction happens only after all twenty-one lookups succeed; the RelativeLayout
            // cast can still throw ClassCastException if the root is another type.
            return new FragmentSetDesinerPriceBinding((RelativeLayout) rootView, cbPriceInside,
                    cbPriceStr, etCompoundMax, etCompoundMin, etMinSize, etNormalMax, etNormalMin,
                    etSelfBuiltMax, etSelfBuiltMin, etVillaMax, etVillaMin, ivBack, llMinSize,
                    llPriceCompound, llPriceNormal, llPriceSelfBuilt, llPriceVilla, rlTitleBar,
                    tvNext, tvSubTitle, tvTitle);
        }
        // getResourceName maps the failed id to a package:type/entry name, so a missing
        // et_min_size gives a message ending in id/et_min_size.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means no caller ever holds a binding with a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
