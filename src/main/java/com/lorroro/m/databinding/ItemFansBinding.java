/*
 * Binds R.layout.item_fans, whose RelativeLayout root also fills the baseUserInfo field, together
 * with an AttentionView, an HhzImageView, a plain View and two text views. inflate builds the tree
 * and passes its root to bind. bind casts the root first, then resolves the five children in order
 * and throws with the first missing ID.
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
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFansBinding implements ViewBinding {
    /**
     * Not found by lookup: bind stores the root view itself here, so this field and getRoot return
     * the same object.
     */
    @NonNull
    public final RelativeLayout baseUserInfo;
    @NonNull
    public final AttentionView ivAttention;
    @NonNull
    public final HhzImageView ivUIcon;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * A plain View with no cast, so any view class at R.id.split is accepted.
     */
    @NonNull
    public final View split;
    @NonNull
    public final TextView tvUArea;
    @NonNull
    public final UserNameTextView tvUName;

    private ItemFansBinding(@NonNull RelativeLayout rootView2, @NonNull RelativeLayout baseUserInfo2, @NonNull AttentionView ivAttention2, @NonNull HhzImageView ivUIcon2, @NonNull View split2, @NonNull TextView tvUArea2, @NonNull UserNameTextView tvUName2) {
        this.rootView = rootView2;
        this.baseUserInfo = baseUserInfo2;
        this.ivAttention = ivAttention2;
        this.ivUIcon = ivUIcon2;
        this.split = split2;
        this.tvUArea = tvUArea2;
        this.tvUName = tvUName2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; a true attachToParent adds the root
        // below and needs that parent to be non-null.
        View root = inflater.inflate(R.layout.item_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFansBinding bind(@NonNull View rootView2) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when children are also missing.
        RelativeLayout baseUserInfo2 = (RelativeLayout) rootView2;
        // id moves ahead of each lookup. For example, a missing tv_u_area leaves id at
        // R.id.tv_u_area after iv_attention, iv_u_icon and split were found.
        int id = R.id.iv_attention;
        AttentionView ivAttention2 = (AttentionView) ViewBindings.findChildViewById(rootView2, R.id.iv_attention);
        if (ivAttention2 != null) {
            id = R.id.iv_u_icon;
            HhzImageView ivUIcon2 = (HhzImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_u_icon);
            if (ivUIcon2 != null) {
                id = R.id.split;
                View split2 = ViewBindings.findChildViewById(rootView2, R.id.split);
                if (split2 != null) {
                    id = R.id.tv_u_area;
                    TextView tvUArea2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_u_area);
                    if (tvUArea2 != null) {
                        id = R.id.tv_u_name;
                        UserNameTextView tvUName2 = (UserNameTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_u_name);
                        if (tvUName2 != null) {
                            // The same root object is passed twice, filling both rootView and
                            // baseUserInfo.
                            return new ItemFansBinding(baseUserInfo2, baseUserInfo2, ivAttention2, ivUIcon2, split2, tvUArea2, tvUName2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
