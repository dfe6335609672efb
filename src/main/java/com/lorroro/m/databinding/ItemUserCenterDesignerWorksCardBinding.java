/*
 * Binds one work card layout, item_user_center_designer_works_card, which is also nested three
 * times inside ItemUserCenterDesignerWorksBinding. The card holds a cover image with two side
 * images, title and description texts, a row of small top actions, divider views and a more
 * button. It also has two nested sub-bindings for a title block and a flag block. bind resolves
 * fifteen child ids in a fixed order and builds the sub-bindings as soon as their containers are
 * found. The first missing id ends the lookup with a NullPointerException that names it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class ItemUserCenterDesignerWorksCardBinding implements ViewBinding {
    /**
     * Every field is final and assigned only by the private constructor after bind has
     * null-checked it, so a finished binding has no null members.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clCard;
    /**
     * Nested binding for the included title block; its own views are reached through this object,
     * and its root through getRoot().
     */
    @NonNull
    public final ItemDecorationCompanyTitleBinding clTitle;
    /**
     * Nested binding for the included flag block, built by LayoutDesignerWorksFlagBinding.bind on
     * the container found under constraint_works_flag.
     */
    @NonNull
    public final LayoutDesignerWorksFlagBinding constraintWorksFlag;
    /**
     * The layout's Guideline is kept as a field although it only positions other views and draws
     * nothing.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final HhzImageView ivCover;
    @NonNull
    public final HhzImageView ivCoverRightBottom;
    @NonNull
    public final HhzImageView ivCoverRightTop;
    /**
     * split and splitTrans are typed as plain View, so they carry no widget-specific API, only
     * View calls such as visibility.
     */
    @NonNull
    public final View split;
    @NonNull
    public final View splitTrans;
    @NonNull
    public final TextView tvActionTop;
    @NonNull
    public final TextView tvHouseDesc;
    @NonNull
    public final TextView tvHouseTitle;
    @NonNull
    public final TextView tvIconTop;
    @NonNull
    public final BLTextView tvMoreBtn;
    @NonNull
    public final TextView tvShowHouse;

    /**
     * Private, so bind is the only way to create an instance; the argument order must match the
     * field list that bind passes in.
     */
    private ItemUserCenterDesignerWorksCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCard, @NonNull ItemDecorationCompanyTitleBinding clTitle, @NonNull LayoutDesignerWorksFlagBinding constraintWorksFlag, @NonNull Guideline guideline, @NonNull HhzImageView ivCover, @NonNull HhzImageView ivCoverRightBottom, @NonNull HhzImageView ivCoverRightTop, @NonNull View split, @NonNull View splitTrans, @NonNull TextView tvActionTop, @NonNull TextView tvHouseDesc, @NonNull TextView tvHouseTitle, @NonNull TextView tvIconTop, @NonNull BLTextView tvMoreBtn, @NonNull TextView tvShowHouse) {
        this.rootView = rootView;
        this.clCard = clCard;
        this.clTitle = clTitle;
        this.constraintWorksFlag = constraintWorksFlag;
        this.guideline = guideline;
        this.ivCover = ivCover;
        this.ivCoverRightBottom = ivCoverRightBottom;
        this.ivCoverRightTop = ivCoverRightTop;
        this.split = split;
        this.splitTrans = splitTrans;
        this.tvActionTop = tvActionTop;
        this.tvHouseDesc = tvHouseDesc;
        this.tvHouseTitle = tvHouseTitle;
        this.tvIconTop = tvIconTop;
        this.tvMoreBtn = tvMoreBtn;
        this.tvShowHouse = tvShowHouse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerWorksCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerWorksCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_center_designer_works_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerWorksCardBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so at the throw it names the first id that returned
        // null. If clCard and clTitle exist but constraint_works_flag does not, the message names
        // constraint_works_flag.
        int i = R.id.clCard;
        ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clCard);
        if (clCard != null) {
            i = R.id.clTitle;
            View clTitle = ViewBindings.findChildViewById(rootView, R.id.clTitle);
            if (clTitle != null) {
                // The title sub-binding is built right away; a view missing inside it throws from
                // that bind with its own id, before the flag container is looked up.
                ItemDecorationCompanyTitleBinding clTitleBinding = ItemDecorationCompanyTitleBinding.bind(clTitle);
                i = R.id.constraint_works_flag;
                View constraintWorksFlag = ViewBindings.findChildViewById(rootView, R.id.constraint_works_flag);
                if (constraintWorksFlag != null) {
                    // Built before the guideline lookup for the same reason: a fault inside the
                    // flag block stops binding here.
                    LayoutDesignerWorksFlagBinding constraintWorksFlagBinding = LayoutDesignerWorksFlagBinding.bind(constraintWorksFlag);
                    i = R.id.guideline;
                    // Later lookups only run if every earlier view was found, so in a layout
                    // missing several ids only the first is ever reported.
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
                    if (guideline != null) {
                        i = R.id.ivCover;
                        HhzImageView ivCover = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
                        if (ivCover != null) {
                            i = R.id.ivCoverRightBottom;
                            HhzImageView ivCoverRightBottom = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCoverRightBottom);
                            if (ivCoverRightBottom != null) {
                                i = R.id.ivCoverRightTop;
                                HhzImageView ivCoverRightTop = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCoverRightTop);
                                if (ivCoverRightTop != null) {
                                    i = R.id.split;
                                    // Fetched as a plain View, so no cast can fail here whatever
                                    // widget the layout uses for the divider.
                                    View split = ViewBindings.findChildViewById(rootView, R.id.split);
                                    if (split != null) {
                                        i = R.id.split_trans;
                                        View splitTrans = ViewBindings.findChildViewById(rootView, R.id.split_trans);
                                        if (splitTrans != null) {
                                            i = R.id.tvActionTop;
                                            TextView tvActionTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvActionTop);
                                            if (tvActionTop != null) {
                                                i = R.id.tvHouseDesc;
                                                TextView tvHouseDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHouseDesc);
                                                if (tvHouseDesc != null) {
                                                    i = R.id.tvHouseTitle;
                                                    TextView tvHouseTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHouseTitle);
                                                    if (tvHouseTitle != null) {
                                                        i = R.id.tvIconTop;
                                                        TextView tvIconTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIconTop);
                                                        if (tvIconTop != null) {
                                                            i = R.id.tvMoreBtn;
                                                            BLTextView tvMoreBtn = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvMoreBtn);
                                                            if (tvMoreBtn != null) {
                                                                i = R.id.tvShowHouse;
                                                                TextView tvShowHouse = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShowHouse);
                                                                if (tvShowHouse != null) {
                                                                    // The root is cast to LinearLayout only at this
                                                                    // point, after all fifteen lookups succeeded; any
                                                                    // other root type fails with ClassCastException.
                                                                    return new ItemUserCenterDesignerWorksCardBinding((LinearLayout) rootView, clCard, clTitleBinding, constraintWorksFlagBinding, guideline, ivCover, ivCoverRightBottom, ivCoverRightTop, split, splitTrans, tvActionTop, tvHouseDesc, tvHouseTitle, tvIconTop, tvMoreBtn, tvShowHouse);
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
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup in this method; getResourceName turns i into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
