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

/**
 * Typed views of R.layout.black_user_info. baseUserInfo is the root RelativeLayout itself.
 */
public final class BlackUserInfoBinding implements ViewBinding {
    \u0040NonNull
    private final RelativeLayout rootView;
    \u0040NonNull
    public final RelativeLayout baseUserInfo;
    \u0040NonNull
    public final TextView ivAttention;
    \u0040NonNull
    public final HhzImageView ivUIcon;
    \u0040NonNull
    public final LinearLayout llName;
    \u0040NonNull
    public final TextView tvUArea;
    \u0040NonNull
    public final UserNameTextView tvUName;

    private BlackUserInfoBinding(\u0040NonNull RelativeLayout rootView, \u0040NonNull RelativeLayout baseUserInfo, \u0040NonNull TextView ivAttention, \u0040NonNull HhzImageView ivUIcon, \u0040NonNull LinearLayout llName, \u0040NonNull TextView tvUArea, \u0040NonNull UserNameTextView tvUName) {
        this.rootView = rootView;
        this.baseUserInfo = baseUserInfo;
        this.ivAttention = ivAttention;
        this.ivUIcon = ivUIcon;
        this.llName = llName;
        this.tvUArea = tvUArea;
        this.tvUName = tvUName;
    }

    \u0040Override
    \u0040NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    \u0040NonNull
    public static BlackUserInfoBinding inflate(\u0040NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    \u0040NonNull
    public static BlackUserInfoBinding inflate(\u0040NonNull LayoutInflater inflater, \u0040Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.black_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    \u0040NonNull
    public static BlackUserInfoBinding bind(\u0040NonNull View rootView) {
        // Cast before any lookup, so a wrong root type throws ClassCastException even when child
        // views are missing.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        // id follows each lookup in order, so the exception names the first missing view.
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
                        // tv_u_name must be a UserNameTextView in the layout, not just a TextView,
                        // or this cast throws.
                        UserNameTextView userNameTextView = (UserNameTextView) ViewBindings.findChildViewById(rootView, R.id.tv_u_name);
                        if (userNameTextView != null) {
                            // relativeLayout fills both rootView and baseUserInfo.
                            return new BlackUserInfoBinding(relativeLayout, relativeLayout, textView, hhzImageView, linearLayout, textView2, userNameTextView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Throwing here keeps every @NonNull field set
        // on any binding that is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
