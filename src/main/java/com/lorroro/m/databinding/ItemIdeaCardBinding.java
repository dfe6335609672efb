/*
 * Binds the item_idea_card layout, exposing two HhzImageView images, an inner LinearLayout rlBase,
 * three text views, a background ImageView and a shadow view, all under a LinearLayout root.
 * inflate creates the layout and passes the root to bind. bind checks eight ids in the same order
 * as the constructor's parameters and throws a NullPointerException naming the first one absent.
 * bind can also be applied to a view inflated elsewhere, as long as its root is a LinearLayout
 * that contains every looked-up id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemIdeaCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final HhzImageView ivPic;

    /**
     * Named rlBase but typed and looked up as a LinearLayout; bind casts the found view to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rlBase;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * vBg is an ImageView while viewShadow is a plain View; bind casts each lookup result to the
     * declared type, so a mismatched view type under v_bg throws ClassCastException.
     */
    @NonNull
    public final ImageView vBg;

    @NonNull
    public final View viewShadow;

    private ItemIdeaCardBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivIcon,
            @NonNull HhzImageView ivPic, @NonNull LinearLayout rlBase, @NonNull TextView tvCount,
            @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull ImageView vBg,
            @NonNull View viewShadow) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPic = ivPic;
        this.rlBase = rlBase;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIdeaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIdeaCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the item root is returned; the optional addView below
        // attaches it.
        View root = inflater.inflate(R.layout.item_idea_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIdeaCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // A failure at any step skips the rest, so with iv_pic absent the message names ivPic
            // and the six later ids are never looked up.
            id = R.id.iv_icon;
            missingId = "ivIcon";
            HhzImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            missingId = "ivPic";
            HhzImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.rl_base;
            missingId = "rlBase";
            LinearLayout rlBase = rootView.findViewById(id);
            if (rlBase == null) {
                break missingId;
            }

            id = R.id.tv_count;
            missingId = "tvCount";
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            missingId = "tvName";
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Unlike the other ids in this method, tv_title is resolved through com.lorroro.base.R.
            id = com.lorroro.base.R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_bg;
            missingId = "vBg";
            ImageView vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            missingId = "viewShadow";
            View viewShadow = rootView.findViewById(id);
            if (viewShadow == null) {
                break missingId;
            }

            // Argument order matches the lookup order above; the root must be a LinearLayout for
            // the cast.
            return new ItemIdeaCardBinding((LinearLayout) rootView, ivIcon, ivPic, rlBase, tvCount,
                    tvName, tvTitle, vBg, viewShadow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
