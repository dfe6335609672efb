/*
 * Binds the adapter_designer_type layout: a RelativeLayout root holding a content RelativeLayout,
 * a RecyclerView and a name TextView. By default inflate creates the root without attaching it.
 * bind then resolves rlContent, rl_tag and tv_name in that order and builds the binding only when
 * all three exist.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterDesignerTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Field names do not all match IDs. rlContent maps to R.id.rlContent, but rlTag maps to
     * R.id.rl_tag and holds a RecyclerView.
     */
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RecyclerView rlTag;
    @NonNull
    public final TextView tvName;

    private AdapterDesignerTypeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContent, @NonNull RecyclerView rlTag, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rlContent = rlContent;
        this.rlTag = rlTag;
        this.tvName = tvName;
    }

    @NonNull
    public static AdapterDesignerTypeBinding bind(@NonNull View view) {
        // The ID held in missingId when a lookup returns null is the one reported. With rlContent
        // and rl_tag present but tv_name absent, the message names tv_name.
        int missingId = R.id.rlContent;
        RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlContent);
        if (rlContent != null) {
            missingId = R.id.rl_tag;
            RecyclerView rlTag = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rl_tag);
            if (rlTag != null) {
                missingId = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    return new AdapterDesignerTypeBinding((RelativeLayout) view, rlContent, rlTag, tvName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterDesignerTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDesignerTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach set to false lets the inflater give the root the parent's
        // layout params. When attachToParent is true, addView adds the root, which needs a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.adapter_designer_type, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
