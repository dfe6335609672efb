/*
 * Turns the adapter_order_address layout into an object with typed fields for an icon and three
 * text views under a RelativeLayout root. inflate creates the tree, optionally attaches it to a
 * parent, and calls bind. bind resolves the four views in order and builds the object only when
 * all are present; otherwise it throws and names the first absent view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * The four child references and the root are final, so a binding keeps pointing at the same
 * inflated views.
 */
public final class AdapterOrderAddressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAddress;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Called only from bind after each argument has passed its null check.
     */
    private AdapterOrderAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddress,
            @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivAddress = ivAddress;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes layout params but is not attached to during inflation; that waits for
        // the addView below.
        View root = inflater.inflate(R.layout.adapter_order_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOrderAddressBinding bind(@NonNull View rootView) {
        // Name of the view that is looked up; reported if it is missing.
        String name;
        missingId: {
            name = "ivAddress";
            ImageView ivAddress = (ImageView) rootView.findViewById(R.id.iv_address);
            if (ivAddress == null) {
                break missingId;
            }

            name = "tvAddress";
            TextView tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }

            name = "tvName";
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            name = "tvPhone";
            TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout for this cast.
            return new AdapterOrderAddressBinding((RelativeLayout) rootView, ivAddress, tvAddress, tvName, tvPhone);
        }
        // name holds the last view looked up, which is the one that was null.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
