/*
 * Binds the item_search_rela_user resource under a RelativeLayout root. It exposes an
 * AvatarWithIconView, a TextView, a UserNameTextView and two plain Views, along with the root
 * again as searchUserLayout. bind looks up iv_icon, tv_address, tv_title, viewShadow and viewSplit
 * in that order, and the first one missing ends the search with NullPointerException naming it.
 * Both inflate overloads hand their root to bind, so a returned binding has every field set.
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

public final class ItemSearchRelaUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final AvatarWithIconView avatarIcon;
    /**
     * Aliases rootLayout; bind passes the same RelativeLayout for both.
     */
    @NonNull
    public final RelativeLayout searchUserLayout;
    @NonNull
    public final TextView addressText;
    /**
     * Bound from the view with ID tv_title, and cast to UserNameTextView during lookup.
     */
    @NonNull
    public final UserNameTextView nameText;
    @NonNull
    public final View shadowView;
    @NonNull
    public final View splitView;

    private ItemSearchRelaUserBinding(@NonNull RelativeLayout rootView, @NonNull AvatarWithIconView ivIcon, @NonNull RelativeLayout rlSearchUser, @NonNull TextView tvAddress, @NonNull UserNameTextView tvTitle, @NonNull View viewShadow, @NonNull View viewSplit) {
        this.rootLayout = rootView;
        this.avatarIcon = ivIcon;
        this.searchUserLayout = rlSearchUser;
        this.addressText = tvAddress;
        this.nameText = tvTitle;
        this.shadowView = viewShadow;
        this.splitView = viewSplit;
    }

    @NonNull
    public static ItemSearchRelaUserBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, with iv_icon, tv_address and tv_title
        // found but viewShadow absent, the message names viewShadow and viewSplit is never
        // searched.
        int id = R.id.iv_icon;
        AvatarWithIconView avatarWithIconView = (AvatarWithIconView) ViewBindings.findChildViewById(rootView, id);
        if (avatarWithIconView != null) {
            // The root is cast once iv_icon is found and before the other lookups, so a wrong root
            // type surfaces as ClassCastException regardless of the later children.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = R.id.tv_address;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.tv_title;
                // A view under tv_title of any type other than UserNameTextView fails this cast
                // with ClassCastException.
                UserNameTextView userNameTextView = (UserNameTextView) ViewBindings.findChildViewById(rootView, id);
                if (userNameTextView != null) {
                    id = R.id.viewShadow;
                    // viewShadow and viewSplit stay plain Views, so no cast can fail for them.
                    View shadow = ViewBindings.findChildViewById(rootView, id);
                    if (shadow != null) {
                        id = R.id.viewSplit;
                        View split = ViewBindings.findChildViewById(rootView, id);
                        if (split != null) {
                            // relativeLayout is passed as both the root and rlSearchUser, since
                            // findChildViewById never returns the root itself.
                            return new ItemSearchRelaUserBinding(relativeLayout, avatarWithIconView, relativeLayout, textView, userNameTextView, shadow, split);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSearchRelaUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemSearchRelaUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back for bind. Attaching through addView
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_search_rela_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
