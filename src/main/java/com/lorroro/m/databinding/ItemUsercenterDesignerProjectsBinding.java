/*
 * Holds references to the item_usercenter_designer_projects layout: a BetterRecyclerView field rv
 * and two TextViews, tvTips and tvTitle, all inside a RelativeLayout root. The inflate overloads
 * build the layout and pass it to bind, which finds the three children by id and either returns a
 * fully set object or throws naming the first absent id.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemUsercenterDesignerProjectsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BetterRecyclerView rv;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    private ItemUsercenterDesignerProjectsBinding(@NonNull RelativeLayout rootView,
            @NonNull BetterRecyclerView rv, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemUsercenterDesignerProjectsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.rv;
            // The lookup's generic return is assigned to a BetterRecyclerView, so a view with this
            // id but of another type throws ClassCastException here, not at the null check.
            BetterRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; the three children are
            // checked before the cast runs.
            return new ItemUsercenterDesignerProjectsBinding((RelativeLayout) rootView, rv, tvTips, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the resource name of the id that failed, for example the name of
        // R.id.tvTips when only rv was found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUsercenterDesignerProjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsercenterDesignerProjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the view stays detached; it is added only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_usercenter_designer_projects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
