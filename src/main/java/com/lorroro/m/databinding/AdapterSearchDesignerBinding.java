/*
 * Holds typed references to the six child views of the adapter_search_designer layout, whose root
 * is a RelativeLayout. Both inflate overloads end in bind, which is also the entry point for a
 * view that is already inflated. bind checks the children one at a time and either returns a fully
 * populated binding or throws naming the first missing one.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public final class AdapterSearchDesignerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AvatarWithIconView ivIcon;

    @NonNull
    public final RelativeLayout rlSearchDesigner;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final UserNameTextView tvTitle;

    @NonNull
    public final View viewShadow;

    @NonNull
    public final View viewSplit;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private AdapterSearchDesignerBinding(@NonNull RelativeLayout rootView, @NonNull AvatarWithIconView ivIcon,
            @NonNull RelativeLayout rlSearchDesigner, @NonNull TextView tvAddress, @NonNull UserNameTextView tvTitle,
            @NonNull View viewShadow, @NonNull View viewSplit) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rlSearchDesigner = rlSearchDesigner;
        this.tvAddress = tvAddress;
        this.tvTitle = tvTitle;
        this.viewShadow = viewShadow;
        this.viewSplit = viewSplit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSearchDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchDesignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root, not parent.
        // Attachment, if asked for, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_search_designer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSearchDesignerBinding bind(@NonNull View rootView) {
        // The name of the first missing view is recorded before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_icon;
            AvatarWithIconView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                missingId = "ivIcon";
                break missingId;
            }

            id = R.id.rlSearchDesigner;
            RelativeLayout rlSearchDesigner = rootView.findViewById(id);
            if (rlSearchDesigner == null) {
                missingId = "rlSearchDesigner";
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                missingId = "tvAddress";
                break missingId;
            }

            // Uses the tv_title id from the com.lorroro.base R class, so the layout must use that
            // shared id. Here the view must also be a UserNameTextView, while the brand and topic
            // bindings read the same id as a TextView; findViewById casts to the variable's type,
            // so any other class throws ClassCastException.
            id = com.lorroro.base.R.id.tv_title;
            UserNameTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            id = R.id.viewShadow;
            View viewShadow = rootView.findViewById(id);
            if (viewShadow == null) {
                missingId = "viewShadow";
                break missingId;
            }

            id = R.id.viewSplit;
            View viewSplit = rootView.findViewById(id);
            if (viewSplit == null) {
                missingId = "viewSplit";
                break missingId;
            }

            // The cast to RelativeLayout happens last, so a layout missing a child reports that
            // child even if its root has another type.
            return new AdapterSearchDesignerBinding((RelativeLayout) rootView, ivIcon, rlSearchDesigner, tvAddress,
                    tvTitle, viewShadow, viewSplit);
        }
        // Reached only by break; missingId is always set before each break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
