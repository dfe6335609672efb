/*
 * Binds item_choose_num, whose LinearLayout root holds a HhzRecyclerView (num_rv) and a TextView
 * (num_tv); inflate builds the tree and bind looks up both children. The lookups run in that
 * order, so when both are absent the error names num_rv.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemChooseNumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final HhzRecyclerView numberList;
    @NonNull
    public final TextView numberLabel;

    private ItemChooseNumBinding(@NonNull LinearLayout rootView, @NonNull HhzRecyclerView numRv, @NonNull TextView numTv) {
        this.rootLayout = rootView;
        this.numberList = numRv;
        this.numberLabel = numTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChooseNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent but
        // returns the inflated root itself; attaching happens next only on request, and that needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_choose_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseNumBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so the code after this block reports the last id
        // tried, which is the one that came back null.
        missingId: {
            id = R.id.num_rv;
            HhzRecyclerView numRv = ViewBindings.findChildViewById(rootView, id);
            if (numRv == null) {
                break missingId;
            }

            id = R.id.num_tv;
            TextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a LinearLayout throws
            // ClassCastException here even when both children were found.
            return new ItemChooseNumBinding((LinearLayout) rootView, numRv, numTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
