/*
 * Turns the item_user_center_designer_evaluate layout into an object with typed references to its
 * root RelativeLayout and ten child views. The child views include two HhzImageViews, a StarView,
 * a divider held as a plain View, and several text fields. The inflate overloads create the view
 * tree and pass it to bind, which looks up each id in a fixed order. bind fills the fields only
 * when every lookup succeeds, and otherwise throws with the name of the first id it could not
 * find.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserCenterDesignerEvaluateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final HhzImageView ivCover;
    @NonNull
    public final LinearLayout llPic;
    /**
     * Bound as StarView. The layout must declare that class, or a subclass of it, under ratingBar;
     * otherwise bind fails on a cast rather than on a missing view.
     */
    @NonNull
    public final StarView ratingBar;
    @NonNull
    public final RelativeLayout relaAllHouse;
    /**
     * Held only as a View, so nothing beyond View's own methods is available without a cast. Any
     * view class under this id satisfies bind.
     */
    @NonNull
    public final View split;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvHouseDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all ten views already checked as non-null.
     */
    private ItemUserCenterDesignerEvaluateBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivCover, @NonNull LinearLayout llPic, @NonNull StarView ratingBar, @NonNull RelativeLayout relaAllHouse, @NonNull View split, @NonNull TextView tvContent, @NonNull TextView tvHouseDesc, @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.llPic = llPic;
        this.ratingBar = ratingBar;
        this.relaAllHouse = relaAllHouse;
        this.split = split;
        this.tvContent = tvContent;
        this.tvHouseDesc = tvHouseDesc;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrowed to RelativeLayout, matching the layout's root.
        return rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied; use the other
        // overload when the view's container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params during inflation. The root is attached
        // afterwards, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_center_designer_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Ids in this layout use underscore names, so the iv_avatar and tv_content ids differ
            // from the camelCase ivAvatar and tvContent ids used by the evaluate card binding,
            // even though the field names match.
            id = R.id.iv_avatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_pic;
            LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
            if (llPic == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            StarView ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rela_all_house;
            RelativeLayout relaAllHouse = ViewBindings.findChildViewById(rootView, id);
            if (relaAllHouse == null) {
                break missingId;
            }

            id = R.id.split;
            View split = ViewBindings.findChildViewById(rootView, id);
            if (split == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_house_desc;
            TextView tvHouseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; a different root class
            // throws ClassCastException after all ten lookups pass.
            return new ItemUserCenterDesignerEvaluateBinding((RelativeLayout) rootView, ivAvatar,
                    ivCover, llPic, ratingBar, relaAllHouse, split, tvContent, tvHouseDesc, tvName,
                    tvTitle);
        }
        // Example: if ratingBar is absent, the three lookups before it pass, id is left at
        // R.id.ratingBar, and the exception names that id. rela_all_house and the views after it
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
