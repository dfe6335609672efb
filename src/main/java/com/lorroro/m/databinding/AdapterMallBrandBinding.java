/*
 * Holds references to the views of the adapter_mall_brand layout under a RelativeLayout root: a
 * bottom Space, a LinearLayout, another RelativeLayout, a RecyclerView and two TextViews. Both
 * inflate methods inflate that layout and finish in bind. bind looks up the six ids in turn and
 * throws a NullPointerException naming the first one absent. Five ids come from this module's R
 * class and one from com.lorroro.base.R, so the layout must give its title view that shared id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterMallBrandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A Space is still a required view: if the layout has no bottomSpace id, bind throws.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final LinearLayout linList;

    @NonNull
    public final RelativeLayout relaTitle;

    /**
     * Only the reference is stored here. This class sets no adapter or layout manager on the
     * RecyclerView, so whoever uses the binding must supply them.
     */
    @NonNull
    public final RecyclerView rlView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private AdapterMallBrandBinding(@NonNull RelativeLayout rootView, @NonNull Space bottomSpace,
            @NonNull LinearLayout linList, @NonNull RelativeLayout relaTitle,
            @NonNull RecyclerView rlView, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.linList = linList;
        this.relaTitle = relaTitle;
        this.rlView = rlView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's LayoutParams from
        // it. The addView below attaches the root when asked, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_mall_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallBrandBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            // The lookups run in this fixed order and stop at the first null, so the order decides
            // which name the exception reports.
            id = R.id.bottomSpace;
            missingId = "bottomSpace";
            Space bottomSpace = rootView.findViewById(id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.linList;
            missingId = "linList";
            LinearLayout linList = rootView.findViewById(id);
            if (linList == null) {
                break missingId;
            }

            id = R.id.relaTitle;
            missingId = "relaTitle";
            RelativeLayout relaTitle = rootView.findViewById(id);
            if (relaTitle == null) {
                break missingId;
            }

            id = R.id.rlView;
            missingId = "rlView";
            RecyclerView rlView = rootView.findViewById(id);
            if (rlView == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // This id comes from com.lorroro.base.R, not com.lorroro.m.R like the others. The lookup
            // matches only a view whose id equals that value; otherwise it returns null and bind
            // throws.
            id = com.lorroro.base.R.id.tvTitle;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all six views were found. rootView must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new AdapterMallBrandBinding((RelativeLayout) rootView, bottomSpace, linList,
                    relaTitle, rlView, tvDesc, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
