/*
 * Binds the item_attention_user layout: a LinearLayout root with an avatar, an attention view and
 * three text views. bind finds the children by id in order (iv_icon, tv_attention, tv_mail,
 * tv_name and tv_remark) and throws NullPointerException naming the first one absent. inflate
 * creates the layout and delegates to bind.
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
import com.lorroro.m.widget.UserNameTextView;

public final class ItemAttentionUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AvatarWithIconView avatar;
    /**
     * Same object as rootView: bind passes the root LinearLayout for both.
     */
    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    public final AttentionView attention;
    @NonNull
    public final TextView mail;
    /**
     * Comes from R.id.tv_name and must be a UserNameTextView. A plain TextView with that id fails
     * with ClassCastException at assignment in bind.
     */
    @NonNull
    public final UserNameTextView name;
    @NonNull
    public final TextView remark;

    @NonNull
    public static ItemAttentionUserBinding bind(@NonNull View view) {
        int i = R.id.iv_icon;
        AvatarWithIconView avatarWithIconView = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (avatarWithIconView != null) {
            // Cast only once iv_icon has been found, so a missing avatar is reported before the
            // root's type is checked.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.tv_attention;
            AttentionView attentionView = ViewBindings.findChildViewById(view, R.id.tv_attention);
            if (attentionView != null) {
                i = R.id.tv_mail;
                TextView textView = ViewBindings.findChildViewById(view, R.id.tv_mail);
                if (textView != null) {
                    i = R.id.tv_name;
                    UserNameTextView userNameTextView = ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (userNameTextView != null) {
                        i = R.id.tv_remark;
                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_remark);
                        if (textView2 != null) {
                            // Arguments follow the constructor's order: the root, the avatar, the
                            // root again, then attention, mail, name and remark.
                            return new ItemAttentionUserBinding(linearLayout, avatarWithIconView, linearLayout, attentionView, textView, userNameTextView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAttentionUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAttentionUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_attention_user, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true. The root is added before bind,
        // so a missing child throws after attaching.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemAttentionUserBinding(@NonNull LinearLayout linearLayout, @NonNull AvatarWithIconView avatarWithIconView, @NonNull LinearLayout linearLayout2, @NonNull AttentionView attentionView, @NonNull TextView textView, @NonNull UserNameTextView userNameTextView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.avatar = avatarWithIconView;
        this.bgLayout = linearLayout2;
        this.attention = attentionView;
        this.mail = textView;
        this.name = userNameTextView;
        this.remark = textView2;
    }
}
