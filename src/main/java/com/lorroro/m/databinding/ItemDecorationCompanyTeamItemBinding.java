/*
 * Gives typed access to the views of one list item layout: an avatar image and name, rank and
 * duration texts under a LinearLayout root. Either inflate overload builds the view tree and hands
 * it to bind, or a caller can call bind on a tree it already has. bind looks up each child by id
 * in a fixed order. It returns a binding holding all four views, or throws naming the first id it
 * could not find.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationCompanyTeamItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRank;

    private ItemDecorationCompanyTeamItemBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivAvatar, @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationCompanyTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemDecorationCompanyTeamItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyTeamItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for that parent, while
        // attachToRoot false makes it return the inflated root rather than the parent; attaching
        // is done afterwards, and only when asked.
        View root = inflater.inflate(R.layout.item_decoration_company_team_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDecorationCompanyTeamItemBinding.bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyTeamItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            // findChildViewById searches below rootView and yields null when no view has the id,
            // which sends control to the error path with id still set to this id.
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a tree whose root is another type fails
            // with ClassCastException even when all four children exist.
            return new ItemDecorationCompanyTeamItemBinding((LinearLayout) rootView, ivAvatar,
                                                            tvDuration, tvName, tvRank);
        }
        // getResourceName turns the integer id of the failed lookup into a readable resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
