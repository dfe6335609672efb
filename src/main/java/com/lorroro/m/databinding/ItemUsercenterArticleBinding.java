/*
 * Binds the item_usercenter_article layout to its image, text and layout views and to two nested
 * user-info bindings. The inflate overloads create the tree and pass it to bind. bind looks up ten
 * ids in a fixed order. For ll_user_bottom and ll_user_top, it does not keep the view itself but
 * wraps each subtree with ItemUserInfoBelowBinding.bind and ItemUserInfoAboveBinding.bind. A
 * missing id at this level throws a NullPointerException naming it. A failure inside a nested bind
 * throws that class's own exception instead.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUsercenterArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final HhzImageView picImage;
    
    @NonNull
    public final LinearLayout titleLayout;
    
    /**
     * Wraps the ll_user_bottom subtree; its avatar and name views are reached through this binding
     * rather than through fields of this class.
     */
    @NonNull
    public final ItemUserInfoBelowBinding userBottomBinding;
    
    /**
     * Wraps the ll_user_top subtree, built after the bottom one.
     */
    @NonNull
    public final ItemUserInfoAboveBinding userTopBinding;
    
    @NonNull
    public final RelativeLayout bottomLayout;
    
    @NonNull
    public final TextView houseTitleText;
    
    @NonNull
    public final TextView describeText;
    
    @NonNull
    public final TextView evaluationText;
    
    @NonNull
    public final ImageView houseIcon;
    
    @NonNull
    public final TextView houseInfoText;

    private ItemUsercenterArticleBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView picImage,
            @NonNull LinearLayout titleLayout, @NonNull ItemUserInfoBelowBinding userBottomBinding,
            @NonNull ItemUserInfoAboveBinding userTopBinding, @NonNull RelativeLayout bottomLayout,
            @NonNull TextView houseTitleText, @NonNull TextView describeText,
            @NonNull TextView evaluationText, @NonNull ImageView houseIcon, @NonNull TextView houseInfoText) {
        this.rootView = rootView;
        this.picImage = picImage;
        this.titleLayout = titleLayout;
        this.userBottomBinding = userBottomBinding;
        this.userTopBinding = userTopBinding;
        this.bottomLayout = bottomLayout;
        this.houseTitleText = houseTitleText;
        this.describeText = describeText;
        this.evaluationText = evaluationText;
        this.houseIcon = houseIcon;
        this.houseInfoText = houseInfoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUsercenterArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsercenterArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // As in the other bindings, the inflater never attaches. addView below does that and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_usercenter_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUsercenterArticleBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups follow declaration order and stop at the first null. For example, if
        // tv_evaluation is missing, the picture, title layout, both nested bindings, bottom
        // layout, house title and describe views have all been resolved, and the message reads
        // "Missing required view with ID: tvEvaluation".
        missingId: {
            missingId = "ivAllHousePic";
            HhzImageView picImage = rootView.findViewById(R.id.ivAllHousePic);
            if (picImage == null) {
                break missingId;
            }

            missingId = "llTitle";
            LinearLayout titleLayout = rootView.findViewById(R.id.ll_title);
            if (titleLayout == null) {
                break missingId;
            }

            missingId = "llUserBottom";
            // Kept as a plain View because only its subtree matters; the nested bind does the
            // typed lookups and the LinearLayout cast.
            View llUserBottom = rootView.findViewById(R.id.ll_user_bottom);
            if (llUserBottom == null) {
                break missingId;
            }
            // This runs before any later check here. If the subtree lacks iv_avatar, the exception
            // says "ivAvatar", not an id of this layout, and the remaining lookups in this method
            // are skipped.
            ItemUserInfoBelowBinding userBottomBinding = ItemUserInfoBelowBinding.bind(llUserBottom);

            missingId = "llUserTop";
            View llUserTop = rootView.findViewById(R.id.ll_user_top);
            if (llUserTop == null) {
                break missingId;
            }
            // The nested bind searches only inside ll_user_top. Its avatar and name lookups
            // therefore resolve to the views under that container, not to the same-named views
            // under ll_user_bottom.
            ItemUserInfoAboveBinding userTopBinding = ItemUserInfoAboveBinding.bind(llUserTop);

            missingId = "rlBottom";
            RelativeLayout bottomLayout = rootView.findViewById(R.id.rl_bottom);
            if (bottomLayout == null) {
                break missingId;
            }

            missingId = "tvAllHouseTitle";
            TextView houseTitleText = rootView.findViewById(R.id.tvAllHouseTitle);
            if (houseTitleText == null) {
                break missingId;
            }

            missingId = "tvDescribe";
            TextView describeText = rootView.findViewById(R.id.tv_describe);
            if (describeText == null) {
                break missingId;
            }

            missingId = "tvEvaluation";
            TextView evaluationText = rootView.findViewById(R.id.tv_evaluation);
            if (evaluationText == null) {
                break missingId;
            }

            missingId = "tvHouseIcon";
            ImageView houseIcon = rootView.findViewById(R.id.tvHouseIcon);
            if (houseIcon == null) {
                break missingId;
            }

            missingId = "tvHouseInfo";
            TextView houseInfoText = rootView.findViewById(R.id.tvHouseInfo);
            if (houseInfoText == null) {
                break missingId;
            }

            // Reached only when every top-level lookup and both nested binds succeeded; the
            // LinearLayout cast throws ClassCastException for any other root class.
            return new ItemUsercenterArticleBinding((LinearLayout) rootView, picImage, titleLayout,
                    userBottomBinding, userTopBinding, bottomLayout, houseTitleText, describeText,
                    evaluationText, houseIcon, houseInfoText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
