/*
 * Binds the views of the adapter_designer_team layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload creates the root view and hands it to bind. bind finds each
 * required child by ID, casts it to its widget type and passes them all to the private
 * constructor. If a required ID cannot be found, bind throws a NullPointerException naming it, so
 * a changed layout fails at bind time.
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

import com.lorroro.lib.widget.StarView;
import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterDesignerTeamBinding implements ViewBinding {
    /**
     * Top-level view of the layout. rlDesigner refers to this same RelativeLayout object, because
     * bind passes the root view for both.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AvatarWithIconView ivIcon;
    @NonNull
    public final HhzImageView ivPic1;
    @NonNull
    public final HhzImageView ivPic2;
    @NonNull
    public final HhzImageView ivPic3;
    @NonNull
    public final LinearLayout llReComment;
    @NonNull
    public final RelativeLayout rlDesigner;
    @NonNull
    public final StarView starView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRank;

    /**
     * Reached only through bind, after every looked-up child has passed its null check, so none of
     * those fields is null on an instance.
     */
    private AdapterDesignerTeamBinding(@NonNull RelativeLayout rootView, @NonNull AvatarWithIconView ivIcon, @NonNull HhzImageView ivPic1, @NonNull HhzImageView ivPic2, @NonNull HhzImageView ivPic3, @NonNull LinearLayout llReComment, @NonNull RelativeLayout rlDesigner, @NonNull StarView starView, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivPic3 = ivPic3;
        this.llReComment = llReComment;
        this.rlDesigner = rlDesigner;
        this.starView = starView;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvRank = tvRank;
    }

    @NonNull
    public static AdapterDesignerTeamBinding bind(@NonNull View view) {
        // missingId is advanced just before each lookup, so when a check fails it still holds the
        // ID being searched for, and the throw below can name it. findChildViewById searches the
        // descendants of view; a child with the right ID but a different class raises
        // ClassCastException at the cast instead.
        int missingId = R.id.iv_icon;
        AvatarWithIconView ivIcon = (AvatarWithIconView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (ivIcon != null) {
            missingId = R.id.iv_pic_1;
            HhzImageView ivPic1 = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_pic_1);
            if (ivPic1 != null) {
                missingId = R.id.iv_pic_2;
                HhzImageView ivPic2 = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_pic_2);
                if (ivPic2 != null) {
                    missingId = R.id.iv_pic_3;
                    HhzImageView ivPic3 = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_pic_3);
                    if (ivPic3 != null) {
                        missingId = R.id.ll_re_comment;
                        LinearLayout llReComment = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_re_comment);
                        if (llReComment != null) {
                            // rlDesigner is the bound view itself, cast to RelativeLayout, rather
                            // than a looked-up child. missingId is therefore left alone and this
                            // step has no null check; a root of another type throws
                            // ClassCastException here.
                            RelativeLayout rlDesigner = (RelativeLayout) view;
                            missingId = R.id.starView;
                            StarView starView = (StarView) ViewBindings.findChildViewById(view, R.id.starView);
                            if (starView != null) {
                                missingId = R.id.tv_name;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                if (tvName != null) {
                                    missingId = R.id.tv_num;
                                    TextView tvNum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_num);
                                    if (tvNum != null) {
                                        missingId = R.id.tv_price;
                                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                                        if (tvPrice != null) {
                                            missingId = R.id.tv_rank;
                                            TextView tvRank = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rank);
                                            if (tvRank != null) {
                                                return new AdapterDesignerTeamBinding(rlDesigner, ivIcon, ivPic1, ivPic2, ivPic3, llReComment, rlDesigner, starView, tvName, tvNum, tvPrice, tvRank);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if iv_icon through tv_name are found
        // but tv_num is absent, missingId is R.id.tv_num and the message ends with its full
        // resource name, in package:id/tv_num form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterDesignerTeamBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDesignerTeamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by addView below when requested, which needs a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.adapter_designer_team, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
