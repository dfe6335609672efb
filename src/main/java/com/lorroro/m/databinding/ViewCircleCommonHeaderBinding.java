/*
 * Wraps the view_circle_common_header layout so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds each required child by ID in a fixed order and calls the private
 * constructor only once all are present. A caller holding an already inflated tree can call bind
 * directly, and getRoot returns its ConstraintLayout root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.UserLvIcon;
import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewCircleCommonHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final FrameLayout flIcon;
    /**
     * bind casts the view with ID iv_attention to TextView, so that view must stay a TextView or a
     * subclass in the layout, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivAttention;
    @NonNull
    public final ImageView ivOperation;
    @NonNull
    public final HhzImageView ivPhoto;
    @NonNull
    public final AvatarWithIconView ivUIcon;
    @NonNull
    public final LinearLayout llTagContainer;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final UserNameTextView tvUName;
    @NonNull
    public final UserLvIcon userLv;

    private ViewCircleCommonHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitle, @NonNull FrameLayout flIcon, @NonNull TextView ivAttention, @NonNull ImageView ivOperation, @NonNull HhzImageView ivPhoto, @NonNull AvatarWithIconView ivUIcon, @NonNull LinearLayout llTagContainer, @NonNull TextView tvDes, @NonNull TextView tvTitle, @NonNull UserNameTextView tvUName, @NonNull UserLvIcon userLv) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.flIcon = flIcon;
        this.ivAttention = ivAttention;
        this.ivOperation = ivOperation;
        this.ivPhoto = ivPhoto;
        this.ivUIcon = ivUIcon;
        this.llTagContainer = llTagContainer;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.tvUName = tvUName;
        this.userLv = userLv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCircleCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for, so the
        // caller must attach the returned root and supply params itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCircleCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater create layout
        // params of the parent's type for the root without inserting it yet.
        View root = inflater.inflate(R.layout.view_circle_common_header, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child; a true attachToParent with a null parent
            // throws NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCircleCommonHeaderBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup in progress, so when any step yields null the
        // nesting falls through to the error code with i naming that view.
        int i = R.id.cl_title;
        // The cast runs before the null check, so a view with ID cl_title of another type throws
        // ClassCastException rather than the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (constraintLayout != null) {
            i = R.id.fl_icon;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (frameLayout != null) {
                i = R.id.iv_attention;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    i = R.id.iv_operation;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView != null) {
                        i = R.id.iv_photo;
                        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, i);
                        if (hhzImageView != null) {
                            i = R.id.iv_u_icon;
                            AvatarWithIconView avatarWithIconView = (AvatarWithIconView) ViewBindings.findChildViewById(rootView, i);
                            if (avatarWithIconView != null) {
                                i = R.id.ll_tag_container;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (linearLayout != null) {
                                    i = R.id.tv_des;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView2 != null) {
                                        i = R.id.tv_title;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView3 != null) {
                                            i = R.id.tv_u_name;
                                            UserNameTextView userNameTextView = (UserNameTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (userNameTextView != null) {
                                                i = R.id.user_lv;
                                                UserLvIcon userLvIcon = (UserLvIcon) ViewBindings.findChildViewById(rootView, i);
                                                if (userLvIcon != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the cast of rootView itself comes last, so a root
                                                    // that is not a ConstraintLayout surfaces only after
                                                    // every child was found.
                                                    return new ViewCircleCommonHeaderBinding((ConstraintLayout) rootView, constraintLayout, frameLayout, textView, imageView, hhzImageView, avatarWithIconView, linearLayout, textView2, textView3, userNameTextView, userLvIcon);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: cl_title and fl_icon are found but iv_attention is not, so i still equals
        // R.id.iv_attention and getResourceName yields a name of the form package:id/iv_attention.
        String missingId = rootView.getResources().getResourceName(i);
        // Throws instead of returning null, so a caller never receives a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
