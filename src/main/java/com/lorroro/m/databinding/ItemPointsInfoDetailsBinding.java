/*
 * Binds the item_points_info_details layout, a RelativeLayout root holding three TextViews. The
 * inflate overloads produce the view tree and bind resolves the three children in a fixed order.
 * Any missing child aborts with a NullPointerException that names its field, so a returned binding
 * always has all three views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemPointsInfoDetailsBinding implements ViewBinding {
    @NonNull
    public final TextView pointsDetailsChangeTv;
    @NonNull
    public final TextView pointsDetailsDateTv;
    @NonNull
    public final TextView pointsDetailsNameTv;
    @NonNull
    private final RelativeLayout rootView;

    private ItemPointsInfoDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView pointsDetailsChangeTv, @NonNull TextView pointsDetailsDateTv, @NonNull TextView pointsDetailsNameTv) {
        this.rootView = rootView;
        this.pointsDetailsChangeTv = pointsDetailsChangeTv;
        this.pointsDetailsDateTv = pointsDetailsDateTv;
        this.pointsDetailsNameTv = pointsDetailsNameTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPointsInfoDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPointsInfoDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is supplied only for LayoutParams creation; attach is forced to false so the
        // flag below alone controls attachment.
        View root = layoutInflater.inflate(R.layout.item_points_info_details, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, since addView is invoked on
        // it without a check.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointsInfoDetailsBinding bind(@NonNull View view) {
        String missingId;
        // The change, date and name views are looked up in that order. For example, if
        // points_details_date_tv is absent, the name lookup is skipped and missingId becomes
        // "pointsDetailsDateTv".
        TextView pointsDetailsChangeTv = (TextView) view.findViewById(R.id.points_details_change_tv);
        if (pointsDetailsChangeTv != null) {
            TextView pointsDetailsDateTv = (TextView) view.findViewById(R.id.points_details_date_tv);
            if (pointsDetailsDateTv != null) {
                TextView pointsDetailsNameTv = (TextView) view.findViewById(R.id.points_details_name_tv);
                if (pointsDetailsNameTv != null) {
                    // The cast makes a non-RelativeLayout root fail with ClassCastException after
                    // all three lookups have succeeded.
                    return new ItemPointsInfoDetailsBinding((RelativeLayout) view, pointsDetailsChangeTv, pointsDetailsDateTv, pointsDetailsNameTv);
                }
                missingId = "pointsDetailsNameTv";
            } else {
                missingId = "pointsDetailsDateTv";
            }
        } else {
            missingId = "pointsDetailsChangeTv";
        }
        // missingId always holds a field name here, because every path that reaches this line
        // assigns it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
