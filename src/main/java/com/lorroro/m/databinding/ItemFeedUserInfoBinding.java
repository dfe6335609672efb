/*
 * Binds nine children of the item_feed_user_info layout: an AttentionView, two ImageViews, an
 * AvatarWithIconView, a LinearLayout, a plain View, two TextViews and a UserNameTextView. Unlike
 * the other bindings, the root is a plain View and no method returns a fresh root. inflateInto
 * inflates the layout directly into a given parent and then binds that parent, so the parent
 * itself becomes the binding root and the children are found beneath it. bind can also be called
 * on any existing view that already contains these ids.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

import java.util.Objects;

public final class ItemFeedUserInfoBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, so bind stores whatever view it was given without
     * a cast.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AttentionView ivAttention;
    @NonNull
    public final ImageView ivOperation;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final AvatarWithIconView ivUIcon;
    @NonNull
    public final LinearLayout llAttention;
    @NonNull
    public final View space;
    @NonNull
    public final TextView tvCircle;
    @NonNull
    public final TextView tvUArea;
    @NonNull
    public final UserNameTextView tvUName;

    private ItemFeedUserInfoBinding(@NonNull View rootView, @NonNull AttentionView ivAttention, @NonNull ImageView ivOperation, @NonNull ImageView ivTriangle, @NonNull AvatarWithIconView ivUIcon, @NonNull LinearLayout llAttention, @NonNull View space, @NonNull TextView tvCircle, @NonNull TextView tvUArea, @NonNull UserNameTextView tvUName) {
        this.rootView = rootView;
        this.ivAttention = ivAttention;
        this.ivOperation = ivOperation;
        this.ivTriangle = ivTriangle;
        this.ivUIcon = ivUIcon;
        this.llAttention = llAttention;
        this.space = space;
        this.tvCircle = tvCircle;
        this.tvUArea = tvUArea;
        this.tvUName = tvUName;
    }

    @NonNull
    public static ItemFeedUserInfoBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws NullPointerException with the message "parent" before inflating, so a null parent
        // never reaches the inflater.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent because parent is
        // non-null; the returned view is discarded and parent is bound instead.
        inflater.inflate(R.layout.item_feed_user_info, parent);
        // Binding parent means getRoot returns the caller's container, not a newly created view.
        return bind(parent);
    }

    @NonNull
    public static ItemFeedUserInfoBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up, and with nine sequential checks the first absent child
        // decides the message; e.g. if tv_u_area is missing while the earlier ones are present, i
        // stays at R.id.tv_u_area.
        int i = R.id.iv_attention;
        AttentionView ivAttention = (AttentionView) ViewBindings.findChildViewById(rootView, R.id.iv_attention);
        if (ivAttention != null) {
            i = R.id.iv_operation;
            ImageView ivOperation = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_operation);
            if (ivOperation != null) {
                i = R.id.iv_triangle;
                ImageView ivTriangle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_triangle);
                if (ivTriangle != null) {
                    i = R.id.iv_u_icon;
                    AvatarWithIconView ivUIcon = (AvatarWithIconView) ViewBindings.findChildViewById(rootView, R.id.iv_u_icon);
                    if (ivUIcon != null) {
                        i = R.id.ll_attention;
                        LinearLayout llAttention = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_attention);
                        if (llAttention != null) {
                            i = R.id.space;
                            View space = ViewBindings.findChildViewById(rootView, R.id.space);
                            if (space != null) {
                                i = R.id.tvCircle;
                                TextView tvCircle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCircle);
                                if (tvCircle != null) {
                                    i = R.id.tv_u_area;
                                    TextView tvUArea = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_u_area);
                                    if (tvUArea != null) {
                                        i = R.id.tv_u_name;
                                        UserNameTextView tvUName = (UserNameTextView) ViewBindings.findChildViewById(rootView, R.id.tv_u_name);
                                        if (tvUName != null) {
                                            // rootView is not cast, so any view type is accepted
                                            // as the root as long as all nine children are
                                            // present.
                                            return new ItemFeedUserInfoBinding(rootView, ivAttention, ivOperation, ivTriangle, ivUIcon, llAttention, space, tvCircle, tvUArea, tvUName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after any failed check; the message carries the full resource name of the id held
        // in i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the view bind was called with, which after inflateInto is the supplied parent.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
