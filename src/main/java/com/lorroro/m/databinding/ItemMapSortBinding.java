/*
 * Wraps the item_map_sort layout, a LinearLayout root holding a FlowLayout and a title TextView,
 * in typed fields. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * the two children and throws a NullPointerException if either is absent, so any instance it
 * returns has every field set.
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

import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.R;

public final class ItemMapSortBinding implements ViewBinding {
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ItemMapSortBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMapSortBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMapSortBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attach is false gives the root LayoutParams of the parent's
        // type; the explicit addView below then decides whether it is actually attached.
        View root = layoutInflater.inflate(R.layout.item_map_sort, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapSortBinding bind(@NonNull View view) {
        String missingId;
        FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
        if (flowLayout != null) {
            // This ID is taken from com.lorroro.base.R, so the title TextView in the layout must
            // use that resource's tv_title ID to be found.
            TextView tvTitle = (TextView) view.findViewById(com.lorroro.base.R.id.tv_title);
            if (tvTitle != null) {
                // The root is cast to LinearLayout, so passing a view of another type throws
                // ClassCastException even when both children are present.
                return new ItemMapSortBinding((LinearLayout) view, flowLayout, tvTitle);
            }
            missingId = "tvTitle";
        } else {
            missingId = "flowLayout";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
