/*
 * Binds activity_edit_house_location to typed fields for a title bar, the lists rvProvince and
 * rvCity, tvGpsLocation with lineGps, tvConfirm and two plain views. inflate builds the tree and
 * passes its root to bind, which looks up the ten child views in field order. bind throws
 * NullPointerException naming the first view that is absent, and only then calls the private
 * constructor.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Binding for activity_edit_house_location, whose root must be a RelativeLayout. tvTitle's id
 * comes from com.lorroro.base.R; every other id comes from com.lorroro.m.R.
 */
public final class ActivityEditHouseLocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * A plain View, so any view class under this id satisfies bind; only its presence is checked.
     */
    @NonNull
    public final View lineGps;

    @NonNull
    public final LinearLayout llScroll;

    @NonNull
    public final RelativeLayout rlTitleBar;

    /**
     * Both lists are HhzRecyclerView, so the element under each id must be that class or a
     * subclass.
     */
    @NonNull
    public final HhzRecyclerView rvCity;

    @NonNull
    public final HhzRecyclerView rvProvince;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvGpsLocation;

    @NonNull
    public final TextView tvTitle;

    /**
     * Like lineGps, only its presence is checked, not its class.
     */
    @NonNull
    public final View view;

    private ActivityEditHouseLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull View lineGps, @NonNull LinearLayout llScroll,
            @NonNull RelativeLayout rlTitleBar, @NonNull HhzRecyclerView rvCity,
            @NonNull HhzRecyclerView rvProvince, @NonNull TextView tvConfirm,
            @NonNull TextView tvGpsLocation, @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.lineGps = lineGps;
        this.llScroll = llScroll;
        this.rlTitleBar = rlTitleBar;
        this.rvCity = rvCity;
        this.rvProvince = rvProvince;
        this.tvConfirm = tvConfirm;
        this.tvGpsLocation = tvGpsLocation;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes are not turned into LayoutParams until it is
     * attached.
     */
    @NonNull
    public static ActivityEditHouseLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditHouseLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind; attachToParent true
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_house_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditHouseLocationBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String id;
        missingId: {
            // Lookups stop at the first null, so a layout lacking both ivBack and view reports
            // only ivBack.
            ImageView ivBack = rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                id = "ivBack";
                break missingId;
            }
            View lineGps = rootView.findViewById(R.id.lineGps);
            if (lineGps == null) {
                id = "lineGps";
                break missingId;
            }
            LinearLayout llScroll = rootView.findViewById(R.id.llScroll);
            if (llScroll == null) {
                id = "llScroll";
                break missingId;
            }
            RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
            if (rlTitleBar == null) {
                id = "rlTitleBar";
                break missingId;
            }
            HhzRecyclerView rvCity = rootView.findViewById(R.id.rvCity);
            if (rvCity == null) {
                id = "rvCity";
                break missingId;
            }
            HhzRecyclerView rvProvince = rootView.findViewById(R.id.rvProvince);
            if (rvProvince == null) {
                id = "rvProvince";
                break missingId;
            }
            // Looked up by a literal int id, the same one ActivityEditHouseSizeBinding uses for
            // its tvConfirm.
            TextView tvConfirm = rootView.findViewById(2131365380);
            if (tvConfirm == null) {
                id = "tvConfirm";
                break missingId;
            }
            TextView tvGpsLocation = rootView.findViewById(R.id.tvGpsLocation);
            if (tvGpsLocation == null) {
                id = "tvGpsLocation";
                break missingId;
            }
            // Cast to TextView on assignment; a non-TextView with this id throws
            // ClassCastException instead of taking the missing branch.
            TextView tvTitle = rootView.findViewById(com.lorroro.base.R.id.tvTitle);
            if (tvTitle == null) {
                id = "tvTitle";
                break missingId;
            }
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                id = "view";
                break missingId;
            }
            // The argument order must match the constructor's parameters; rvCity and rvProvince,
            // and also lineGps and view, share types, so a swap would still compile.
            return new ActivityEditHouseLocationBinding((RelativeLayout) rootView, ivBack, lineGps,
                    llScroll, rlTitleBar, rvCity, rvProvince, tvConfirm, tvGpsLocation, tvTitle,
                    view);
        }
        // The thrown message carries the field name, for example "Missing required view with ID:
        // tvGpsLocation" when that view is the first one absent.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
