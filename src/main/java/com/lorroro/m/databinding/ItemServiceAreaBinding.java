/*
 * Holds the views of the item_service_area layout: a LinearLayout root with a split line view and
 * two TextViews. bind checks splitLine, tvChooseNum and tvProvince in that order and builds the
 * binding once all three are found. Otherwise it throws, naming the first id that was missing. The
 * inflate overloads inflate the layout without attaching, optionally add it to a parent, then call
 * bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemServiceAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View splitLine;
    @NonNull
    public final TextView tvChooseNum;
    @NonNull
    public final TextView tvProvince;

    private ItemServiceAreaBinding(@NonNull LinearLayout rootView, @NonNull View splitLine, @NonNull TextView tvChooseNum, @NonNull TextView tvProvince) {
        this.rootView = rootView;
        this.splitLine = splitLine;
        this.tvChooseNum = tvChooseNum;
        this.tvProvince = tvProvince;
    }

    @NonNull
    public static ItemServiceAreaBinding bind(@NonNull View view) {
        // Tracks the id being searched. E.g. if splitLine and tvChooseNum are found but tvProvince
        // is not, i ends at R.id.tvProvince and the message names it.
        int i = R.id.splitLine;
        // splitLine is kept as a plain View, so any view type with this id is accepted without a
        // cast.
        View splitLine = ViewBindings.findChildViewById(view, R.id.splitLine);
        if (splitLine != null) {
            i = R.id.tvChooseNum;
            TextView tvChooseNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvChooseNum);
            if (tvChooseNum != null) {
                i = R.id.tvProvince;
                TextView tvProvince = (TextView) ViewBindings.findChildViewById(view, R.id.tvProvince);
                if (tvProvince != null) {
                    // The root cast to LinearLayout runs only after all three lookups succeed.
                    return new ItemServiceAreaBinding((LinearLayout) view, splitLine, tvChooseNum, tvProvince);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemServiceAreaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemServiceAreaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_service_area, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
