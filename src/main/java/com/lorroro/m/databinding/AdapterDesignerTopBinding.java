/*
 * Holds typed references to the four required children of the adapter_designer_top layout, whose
 * root is a RelativeLayout. The inflate overloads create that root and pass it to bind. bind finds
 * all_rank, designer_title, jellyLayout and top_horizontal_list in that order and builds the
 * binding only if every one is present. Otherwise it throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class AdapterDesignerTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView allRank;
    @NonNull
    public final TextView designerTitle;
    @NonNull
    public final JellyLayout jellyLayout;
    @NonNull
    public final BetterRecyclerView topHorizontalList;

    private AdapterDesignerTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView allRank, @NonNull TextView designerTitle, @NonNull JellyLayout jellyLayout, @NonNull BetterRecyclerView topHorizontalList) {
        this.rootView = rootView;
        this.allRank = allRank;
        this.designerTitle = designerTitle;
        this.jellyLayout = jellyLayout;
        this.topHorizontalList = topHorizontalList;
    }

    @NonNull
    public static AdapterDesignerTopBinding bind(@NonNull View view) {
        // Each missingId assignment comes before its lookup, so the exception below names the
        // child whose search just returned null. For example, a layout missing only jellyLayout
        // fails with R.id.jellyLayout even though all_rank and designer_title were found.
        int missingId = R.id.all_rank;
        TextView allRank = (TextView) ViewBindings.findChildViewById(view, R.id.all_rank);
        if (allRank != null) {
            missingId = R.id.designer_title;
            TextView designerTitle = (TextView) ViewBindings.findChildViewById(view, R.id.designer_title);
            if (designerTitle != null) {
                missingId = R.id.jellyLayout;
                JellyLayout jellyLayout = (JellyLayout) ViewBindings.findChildViewById(view, R.id.jellyLayout);
                if (jellyLayout != null) {
                    missingId = R.id.top_horizontal_list;
                    BetterRecyclerView topHorizontalList = (BetterRecyclerView) ViewBindings.findChildViewById(view, R.id.top_horizontal_list);
                    if (topHorizontalList != null) {
                        // The root is cast to RelativeLayout only here, so a view of another type
                        // fails with ClassCastException after all four children were found.
                        return new AdapterDesignerTopBinding((RelativeLayout) view, allRank, designerTitle, jellyLayout, topHorizontalList);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterDesignerTopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDesignerTopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing the parent applies the parent's
        // layout params. Attaching happens below only if asked, and then viewGroup must be
        // non-null.
        View root = layoutInflater.inflate(R.layout.adapter_designer_top, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
