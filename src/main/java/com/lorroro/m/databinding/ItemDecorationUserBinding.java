/*
 * Binds the item_decoration_user layout, whose RelativeLayout root holds an AvatarWithIconView, a
 * TextView and a UserNameTextView. inflate builds the tree and calls bind. bind looks up the three
 * children in order and either returns a binding holding them all or throws naming the first one
 * absent.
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
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public final class ItemDecorationUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AvatarWithIconView ivAvatar;
    @NonNull
    public final TextView tvRemoveRelative;
    @NonNull
    public final UserNameTextView tvUserName;

    private ItemDecorationUserBinding(@NonNull RelativeLayout rootView, @NonNull AvatarWithIconView ivAvatar, @NonNull TextView tvRemoveRelative, @NonNull UserNameTextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvRemoveRelative = tvRemoveRelative;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the view is added afterwards, and
        // a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.item_decoration_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationUserBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, in the order ivAvatar, tvRemoveRelative, tvUserName,
        // so the exception names the first missing one. Each found view is cast to the field's
        // type, so an ID pointing at a different view class throws ClassCastException.
        int id = R.id.ivAvatar;
        AvatarWithIconView ivAvatar = (AvatarWithIconView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
        if (ivAvatar != null) {
            id = R.id.tvRemoveRelative;
            TextView tvRemoveRelative = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRemoveRelative);
            if (tvRemoveRelative != null) {
                id = R.id.tvUserName;
                UserNameTextView tvUserName = (UserNameTextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
                if (tvUserName != null) {
                    // The root is cast to RelativeLayout only after all three children were found.
                    return new ItemDecorationUserBinding((RelativeLayout) rootView, ivAvatar, tvRemoveRelative, tvUserName);
                }
            }
        }
        // Reached only on a null lookup, and the message carries the resource name of the ID still
        // in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
