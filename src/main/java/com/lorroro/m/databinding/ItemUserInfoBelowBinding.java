/*
 * Binds the item_user_info_below layout to an avatar image and a user name view under a
 * LinearLayout root, with the same two ids as the above variant. The inflate overloads inflate and
 * then bind. ItemUsercenterArticleBinding calls bind directly on its ll_user_bottom view. Lookups
 * run avatar first, then name, and a NullPointerException names the first missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserInfoBelowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final HhzImageView avatarImage;
    
    @NonNull
    public final UserNameTextView userNameText;

    private ItemUserInfoBelowBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView avatarImage,
            @NonNull UserNameTextView userNameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserInfoBelowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInfoBelowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach; addView below attaches only when requested, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_info_below, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserInfoBelowBinding bind(@NonNull View rootView) {
        String missingId;
        // The labeled block ends in a return on success. A break leaves it with missingId set to
        // the failing name, such as "tvUserName" when only the name view is absent.
        missingId: {
            missingId = "ivAvatar";
            HhzImageView avatarImage = rootView.findViewById(R.id.iv_avatar);
            if (avatarImage == null) {
                break missingId;
            }

            missingId = "tvUserName";
            UserNameTextView userNameText = rootView.findViewById(R.id.tv_user_name);
            if (userNameText == null) {
                break missingId;
            }

            // The LinearLayout cast means any view passed in, including the ll_user_bottom view
            // from an enclosing binding, must be of that class.
            return new ItemUserInfoBelowBinding((LinearLayout) rootView, avatarImage, userNameText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
