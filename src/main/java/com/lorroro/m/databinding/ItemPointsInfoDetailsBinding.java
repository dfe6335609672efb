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

/**
 * Holder for item_points_info_details. The root must be a RelativeLayout, or the cast in bind
 * throws.
 */
public final class ItemPointsInfoDetailsBinding implements ViewBinding {
    @NonNull
    public final TextView pointsDetailsChangeTv;
    @NonNull
    public final TextView pointsDetailsDateTv;
    @NonNull
    public final TextView pointsDetailsNameTv;
    @NonNull
    private final RelativeLayout rootView;

    private ItemPointsInfoDetailsBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.pointsDetailsChangeTv = textView;
        this.pointsDetailsDateTv = textView2;
        this.pointsDetailsNameTv = textView3;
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
    public static ItemPointsInfoDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params. attachToRoot stays false, so the inflated
        // view is what bind receives.
        View inflate = layoutInflater.inflate(R.layout.item_points_info_details, viewGroup, false);
        // true with a null parent throws NullPointerException from addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemPointsInfoDetailsBinding bind(@NonNull View view) {
        String str;
        // Checks run in the order change, date, name, and the first null ends the search.
        TextView textView = (TextView) view.findViewById(R.id.points_details_change_tv);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.points_details_date_tv);
            if (textView2 != null) {
                TextView textView3 = (TextView) view.findViewById(R.id.points_details_name_tv);
                if (textView3 != null) {
                    // The cast runs only after all children are found. A missing child therefore
                    // surfaces as NullPointerException before any ClassCastException from a wrong
                    // root type.
                    return new ItemPointsInfoDetailsBinding((RelativeLayout) view, textView, textView2, textView3);
                }
                str = "pointsDetailsNameTv";
            } else {
                str = "pointsDetailsDateTv";
            }
        } else {
            str = "pointsDetailsChangeTv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
