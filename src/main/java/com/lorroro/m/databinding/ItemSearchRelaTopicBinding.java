/*
 * Binds the item_search_rela_topic resource under a RelativeLayout root. It exposes an
 * HhzImageView from icon, a TextView from title, and a plain View from viewSplit, plus the root a
 * second time as searchUserLayout. bind searches icon, title and viewSplit in that order and
 * throws NullPointerException naming the first one absent. Both inflate overloads end in bind, and
 * getRoot returns the RelativeLayout.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSearchRelaTopicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final HhzImageView iconImage;
    /**
     * Same object as rootLayout; bind supplies the root here instead of searching for it.
     */
    @NonNull
    public final RelativeLayout searchUserLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Kept as a plain View, so any view type under viewSplit is accepted without a cast.
     */
    @NonNull
    public final View splitView;

    private ItemSearchRelaTopicBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView icon, @NonNull RelativeLayout rlSearchUser, @NonNull TextView title, @NonNull View viewSplit) {
        this.rootLayout = rootView;
        this.iconImage = icon;
        this.searchUserLayout = rlSearchUser;
        this.titleText = title;
        this.splitView = viewSplit;
    }

    @NonNull
    public static ItemSearchRelaTopicBinding bind(@NonNull View rootView) {
        int id = R.id.icon;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
        if (hhzImageView != null) {
            // The cast happens after icon is found but before title is searched, so a wrong root
            // type with icon present fails with ClassCastException even if later children are
            // missing.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // If icon and title are found but viewSplit is not, id still holds viewSplit and
                // the message names it.
                id = R.id.viewSplit;
                View split = ViewBindings.findChildViewById(rootView, id);
                if (split != null) {
                    // relativeLayout fills both the root and the rlSearchUser parameter, because
                    // findChildViewById looks only below the root.
                    return new ItemSearchRelaTopicBinding(relativeLayout, hhzImageView, relativeLayout, textView, split);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSearchRelaTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemSearchRelaTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the layout root. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_search_rela_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
