/*
 * Binds the user-info header of the note details screen: an avatar, a join label, a user name and
 * a remark, all under a LinearLayout root. inflate parses the layout and passes it to bind. bind
 * resolves four children in order and records each ID before its lookup, so the exception names
 * the first one absent. llBg is the root LinearLayout itself, not a looked-up child.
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
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public final class ViewNoteDetailsHeadUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AvatarWithIconView ivIcon;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final TextView tvJoin;
    @NonNull
    public final UserNameTextView tvName;
    @NonNull
    public final TextView tvRemark;

    private ViewNoteDetailsHeadUserInfoBinding(@NonNull LinearLayout linearLayout, @NonNull AvatarWithIconView avatarWithIconView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull UserNameTextView userNameTextView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.ivIcon = avatarWithIconView;
        this.llBg = linearLayout2;
        this.tvJoin = textView;
        this.tvName = userNameTextView;
        this.tvRemark = textView2;
    }

    @NonNull
    public static ViewNoteDetailsHeadUserInfoBinding bind(@NonNull View view) {
        // The lookup order is iv_icon, tv_join, tv_name, tv_remark. For example, if the avatar and
        // join label exist but tv_name does not, missingId holds tv_name when the throw runs.
        int missingId = R.id.iv_icon;
        AvatarWithIconView avatarWithIconView = (AvatarWithIconView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (avatarWithIconView != null) {
            // The root is cast before the remaining lookups, so a root that is not a LinearLayout
            // throws ClassCastException even if every child is present.
            LinearLayout linearLayout = (LinearLayout) view;
            missingId = R.id.tv_join;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_join);
            if (textView != null) {
                missingId = R.id.tv_name;
                UserNameTextView userNameTextView = (UserNameTextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (userNameTextView != null) {
                    missingId = R.id.tv_remark;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_remark);
                    if (textView2 != null) {
                        // The same linearLayout is passed twice, once as rootView and once as
                        // llBg, so changes made through llBg, such as its background, apply to the
                        // whole header.
                        return new ViewNoteDetailsHeadUserInfoBinding(linearLayout, avatarWithIconView, linearLayout, textView, userNameTextView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewNoteDetailsHeadUserInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewNoteDetailsHeadUserInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added only on request; attachToParent
        // true with a null viewGroup fails in addView.
        View inflate = layoutInflater.inflate(R.layout.view_note_details_head_user_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
