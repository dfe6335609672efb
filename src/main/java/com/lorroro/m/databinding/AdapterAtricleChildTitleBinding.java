/*
 * Binds a layout with a LinearLayout root to two fields for that root and one TextView found by
 * tv_name. llBase is not looked up; it is the same view as the root. As in the other bindings,
 * inflate ends in bind, which throws naming tv_name when the text view is absent.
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

public final class AdapterAtricleChildTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBase;

    @NonNull
    public final TextView tvName;

    private AdapterAtricleChildTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBase, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.llBase = llBase;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterAtricleChildTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAtricleChildTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_atricle_child_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAtricleChildTitleBinding bind(@NonNull View rootView) {
        // Only tv_name is searched for, so any missing-view failure reports that ID.
        int i = R.id.tv_name;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName != null) {
            // rootView is cast twice, once for each field. Both casts succeed or fail together,
            // and rootView and llBase always hold the same instance.
            return new AdapterAtricleChildTitleBinding((LinearLayout) rootView, (LinearLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
