/*
 * Turns the adapter_mall_web_big layout into an object with typed view fields: a
 * BetterRecyclerView, an item LinearLayout and three text views under a LinearLayout root. inflate
 * creates the tree and optionally attaches it before calling bind. bind resolves the views in
 * order and creates the object only when every one is present, otherwise it throws naming the
 * first absent view.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

/**
 * The fields are final references into one inflated tree, fixed at construction.
 */
public final class AdapterMallWebBigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BetterRecyclerView ll;

    @NonNull
    public final LinearLayout rlItem;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    private AdapterMallWebBigBinding(@NonNull LinearLayout rootView, @NonNull BetterRecyclerView ll,
            @NonNull LinearLayout rlItem, @NonNull TextView tvDesc, @NonNull TextView tvTag,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ll = ll;
        this.rlItem = rlItem;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallWebBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallWebBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.adapter_mall_web_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallWebBigBinding bind(@NonNull View rootView) {
        // Name of the view that is looked up; reported if it is missing.
        String name;
        missingId: {
            name = "ll";
            // The cast to BetterRecyclerView requires the view with ID ll to be that type; a plain
            // view with the same ID would fail with ClassCastException.
            BetterRecyclerView ll = (BetterRecyclerView) rootView.findViewById(R.id.ll);
            if (ll == null) {
                break missingId;
            }

            name = "rlItem";
            // Here rlItem must be a LinearLayout, unlike the RelativeLayout expected for the same
            // ID in the team-goods binding.
            LinearLayout rlItem = (LinearLayout) rootView.findViewById(R.id.rlItem);
            if (rlItem == null) {
                break missingId;
            }

            name = "tvDesc";
            TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            name = "tvTag";
            TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
            if (tvTag == null) {
                break missingId;
            }

            name = "tvTitle";
            // This ID comes from com.lorroro.base.R, so the layout must use that shared ID.
            TextView tvTitle = (TextView) rootView.findViewById(com.lorroro.base.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast.
            return new AdapterMallWebBigBinding((LinearLayout) rootView, ll, rlItem, tvDesc, tvTag, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
