/*
 * Binds the item_logistics layout: a LinearLayout root containing two RelativeLayout containers,
 * two text views for a station and a time, an ImageView held in tvDot, and a TextView held in
 * tvLine. The inflate overloads create the root without attaching it, add it to a parent on
 * request, and pass it to bind. bind resolves the six children in a fixed order and returns a
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the id
 * that failed.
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

public final class ItemLogisticsBinding implements ViewBinding {
    /**
     * Not one of the looked-up views; bind stores the passed view cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlCenter;
    @NonNull
    public final RelativeLayout rlTimeline;
    @NonNull
    public final TextView tvAcceptStation;
    @NonNull
    public final TextView tvAcceptTime;
    /**
     * Typed ImageView although the name is styled like the text fields, matching the lookup in
     * bind.
     */
    @NonNull
    public final ImageView tvDot;
    @NonNull
    public final TextView tvLine;
    
    private ItemLogisticsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlTimeline, @NonNull TextView tvAcceptStation, @NonNull TextView tvAcceptTime, @NonNull ImageView tvDot, @NonNull TextView tvLine) {
        this.rootView = rootView;
        this.rlCenter = rlCenter;
        this.rlTimeline = rlTimeline;
        this.tvAcceptStation = tvAcceptStation;
        this.tvAcceptTime = tvAcceptTime;
        this.tvDot = tvDot;
        this.tvLine = tvLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the caller must place getRoot() in a
     * container itself.
     */
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_logistics, parent, false);
        // A true flag needs a non-null parent; with a null parent addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogisticsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // When several views are absent, the first in this order is reported: rlCenter,
            // rlTimeline, tvAcceptStation, tvAcceptTime, tvDot, tv_line.
            id = R.id.rlCenter;
            RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlCenter == null) {
                break missingId;
            }

            id = R.id.rlTimeline;
            RelativeLayout rlTimeline = ViewBindings.findChildViewById(rootView, id);
            if (rlTimeline == null) {
                break missingId;
            }

            id = R.id.tvAcceptStation;
            TextView tvAcceptStation = ViewBindings.findChildViewById(rootView, id);
            if (tvAcceptStation == null) {
                break missingId;
            }

            id = R.id.tvAcceptTime;
            TextView tvAcceptTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAcceptTime == null) {
                break missingId;
            }

            id = R.id.tvDot;
            ImageView tvDot = ViewBindings.findChildViewById(rootView, id);
            if (tvDot == null) {
                break missingId;
            }

            // Only this id uses an underscore; its field is named tvLine.
            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            // The root cast happens after all lookups, so a root that is not a LinearLayout fails
            // with ClassCastException only once every child was found.
            return new ItemLogisticsBinding((LinearLayout) rootView, rlCenter, rlTimeline,
                    tvAcceptStation, tvAcceptTime, tvDot, tvLine);
        }
        // For example, the message reads "Missing required view with ID: com.lorroro.m:id/tv_line"
        // when the line view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
