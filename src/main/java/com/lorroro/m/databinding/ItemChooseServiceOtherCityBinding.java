/*
 * Binds item_choose_service_other_city, a LinearLayout row that contains an ImageView, a
 * RelativeLayout, a divider View and a TextView. inflate builds the tree and bind looks up the
 * four children in order, returning the holder only when all are found and otherwise throwing a
 * NullPointerException that names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemChooseServiceOtherCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final RelativeLayout cityRow;
    @NonNull
    public final View splitLine;
    @NonNull
    public final TextView cityLabel;

    private ItemChooseServiceOtherCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
            @NonNull RelativeLayout rlCity, @NonNull View splitLine, @NonNull TextView tvCity) {
        this.rootLayout = rootView;
        this.selectIcon = ivSelect;
        this.cityRow = rlCity;
        this.splitLine = splitLine;
        this.cityLabel = tvCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChooseServiceOtherCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseServiceOtherCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view equal to the layout root that bind expects;
        // the manual attach that follows requires a non-null parent.
        View root = inflater.inflate(R.layout.item_choose_service_other_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseServiceOtherCityBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id first and breaks on null. For example, if splitLine is
        // missing while ivSelect and rlCity exist, id equals R.id.splitLine at the break and
        // tvCity is never looked up.
        missingId: {
            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.rlCity;
            RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
            if (rlCity == null) {
                break missingId;
            }

            id = R.id.splitLine;
            View splitLine = ViewBindings.findChildViewById(rootView, id);
            if (splitLine == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            // Because the root is cast here, a root of the wrong type fails only after all four
            // lookups succeed.
            return new ItemChooseServiceOtherCityBinding((LinearLayout) rootView, ivSelect, rlCity, splitLine, tvCity);
        }
        // This is reachable only through a break, so id always names a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
