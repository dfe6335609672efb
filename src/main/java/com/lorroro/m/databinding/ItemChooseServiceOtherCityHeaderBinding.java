/*
 * Binds item_choose_service_other_city_header: inflate creates the LinearLayout tree, and bind
 * looks up three children (an ImageView, a RelativeLayout and a TextView) before wrapping them
 * with the root. Any absent child stops binding with a NullPointerException naming its id, so
 * every field of a returned instance is non-null.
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

public final class ItemChooseServiceOtherCityHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final RelativeLayout selectAllRow;
    @NonNull
    public final TextView provinceLabel;

    private ItemChooseServiceOtherCityHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAll,
            @NonNull RelativeLayout rlSelectALl, @NonNull TextView tvProvince) {
        this.rootLayout = rootView;
        this.selectAllIcon = ivSelectAll;
        this.selectAllRow = rlSelectALl;
        this.provinceLabel = tvProvince;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChooseServiceOtherCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseServiceOtherCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind casts; the
        // optional addView afterwards throws on a null parent.
        View root = inflater.inflate(R.layout.item_choose_service_other_city_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseServiceOtherCityHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is ivSelectAll, rlSelectALl, tvProvince, and the first one that returns
        // null decides the id in the error, so a layout lacking both the icon and the label
        // reports ivSelectAll.
        missingId: {
            id = R.id.ivSelectAll;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.rlSelectALl;
            RelativeLayout rlSelectALl = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectALl == null) {
                break missingId;
            }

            id = R.id.tvProvince;
            TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvProvince == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException after all three lookups have passed.
            return new ItemChooseServiceOtherCityHeaderBinding((LinearLayout) rootView, ivSelectAll, rlSelectALl,
                    tvProvince);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
