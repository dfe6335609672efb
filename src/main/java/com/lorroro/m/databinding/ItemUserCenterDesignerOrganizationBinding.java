/*
 * Holds typed references to the children of the item_user_center_designer_organization layout, so
 * callers reach them without their own lookups. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. bind looks up each required child by id in a fixed
 * order. It either returns a binding with every field filled or throws, naming the first id it
 * could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserCenterDesignerOrganizationBinding implements ViewBinding {
    /**
     * Each field is set once by the private constructor from views that bind has already checked,
     * so no field is null on a finished instance.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final RelativeLayout rlCard;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitleArticle;

    private ItemUserCenterDesignerOrganizationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull HhzImageView ivAvatar, @NonNull RelativeLayout rlCard, @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTitleArticle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.rlCard = rlCard;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvTitleArticle = tvTitleArticle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_center_designer_organization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerOrganizationBinding bind(@NonNull View rootView) {
        // i always holds the id being searched for at the current step. If ivArrow is found but
        // ivAvatar is not, i holds R.id.ivAvatar when control reaches the throw.
        int i = R.id.ivArrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
        if (ivArrow != null) {
            i = R.id.ivAvatar;
            HhzImageView ivAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar != null) {
                i = R.id.rlCard;
                RelativeLayout rlCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlCard);
                if (rlCard != null) {
                    i = R.id.tvDesc;
                    TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                    if (tvDesc != null) {
                        i = R.id.tvName;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
                        if (tvName != null) {
                            i = R.id.tv_title_article;
                            TextView tvTitleArticle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_article);
                            if (tvTitleArticle != null) {
                                // This cast expects the layout's root to be a LinearLayout; any
                                // other root type fails here with ClassCastException.
                                return new ItemUserCenterDesignerOrganizationBinding((LinearLayout) rootView, ivArrow, ivAvatar, rlCard, tvDesc, tvName, tvTitleArticle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns i into the full
        // resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
