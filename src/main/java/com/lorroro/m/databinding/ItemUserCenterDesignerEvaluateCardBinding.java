/*
 * Turns the item_user_center_designer_evaluate_card layout into an object with typed references to
 * its root ConstraintLayout and fourteen child views. The child views are two plain Views, five
 * HhzImageViews, one ImageView and six TextViews. Inflating goes through one of the two inflate
 * overloads and then bind; bind also accepts a view tree that was already inflated. bind looks up
 * the fourteen ids one by one and stops at the first that is missing. It turns that id into its
 * resource name for the exception message. Only when every view is found does it call the private
 * constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserCenterDesignerEvaluateCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Held as a plain View, so any view class placed under this id in the layout satisfies bind,
     * and only View methods are available without a cast.
     */
    @NonNull
    public final View guide;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final HhzImageView ivHouse;
    /**
     * ivPic1, ivPic2 and ivPic3 are three separate required views; bind fails if the layout lacks
     * any one of them, even when fewer pictures are shown.
     */
    @NonNull
    public final HhzImageView ivPic1;
    @NonNull
    public final HhzImageView ivPic2;
    @NonNull
    public final HhzImageView ivPic3;
    @NonNull
    public final ImageView ivStar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvHouseDesc;
    @NonNull
    public final TextView tvHouseTitle;
    @NonNull
    public final TextView tvMorePic;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPersonNum;
    /**
     * Like guide, held as a plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View vHouse;

    /**
     * Private, so the only route to an instance is bind, after all fourteen views are found.
     */
    private ItemUserCenterDesignerEvaluateCardBinding(@NonNull ConstraintLayout rootView, @NonNull View guide, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivHouse, @NonNull HhzImageView ivPic1, @NonNull HhzImageView ivPic2, @NonNull HhzImageView ivPic3, @NonNull ImageView ivStar, @NonNull TextView tvContent, @NonNull TextView tvHouseDesc, @NonNull TextView tvHouseTitle, @NonNull TextView tvMorePic, @NonNull TextView tvName, @NonNull TextView tvPersonNum, @NonNull View vHouse) {
        this.rootView = rootView;
        this.guide = guide;
        this.ivAvatar = ivAvatar;
        this.ivHouse = ivHouse;
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivPic3 = ivPic3;
        this.ivStar = ivStar;
        this.tvContent = tvContent;
        this.tvHouseDesc = tvHouseDesc;
        this.tvHouseTitle = tvHouseTitle;
        this.tvMorePic = tvMorePic;
        this.tvName = tvName;
        this.tvPersonNum = tvPersonNum;
        this.vHouse = vHouse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns ConstraintLayout, matching the layout's root, so constraint-specific calls need
        // no cast.
        return rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not turned into layout params; pass a
        // parent through the other overload when one exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent for layout params but is never told to attach. addView is
        // called by hand only when attachToParent is true, and it throws if parent is null.
        View root = inflater.inflate(R.layout.item_user_center_designer_evaluate_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.guide;
            View guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            // Ids here are camelCase, such as ivAvatar and tvContent, so they are separate
            // resources from the iv_avatar and tv_content ids of the evaluate item binding with
            // the same field names.
            id = R.id.ivAvatar;
            // A found view of the wrong class fails here with ClassCastException, not through the
            // break, because the returned value is cast to the declared type.
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivHouse;
            HhzImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
            if (ivHouse == null) {
                break missingId;
            }

            id = R.id.ivPic1;
            HhzImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPic1 == null) {
                break missingId;
            }

            id = R.id.ivPic2;
            HhzImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPic2 == null) {
                break missingId;
            }

            id = R.id.ivPic3;
            HhzImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
            if (ivPic3 == null) {
                break missingId;
            }

            id = R.id.ivStar;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvHouseDesc;
            TextView tvHouseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseDesc == null) {
                break missingId;
            }

            id = R.id.tvHouseTitle;
            TextView tvHouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseTitle == null) {
                break missingId;
            }

            id = R.id.tvMorePic;
            TextView tvMorePic = ViewBindings.findChildViewById(rootView, id);
            if (tvMorePic == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPersonNum;
            TextView tvPersonNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonNum == null) {
                break missingId;
            }

            id = R.id.vHouse;
            View vHouse = ViewBindings.findChildViewById(rootView, id);
            if (vHouse == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null. The cast requires the
            // layout's root to be a ConstraintLayout.
            return new ItemUserCenterDesignerEvaluateCardBinding((ConstraintLayout) rootView, guide,
                    ivAvatar, ivHouse, ivPic1, ivPic2, ivPic3, ivStar, tvContent, tvHouseDesc,
                    tvHouseTitle, tvMorePic, tvName, tvPersonNum, vHouse);
        }
        // Example: if ivPic1 and tvName are both missing, the lookups for guide, ivAvatar and
        // ivHouse pass, id stops at R.id.ivPic1, and only ivPic1 is named. tvName is never
        // reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
