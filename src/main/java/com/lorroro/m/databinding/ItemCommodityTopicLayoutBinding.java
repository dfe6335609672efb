/*
 * Maps the item_commodity_topic_layout layout onto typed fields for a LinearLayout and two text
 * views. inflate creates the tree and passes it on to bind. bind finds the three children by id
 * and, only after all three are found, casts the root to ConstraintLayout for the constructor.
 * Unlike sibling bindings, the root has no public field of its own and is reached only through
 * getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCommodityTopicLayoutBinding implements ViewBinding {
    /**
     * Only reachable through getRoot; no other field refers to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llRelaUser;

    @NonNull
    public final AppCompatTextView tvTopicDesc;

    @NonNull
    public final TextView tvTopicTitle;

    private ItemCommodityTopicLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llRelaUser,
            @NonNull AppCompatTextView tvTopicDesc, @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.llRelaUser = llRelaUser;
        this.tvTopicDesc = tvTopicDesc;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommodityTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // right after inflation.
        View root = inflater.inflate(R.layout.item_commodity_topic_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityTopicLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Three lookups in order; the first failure exits the block with its id, skipping the
            // rest.
            id = R.id.llRelaUser;
            LinearLayout llRelaUser = ViewBindings.findChildViewById(rootView, id);
            if (llRelaUser == null) {
                break missingId;
            }

            id = R.id.tvTopicDesc;
            AppCompatTextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicDesc == null) {
                break missingId;
            }

            id = R.id.tvTopicTitle;
            // Typed as a plain TextView, unlike tvTopicDesc, so callers get only TextView methods
            // on it.
            TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            // The root cast happens only here, so missing children are reported before a root of
            // the wrong type would raise ClassCastException.
            return new ItemCommodityTopicLayoutBinding((ConstraintLayout) rootView, llRelaUser, tvTopicDesc,
                    tvTopicTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
