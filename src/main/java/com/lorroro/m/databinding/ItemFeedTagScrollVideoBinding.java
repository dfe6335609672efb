/*
 * Binds the item_feed_tag_scroll_video layout: a RelativeLayout root holding two FrameLayouts, two
 * HhzImageViews, a BLImageView, a nested RelativeLayout and three TextViews. bind resolves these
 * nine children in a fixed order and builds the instance only if every one is present, otherwise
 * it throws a NullPointerException naming the first one missing. The inflate methods create the
 * tree and route it through bind. The root is exposed twice, through getRoot and through the
 * rootView2 field, and both refer to the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLImageView;

public final class ItemFeedTagScrollVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout flTop;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final HhzImageView ivBg;
    @NonNull
    public final BLImageView ivShadow;
    @NonNull
    public final RelativeLayout rlUser;
    @NonNull
    public final FrameLayout rlVideo;
    /**
     * Same object as rootView; bind passes the one cast root for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout rootView2;
    @NonNull
    public final TextView tvCheck;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;

    private ItemFeedTagScrollVideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTop, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivBg, @NonNull BLImageView ivShadow, @NonNull RelativeLayout rlUser, @NonNull FrameLayout rlVideo, @NonNull RelativeLayout rootView2, @NonNull TextView tvCheck, @NonNull TextView tvDesc, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flTop = flTop;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivShadow = ivShadow;
        this.rlUser = rlUser;
        this.rlVideo = rlVideo;
        this.rootView2 = rootView2;
        this.tvCheck = tvCheck;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemFeedTagScrollVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup so that the thrown message names the child
        // that was not found; e.g. if tv_desc is missing, id holds R.id.tv_desc when control falls
        // through to the throw.
        id = R.id.fl_top;
        FrameLayout flTop = ViewBindings.findChildViewById(rootView, R.id.fl_top);
        if (flTop != null) {
            id = R.id.iv_avatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
            if (ivAvatar != null) {
                id = R.id.iv_bg;
                HhzImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
                if (ivBg != null) {
                    id = R.id.iv_shadow;
                    BLImageView ivShadow = ViewBindings.findChildViewById(rootView, R.id.iv_shadow);
                    if (ivShadow != null) {
                        id = R.id.rl_user;
                        RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, R.id.rl_user);
                        if (rlUser != null) {
                            id = R.id.rl_video;
                            FrameLayout rlVideo = ViewBindings.findChildViewById(rootView, R.id.rl_video);
                            if (rlVideo != null) {
                                // The cast sits after six lookups, so a root that is not a
                                // RelativeLayout throws ClassCastException only once those six
                                // children are found; an earlier miss throws NullPointerException
                                // instead.
                                RelativeLayout rootView2 = (RelativeLayout) rootView;
                                id = R.id.tv_check;
                                TextView tvCheck = ViewBindings.findChildViewById(rootView, R.id.tv_check);
                                if (tvCheck != null) {
                                    id = R.id.tv_desc;
                                    TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                                    if (tvDesc != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                        if (tvName != null) {
                                            // rootView2 fills both the private root slot and the
                                            // public rootView2 field.
                                            return new ItemFeedTagScrollVideoBinding(rootView2,
                                                    flTop, ivAvatar, ivBg, ivShadow, rlUser,
                                                    rlVideo, rootView2, tvCheck, tvDesc, tvName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedTagScrollVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root stands alone until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedTagScrollVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so adding the root to the parent happens only through the
        // explicit addView.
        View root = inflater.inflate(R.layout.item_feed_tag_scroll_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
