/*
 * Binds the item_user_centre_visitor layout, whose root is a ConstraintLayout, to typed fields for
 * its title container, attention view, avatar, fan count, nickname and subtitle. inflate creates
 * the view tree and can attach it to a parent, then hands it to bind. bind looks up the six
 * children in order and returns a binding only when all are present. Otherwise it throws, naming
 * the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class ItemUserCentreVisitorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintTitle;
    @NonNull
    public final AttentionView ivAttention;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final BLTextView tvFans;
    @NonNull
    public final UserNameTextView tvNick;
    @NonNull
    public final TextView tvSubTitle;

    /**
     * Only bind calls this constructor, and only after every view passed to it has been found, so
     * none of the fields is null.
     */
    private ItemUserCentreVisitorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintTitle, @NonNull AttentionView ivAttention, @NonNull HhzImageView ivAvatar, @NonNull BLTextView tvFans, @NonNull UserNameTextView tvNick, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.constraintTitle = constraintTitle;
        this.ivAttention = ivAttention;
        this.ivAvatar = ivAvatar;
        this.tvFans = tvFans;
        this.tvNick = tvNick;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCentreVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCentreVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_centre_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCentreVisitorBinding bind(@NonNull View rootView) {
        // The ids here are snake_case while the fields are camelCase; iv_attention feeds
        // ivAttention and so on. i keeps the id of the current lookup for the error message.
        int i = R.id.constraint_title;
        ConstraintLayout constraintTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_title);
        if (constraintTitle != null) {
            i = R.id.iv_attention;
            AttentionView ivAttention = (AttentionView) ViewBindings.findChildViewById(rootView, R.id.iv_attention);
            if (ivAttention != null) {
                i = R.id.iv_avatar;
                HhzImageView ivAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                if (ivAvatar != null) {
                    i = R.id.tv_fans;
                    BLTextView tvFans = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_fans);
                    if (tvFans != null) {
                        i = R.id.tv_nick;
                        // The cast requires the view under tv_nick to be a UserNameTextView;
                        // another widget type fails with ClassCastException rather than returning
                        // null.
                        UserNameTextView tvNick = (UserNameTextView) ViewBindings.findChildViewById(rootView, R.id.tv_nick);
                        if (tvNick != null) {
                            i = R.id.tv_sub_title;
                            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
                            if (tvSubTitle != null) {
                                // Reached only when all six lookups succeeded; the root cast
                                // expects a ConstraintLayout.
                                return new ItemUserCentreVisitorBinding((ConstraintLayout) rootView, constraintTitle, ivAttention, ivAvatar, tvFans, tvNick, tvSubTitle);
                            }
                        }
                    }
                }
            }
        }
        // i names the first child that was missing. If only tv_fans is absent, the message carries
        // the resource name of tv_fans.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
