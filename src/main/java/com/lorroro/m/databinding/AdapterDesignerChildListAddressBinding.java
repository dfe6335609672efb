/*
 * Binds eight children of a list address item layout with a LinearLayout root to typed public
 * fields. Both inflate methods lead to bind, which can also be called directly on a root inflated
 * elsewhere. bind performs the lookups in field order. It either returns a fully populated binding
 * or throws naming the first ID it could not find, so a caller never holds a binding with a null
 * field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterDesignerChildListAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivSys;
    /**
     * Declared as View, so any view class under this ID binds without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llSys;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final RelativeLayout rlAddress;
    @NonNull
    public final RelativeLayout rlPosition;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvTag;

    /**
     * Private, so bind is the only way in, and it reaches this call only after every lookup
     * returned non-null.
     */
    private AdapterDesignerChildListAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSys, @NonNull View line, @NonNull LinearLayout llSys, @NonNull ProgressBar loading, @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlPosition, @NonNull TextView tvPosition, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivSys = ivSys;
        this.line = line;
        this.llSys = llSys;
        this.loading = loading;
        this.rlAddress = rlAddress;
        this.rlPosition = rlPosition;
        this.tvPosition = tvPosition;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDesignerChildListAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout attributes on the layout's root element are not turned into
        // layout parameters.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterDesignerChildListAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is the manual addView below,
        // which throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.adapter_designer_child_list_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDesignerChildListAddressBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the failure message reports the first missing view
        // instead of the last one tried.
        int id = R.id.iv_sys;
        ImageView ivSys = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sys);
        if (ivSys != null) {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line != null) {
                id = R.id.ll_sys;
                LinearLayout llSys = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_sys);
                if (llSys != null) {
                    id = R.id.loading;
                    ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
                    if (loading != null) {
                        id = R.id.rl_address;
                        RelativeLayout rlAddress = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_address);
                        if (rlAddress != null) {
                            id = R.id.rl_position;
                            RelativeLayout rlPosition = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_position);
                            if (rlPosition != null) {
                                id = R.id.tv_position;
                                TextView tvPosition = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_position);
                                if (tvPosition != null) {
                                    id = R.id.tv_tag;
                                    TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tag);
                                    if (tvTag != null) {
                                        // The root is cast, not looked up. A root that is not a
                                        // LinearLayout throws ClassCastException here after all
                                        // eight children were found.
                                        return new AdapterDesignerChildListAddressBinding((LinearLayout) rootView, ivSys, line, llSys, loading, rlAddress, rlPosition, tvPosition, tvTag);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only tv_tag is missing, all seven earlier lookups succeed and id holds
        // R.id.tv_tag, so the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
