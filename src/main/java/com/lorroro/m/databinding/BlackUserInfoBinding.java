/*
 * Binds the black_user_info layout: a RelativeLayout root with an attention TextView, an
 * HhzImageView, a LinearLayout, an area TextView and a UserNameTextView. bind casts the root
 * first, then looks up the five children in order. It returns a binding only when all five are
 * present, and otherwise throws a NullPointerException naming the first missing ID. The root also
 * appears as baseUserInfo.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class BlackUserInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Holds the root itself, the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout baseUserInfo;
    /**
     * bind casts the view at iv_attention to TextView, so the layout element must be a TextView or
     * subclass.
     */
    @NonNull
    public final TextView ivAttention;
    @NonNull
    public final HhzImageView ivUIcon;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final TextView tvUArea;
    /**
     * bind casts the view at tv_u_name to UserNameTextView, so a plain TextView at that ID fails
     * with ClassCastException.
     */
    @NonNull
    public final UserNameTextView tvUName;

    private BlackUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseUserInfo, @NonNull TextView ivAttention, @NonNull HhzImageView ivUIcon, @NonNull LinearLayout llName, @NonNull TextView tvUArea, @NonNull UserNameTextView tvUName) {
        this.rootView = rootView;
        this.baseUserInfo = baseUserInfo;
        this.ivAttention = ivAttention;
        this.ivUIcon = ivUIcon;
        this.llName = llName;
        this.tvUArea = tvUArea;
        this.tvUName = tvUName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BlackUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlackUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater. When attachToParent is true, addView below
        // runs on parent, so parent must be non-null.
        View root = inflater.inflate(R.layout.black_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlackUserInfoBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails before
        // any child is checked.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        // id is overwritten before each lookup. If ll_name is missing, for example, id is
        // R.id.ll_name when the search returns null, and the message names it.
        int id = R.id.iv_attention;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_attention);
        if (textView != null) {
            id = R.id.iv_u_icon;
            HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_u_icon);
            if (hhzImageView != null) {
                id = R.id.ll_name;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_name);
                if (linearLayout != null) {
                    id = R.id.tv_u_area;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_u_area);
                    if (textView2 != null) {
                        id = R.id.tv_u_name;
                        UserNameTextView userNameTextView = (UserNameTextView) ViewBindings.findChildViewById(rootView, R.id.tv_u_name);
                        if (userNameTextView != null) {
                            // relativeLayout is passed as both rootView and baseUserInfo.
                            return new BlackUserInfoBinding(relativeLayout, relativeLayout, textView, hhzImageView, linearLayout, textView2, userNameTextView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the package:type/name
        // form of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
