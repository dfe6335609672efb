/*
 * Binds item_choose_service_area_header, a LinearLayout root with seven child views. inflate only
 * creates the tree; bind does all lookups in a fixed order and builds the holder once every one
 * succeeds. A layout that lacks any of these ids cannot be bound and fails with a
 * NullPointerException naming the first absent id.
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

public final class ItemChooseServiceAreaHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final LinearLayout moreAddressContainer;
    @NonNull
    public final RelativeLayout selectAllRow;
    @NonNull
    public final TextView gpsLocationLabel;
    @NonNull
    public final TextView subTitleLabel;
    @NonNull
    public final TextView titleLabel;

    private ItemChooseServiceAreaHeaderBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
            @NonNull ImageView ivSelectAll, @NonNull LinearLayout llMoreServiceAddress,
            @NonNull RelativeLayout rlSelectALl, @NonNull TextView tvGpsLocation, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.bottomLine = bottomLine;
        this.selectAllIcon = ivSelectAll;
        this.moreAddressContainer = llMoreServiceAddress;
        this.selectAllRow = rlSelectALl;
        this.gpsLocationLabel = tvGpsLocation;
        this.subTitleLabel = tvSubTitle;
        this.titleLabel = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChooseServiceAreaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseServiceAreaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only shapes the layout params here; adding to it is a
        // separate step that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_choose_service_area_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseServiceAreaHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The label names the error path, and setting id before each lookup is what lets that path
        // name the right resource. If two ids are missing, the one earlier in this sequence is
        // reported, for example bottom_line before tvTitle.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.ivSelectAll;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.llMoreServiceAddress;
            LinearLayout llMoreServiceAddress = ViewBindings.findChildViewById(rootView, id);
            if (llMoreServiceAddress == null) {
                break missingId;
            }

            // The id constant here is spelled rlSelectALl, and the other-city header binding uses
            // the same constant, so both layouts must declare that id for binding to succeed.
            id = R.id.rlSelectALl;
            RelativeLayout rlSelectALl = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectALl == null) {
                break missingId;
            }

            id = R.id.tvGpsLocation;
            TextView tvGpsLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvGpsLocation == null) {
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

            // The root cast is put off until construction, so a root that is not a LinearLayout
            // shows up as a ClassCastException only after all seven children are found.
            return new ItemChooseServiceAreaHeaderBinding((LinearLayout) rootView, bottomLine, ivSelectAll,
                    llMoreServiceAddress, rlSelectALl, tvGpsLocation, tvSubTitle, tvTitle);
        }
        // getResourceName turns the int id into its package:type/name form, so the message shows a
        // readable id and not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
