/*
 * Binds the item_recomm_user layout to typed final fields so callers reach its child views without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by id and constructs the binding only when all are present, and it also
 * works on a tree inflated elsewhere. Fields are set once in the private constructor, so a binding
 * stays tied to one tree.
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
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRecommUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AttentionView attentionView;

    /**
     * Refers to the root itself, not a child, because bind fills it by casting rootView.
     */
    @NonNull
    public final LinearLayout baseUserInfoLayout;

    @NonNull
    public final AvatarWithIconView ivUIcon;

    @NonNull
    public final HhzImageView ivUserSignNormal;

    @NonNull
    public final TextView tvSugrsn;

    @NonNull
    public final TextView tvUName;

    private ItemRecommUserBinding(@NonNull LinearLayout rootView, @NonNull AttentionView attentionView,
            @NonNull LinearLayout baseUserInfo, @NonNull AvatarWithIconView ivUIcon,
            @NonNull HhzImageView ivUserSignNormal, @NonNull TextView tvSugrsn, @NonNull TextView tvUName) {
        this.rootView = rootView;
        this.attentionView = attentionView;
        this.baseUserInfoLayout = baseUserInfo;
        this.ivUIcon = ivUIcon;
        this.ivUserSignNormal = ivUserSignNormal;
        this.tvSugrsn = tvSugrsn;
        this.tvUName = tvUName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view. When attachToParent is true, parent must be non-null,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.item_recomm_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommUserBinding bind(@NonNull View rootView) {
        // Each step stores its id before looking it up, so a break leaves id naming the first
        // missing view and skips the remaining lookups.
        int id;
        missingId: {
            id = R.id.attentionView;
            AttentionView attentionView = ViewBindings.findChildViewById(rootView, id);
            if (attentionView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException here, after attentionView was found.
            LinearLayout baseUserInfoLayout = (LinearLayout) rootView;

            id = R.id.iv_u_icon;
            AvatarWithIconView ivUIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_sign_normal;
            HhzImageView ivUserSignNormal = ViewBindings.findChildViewById(rootView, id);
            if (ivUserSignNormal == null) {
                break missingId;
            }

            id = R.id.tv_sugrsn;
            TextView tvSugrsn = ViewBindings.findChildViewById(rootView, id);
            if (tvSugrsn == null) {
                break missingId;
            }

            id = R.id.tv_u_name;
            TextView tvUName = ViewBindings.findChildViewById(rootView, id);
            if (tvUName == null) {
                break missingId;
            }

            return new ItemRecommUserBinding((LinearLayout) rootView, attentionView, baseUserInfoLayout, ivUIcon,
                    ivUserSignNormal, tvSugrsn, tvUName);
        }
        // Converts the id to its resource name, for example one ending in id/tv_u_name, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
