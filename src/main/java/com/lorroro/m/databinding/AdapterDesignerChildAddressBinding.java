/*
 * Binds thirteen child views of an address item layout, whose root is a LinearLayout, to typed
 * public fields. Inflation goes through one of two inflate methods that both finish in bind, and
 * bind may also be called on a root inflated elsewhere. bind looks the children up one by one in a
 * fixed order, running each lookup only after the previous one succeeded. It builds the binding
 * only when all thirteen are present and otherwise throws, naming the first absent ID.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterDesignerChildAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivDelete;
    @NonNull
    public final HhzImageView ivDeletePosition;
    @NonNull
    public final ImageView ivShow;
    @NonNull
    public final ImageView ivSys;
    /**
     * Typed as plain View, so bind applies no cast to it and a view of any class with this ID is
     * accepted.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llSys;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final RelativeLayout rlAddress;
    @NonNull
    public final RelativeLayout rlPosition;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvTag;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private AdapterDesignerChildAddressBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivDelete, @NonNull HhzImageView ivDeletePosition, @NonNull ImageView ivShow, @NonNull ImageView ivSys, @NonNull View line, @NonNull LinearLayout llSys, @NonNull LinearLayout llTitle, @NonNull ProgressBar loading, @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlPosition, @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivDeletePosition = ivDeletePosition;
        this.ivShow = ivShow;
        this.ivSys = ivSys;
        this.line = line;
        this.llSys = llSys;
        this.llTitle = llTitle;
        this.loading = loading;
        this.rlAddress = rlAddress;
        this.rlPosition = rlPosition;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDesignerChildAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no layout parameters
        // from a container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterDesignerChildAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. When attachToParent is true, addView below does
        // it and throws if parent is null.
        View root = inflater.inflate(R.layout.adapter_designer_child_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDesignerChildAddressBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the exception at the end names
        // exactly the first view that was not found.
        int id = R.id.iv_delete;
        // Each cast runs only on a non-null result. If the view under an ID has an incompatible
        // class, the cast throws ClassCastException instead of producing the missing-view message.
        HhzImageView ivDelete = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete);
        if (ivDelete != null) {
            id = R.id.iv_delete_position;
            HhzImageView ivDeletePosition = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete_position);
            if (ivDeletePosition != null) {
                id = R.id.iv_show;
                ImageView ivShow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_show);
                if (ivShow != null) {
                    id = R.id.iv_sys;
                    ImageView ivSys = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sys);
                    if (ivSys != null) {
                        id = R.id.line;
                        // No cast is needed here, because the field is typed View.
                        View line = ViewBindings.findChildViewById(rootView, R.id.line);
                        if (line != null) {
                            id = R.id.ll_sys;
                            LinearLayout llSys = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_sys);
                            if (llSys != null) {
                                id = R.id.ll_title;
                                LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_title);
                                if (llTitle != null) {
                                    id = R.id.loading;
                                    ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
                                    if (loading != null) {
                                        id = R.id.rl_address;
                                        RelativeLayout rlAddress = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_address);
                                        if (rlAddress != null) {
                                            id = R.id.rl_position;
                                            RelativeLayout rlPosition = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_position);
                                            if (rlPosition != null) {
                                                id = R.id.tv_name;
                                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                if (tvName != null) {
                                                    id = R.id.tv_position;
                                                    TextView tvPosition = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_position);
                                                    if (tvPosition != null) {
                                                        id = R.id.tv_tag;
                                                        TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tag);
                                                        if (tvTag != null) {
                                                            // The root is not found by ID but cast to
                                                            // LinearLayout, so a root of another type throws
                                                            // ClassCastException here even after all children
                                                            // were found.
                                                            return new AdapterDesignerChildAddressBinding((LinearLayout) rootView, ivDelete, ivDeletePosition, ivShow, ivSys, line, llSys, llTitle, loading, rlAddress, rlPosition, tvName, tvPosition, tvTag);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If iv_delete and iv_delete_position are found but iv_show is not, id still holds
        // R.id.iv_show. The message then names iv_show, and none of the later IDs is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
