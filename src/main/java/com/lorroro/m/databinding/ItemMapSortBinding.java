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

/**
 * Typed holder for the item_map_sort views. Every field is assigned once in the constructor and is
 * never null after bind returns.
 */
public final class ItemMapSortBinding implements ViewBinding {
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ItemMapSortBinding(@NonNull LinearLayout linearLayout, @NonNull FlowLayout flowLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.flowLayout = flowLayout;
        this.tvTitle = textView;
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
    public static ItemMapSortBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params. Attaching happens
        // separately below, and the item view, not the parent, goes to bind.
        View inflate = layoutInflater.inflate(R.layout.item_map_sort, viewGroup, false);
        // Passing true also requires a non-null parent, otherwise addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMapSortBinding bind(@NonNull View view) {
        String str;
        FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
        if (flowLayout != null) {
            // This ID comes from the base module's R, so the layout must use that shared tv_title
            // ID.
            TextView textView2 = (TextView) view.findViewById(com.lorroro.base.R.id.tv_title);
            if (textView2 != null) {
                return new ItemMapSortBinding((LinearLayout) view, flowLayout, textView2);
            }
            str = "tvTitle";
        } else {
            str = "flowLayout";
        }
        // Only the first missing view, in lookup order, is named.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
