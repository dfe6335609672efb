/*
 * Gives typed access to the title text and the RecyclerView of the item_commodity_blind_box_layout
 * layout. inflate builds the view tree and passes it to bind. bind finds both views by ID and
 * casts the root to ConstraintLayout. No adapter or layout manager is set here, so the caller must
 * configure rvScroller.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCommodityBlindBoxLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvScroller;
    @NonNull
    public final TextView tvBlindTitle;

    private ItemCommodityBlindBoxLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvScroller,
            @NonNull TextView tvBlindTitle) {
        this.rootLayout = rootLayout;
        this.rvScroller = rvScroller;
        this.tvBlindTitle = tvBlindTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCommodityBlindBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityBlindBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams here. The addView below needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_commodity_blind_box_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityBlindBoxLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the ID of the first missing view.
        int id;
        missingId: {
            // rvScroller is looked up before tvBlindTitle. If both are missing, the message names
            // R.id.rvScroller.
            id = R.id.rvScroller;
            RecyclerView rvScroller = ViewBindings.findChildViewById(rootView, id);
            if (rvScroller == null) {
                break missingId;
            }

            id = R.id.tvBlindTitle;
            TextView tvBlindTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBlindTitle == null) {
                break missingId;
            }

            // The root cast follows the lookups, so a missing child is reported ahead of a wrong
            // root type.
            return new ItemCommodityBlindBoxLayoutBinding((ConstraintLayout) rootView, rvScroller, tvBlindTitle);
        }
        // Example: rvScroller is found and tvBlindTitle is not. id holds R.id.tvBlindTitle, and
        // its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
