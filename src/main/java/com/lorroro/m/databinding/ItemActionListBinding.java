/*
 * Binds the item_action_list layout, whose root is a RelativeLayout, to four required children
 * found by id in bind. inflate builds the tree and delegates to bind. A missing child makes bind
 * throw a NullPointerException naming its resource id, and each child's type must match its field
 * or the cast throws. ItemActionListMutiBinding calls bind on an included copy of this layout to
 * obtain a nested binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.msgview.MsgNewView;

public final class ItemActionListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final MsgNewView ivUIcon;
    @NonNull
    public final TableLayout photoGrid;
    @NonNull
    public final TextView tvUName;
    @NonNull
    public final TextView tvUTime;

    private ItemActionListBinding(@NonNull RelativeLayout rootView, @NonNull MsgNewView ivUIcon, @NonNull TableLayout photoGrid, @NonNull TextView tvUName, @NonNull TextView tvUTime) {
        this.rootView = rootView;
        this.ivUIcon = ivUIcon;
        this.photoGrid = photoGrid;
        this.tvUName = tvUName;
        this.tvUTime = tvUTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * All four lookups must return non-null to reach the constructor. id keeps the last id tried,
     * so the message points at the first absent view.
     */
    @NonNull
    public static ItemActionListBinding bind(@NonNull View rootView) {
        int id = R.id.iv_u_icon;
        MsgNewView ivUIcon = (MsgNewView) ViewBindings.findChildViewById(rootView, id);
        if (ivUIcon != null) {
            id = R.id.photo_grid;
            TableLayout photoGrid = (TableLayout) ViewBindings.findChildViewById(rootView, id);
            if (photoGrid != null) {
                id = R.id.tv_u_name;
                TextView tvUName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvUName != null) {
                    id = R.id.tv_u_time;
                    TextView tvUTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvUTime != null) {
                        // rootView must be a RelativeLayout, the type that getRoot returns.
                        return new ItemActionListBinding((RelativeLayout) rootView, ivUIcon, photoGrid, tvUName, tvUTime);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned root is the RelativeLayout bind expects. parent
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_action_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
