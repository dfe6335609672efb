/*
 * Binds the item_recommend_designer layout, a LinearLayout root holding an avatar view and four
 * text views. inflate builds the tree and bind looks up the five children in a fixed order,
 * building the binding only when every lookup succeeds. The first miss ends the search with a
 * NullPointerException naming that id.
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
import com.lorroro.m.widget.AvatarWithIconView;

public final class ItemRecommendDesignerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the layout id iv_icon, not from an id matching the field name.
     */
    @NonNull
    public final AvatarWithIconView ivIcon;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReward;

    private ItemRecommendDesignerBinding(@NonNull LinearLayout rootView, @NonNull AvatarWithIconView ivIcon,
            @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvName,
            @NonNull TextView tvReward) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvReward = tvReward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendDesignerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. With attachToParent true the code adds the view itself, so
        // parent must not be null in that case.
        View root = inflater.inflate(R.layout.item_recommend_designer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendDesignerBinding bind(@NonNull View rootView) {
        // Updated before each lookup. For example, if tvDesc is absent, id holds that id at the
        // break, and tvName and tvReward are not looked up.
        int id;
        missingId: {
            id = R.id.iv_icon;
            AvatarWithIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvReward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            // Only reached once all five children are non-null. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ItemRecommendDesignerBinding((LinearLayout) rootView, ivIcon, tvConfirm, tvDesc, tvName,
                    tvReward);
        }
        // Turns the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
