/*
 * Binds the item_whole_house_recommend_designer_rank layout, giving typed access to its
 * LinearLayout root and eight children. Those children are a background HhzImageView, an icon, a
 * RelativeLayout, title and description TextViews, and three CircleAvatarWithTopIndex views. The
 * inflate overloads create the tree and pass it to bind. bind searches for each child in
 * declaration order, from bg through viewTop3, and builds the binding only once all eight are
 * found. Otherwise it throws a NullPointerException that names the first absent ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.wholeHouse.CircleAvatarWithTopIndex;

public final class ItemWholeHouseRecommendDesignerRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field name kept as the layout ID bg produces; its type is HhzImageView, so the view found
     * under R.id.bg must be of that class.
     */
    @NonNull
    public final HhzImageView bg;

    @NonNull
    public final ImageView ivBgIcon;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * viewTop1, viewTop2 and viewTop3 are three separate required views; the layout must hold each
     * of view_top1, view_top2 and view_top3 even if fewer entries are shown.
     */
    @NonNull
    public final CircleAvatarWithTopIndex viewTop1;

    @NonNull
    public final CircleAvatarWithTopIndex viewTop2;

    @NonNull
    public final CircleAvatarWithTopIndex viewTop3;

    /**
     * Private, so a binding cannot exist with any of these eight references unset.
     */
    private ItemWholeHouseRecommendDesignerRankBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView bg,
            @NonNull ImageView ivBgIcon, @NonNull RelativeLayout rlBg, @NonNull TextView tvDes,
            @NonNull TextView tvTitle, @NonNull CircleAvatarWithTopIndex viewTop1,
            @NonNull CircleAvatarWithTopIndex viewTop2, @NonNull CircleAvatarWithTopIndex viewTop3) {
        this.rootView = rootView;
        this.bg = bg;
        this.ivBgIcon = ivBgIcon;
        this.rlBg = rlBg;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.viewTop1 = viewTop1;
        this.viewTop2 = viewTop2;
        this.viewTop3 = viewTop3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attach; the root then has no LayoutParams until
     * the caller adds it somewhere.
     */
    @NonNull
    public static ItemWholeHouseRecommendDesignerRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWholeHouseRecommendDesignerRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams; attach is forced off so that
        // the returned view is the item root that bind expects.
        View root = inflater.inflate(R.layout.item_whole_house_recommend_designer_rank, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWholeHouseRecommendDesignerRankBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup with its ID.
        int id;
        missingId: {
            // id is set before every lookup so that, after a break, it always names the view that
            // was not found.
            id = R.id.bg;
            HhzImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.ivBgIcon;
            ImageView ivBgIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBgIcon == null) {
                break missingId;
            }

            id = R.id.rlBg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The three avatar lookups run last, so a layout missing view_top2 reports that ID
            // only if bg through view_top1 were all found first.
            id = R.id.view_top1;
            CircleAvatarWithTopIndex viewTop1 = ViewBindings.findChildViewById(rootView, id);
            if (viewTop1 == null) {
                break missingId;
            }

            id = R.id.view_top2;
            CircleAvatarWithTopIndex viewTop2 = ViewBindings.findChildViewById(rootView, id);
            if (viewTop2 == null) {
                break missingId;
            }

            id = R.id.view_top3;
            CircleAvatarWithTopIndex viewTop3 = ViewBindings.findChildViewById(rootView, id);
            if (viewTop3 == null) {
                break missingId;
            }

            // Every local here is non-null at this point; the cast assumes the root element is a
            // LinearLayout.
            return new ItemWholeHouseRecommendDesignerRankBinding((LinearLayout) rootView, bg, ivBgIcon, rlBg, tvDes,
                    tvTitle, viewTop1, viewTop2, viewTop3);
        }
        // Resolves the failing id to its resource name for the exception text. This call needs the
        // ID to exist in the view's resources, which holds for IDs taken from R.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
