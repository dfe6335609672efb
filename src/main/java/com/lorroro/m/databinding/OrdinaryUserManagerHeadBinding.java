/*
 * Holds typed references to the views of the ordinary_user_manager_head layout, whose root is a
 * RelativeLayout. It is built on its own through inflate, or by calling bind on an included header
 * view that is already in a tree, as OrdinaryUserManagerBinding.bind does. bind checks each
 * required id in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id that was not found.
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

import com.lorroro.lib.widget.badgeFrameLayout.BadegeView;
import com.lorroro.lib.widget.textview.AutofitTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class OrdinaryUserManagerHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final BadegeView badgeView;
    @NonNull
    public final View badgeNoticeView;
    @NonNull
    public final HhzImageView avatarImage;
    @NonNull
    public final HhzImageView backgroundImage;
    @NonNull
    public final HhzImageView signImage;
    @NonNull
    public final LinearLayout badgeLayout;
    @NonNull
    public final RelativeLayout avatarLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView toUserCenterText;
    @NonNull
    public final AutofitTextView userNameText;
    @NonNull
    public final View topView;

    /**
     * Only stores references. Parameter names follow the layout ids, while the fields are renamed
     * (ivBg becomes backgroundImage, rlOrdinaryUserTitleDiv becomes titleLayout), so trace a field
     * to its XML id through this list and the call at the end of bind.
     */
    private OrdinaryUserManagerHeadBinding(@NonNull RelativeLayout rootView,
                                           @NonNull BadegeView badegeView,
                                           @NonNull View badgeNotice,
                                           @NonNull HhzImageView ivAvatar,
                                           @NonNull HhzImageView ivBg,
                                           @NonNull HhzImageView ivSign,
                                           @NonNull LinearLayout llBadge,
                                           @NonNull RelativeLayout rlAvatar,
                                           @NonNull RelativeLayout rlOrdinaryUserTitleDiv,
                                           @NonNull TextView tvBadge,
                                           @NonNull TextView tvToUCenter,
                                           @NonNull AutofitTextView tvUserName,
                                           @NonNull View vTop) {
        this.rootLayout = rootView;
        this.badgeView = badegeView;
        this.badgeNoticeView = badgeNotice;
        this.avatarImage = ivAvatar;
        this.backgroundImage = ivBg;
        this.signImage = ivSign;
        this.badgeLayout = llBadge;
        this.avatarLayout = rlAvatar;
        this.titleLayout = rlOrdinaryUserTitleDiv;
        this.badgeText = tvBadge;
        this.toUserCenterText = tvToUCenter;
        this.userNameText = tvUserName;
        this.topView = vTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OrdinaryUserManagerHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrdinaryUserManagerHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the outer binding, attachToRoot is false, so the returned View is the header's own
        // root, which is then added to parent by hand. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.ordinary_user_manager_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrdinaryUserManagerHeadBinding bind(@NonNull View rootView) {
        // Same labelled-block pattern as the outer binding: id is set before each lookup, so the
        // error path can name the view that was missing.
        int id;
        missingId:
        {
            id = R.id.badegeView;
            BadegeView badegeView = ViewBindings.findChildViewById(rootView, id);
            if (badegeView == null) {
                break missingId;
            }

            id = R.id.badgeNotice;
            View badgeNotice = ViewBindings.findChildViewById(rootView, id);
            if (badgeNotice == null) {
                break missingId;
            }

            // These ids mix snake_case (iv_avatar, iv_bg, iv_sign, rl_avatar) with camelCase. An
            // error message shows the id form, for example iv_bg for backgroundImage.
            id = R.id.iv_avatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_sign;
            HhzImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            id = R.id.llBadge;
            LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
            if (llBadge == null) {
                break missingId;
            }

            id = R.id.rl_avatar;
            RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.rlOrdinaryUserTitleDiv;
            RelativeLayout rlOrdinaryUserTitleDiv = ViewBindings.findChildViewById(rootView, id);
            if (rlOrdinaryUserTitleDiv == null) {
                break missingId;
            }

            id = R.id.tvBadge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            id = R.id.tvToUCenter;
            TextView tvToUCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvToUCenter == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            AutofitTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only after all lookups pass, so a root of the
            // wrong type throws ClassCastException rather than the missing-id error.
            return new OrdinaryUserManagerHeadBinding((RelativeLayout) rootView, badegeView, badgeNotice,
                    ivAvatar, ivBg, ivSign, llBadge, rlAvatar, rlOrdinaryUserTitleDiv, tvBadge,
                    tvToUCenter, tvUserName, vTop);
        }
        // When this bind is called from the outer binding for the included header, a miss here
        // also aborts that outer bind, and the message names this header id, not the include's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
