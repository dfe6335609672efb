/*
 * Binds the four child views of item_common_msg to typed fields for callers. Inflation goes
 * through bind, which checks the ids iv_avatar, tv_content, tv_name and tv_time in that order. It
 * throws a NullPointerException naming the first one absent, and otherwise wraps them with the
 * LinearLayout root.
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

import com.alvolia.commonui.widget.textview.HhzTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCommonMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final HhzImageView ivAvatar;

    /**
     * Typed as HhzTextView, so the view with tv_content must be one, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final HhzTextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemCommonMsgBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivAvatar,
            @NonNull HhzTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.root = rootView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommonMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, a null parent causes a NullPointerException at addView.
     */
    @NonNull
    public static ItemCommonMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always deferred so bind receives the item's own root rather than parent;
        // parent here only supplies layout params.
        View root = inflater.inflate(R.layout.item_common_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonMsgBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it holds the missing view's id.
        missingId: {
            id = R.id.iv_avatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            HhzTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout; it runs only
            // after all four lookups pass.
            return new ItemCommonMsgBinding((LinearLayout) rootView, ivAvatar, tvContent, tvName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
