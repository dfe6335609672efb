/*
 * Gives typed access to the views of the item_search_result_header_layout layout, whose root must
 * be a LinearLayout. inflate builds the layout and passes its root to bind. bind looks up
 * twenty-one required children in a fixed order, casting each to the type of its field, including
 * AttentionView, UserNameTextView and HhzImageView. Only when every lookup succeeds does bind call
 * the private constructor; the first failure throws and no binding is returned. getRoot then
 * exposes the same root, and the object keeps nothing but these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSearchResultHeaderLayoutBinding implements ViewBinding {
    /**
     * The view bind received; getRoot hands back this exact object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RecyclerView; bind casts the view under brandRl to it, so any other class there throws
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView brandRl;

    @NonNull
    public final ConstraintLayout decorationCl;

    @NonNull
    public final TextView decorationDescTv;

    @NonNull
    public final HhzImageView decorationIconIv;

    @NonNull
    public final TextView decorationNameTv;

    /**
     * Typed as AttentionView, so the view under iv_attention must be that class or a subclass.
     */
    @NonNull
    public final AttentionView ivAttention;

    @NonNull
    public final HhzImageView ivBanner;

    @NonNull
    public final HhzImageView ivBrandAvatar;

    @NonNull
    public final HhzImageView ivPhoto;

    @NonNull
    public final HhzImageView ivUIcon;

    @NonNull
    public final ConstraintLayout jumpCL1;

    @NonNull
    public final TextView jumpTv1;

    @NonNull
    public final RelativeLayout rlCard;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final ConstraintLayout specialCardLL;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvBrandName;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvUArea;

    /**
     * Typed as UserNameTextView, so bind needs the view under tv_u_name to be that class or a
     * subclass; any other view there fails the cast.
     */
    @NonNull
    public final UserNameTextView tvUName;

    @NonNull
    public final ConstraintLayout userCl;

    /**
     * Private and unchecked; bind is the only path in, and it guarantees all twenty-two arguments
     * are non-null before calling it.
     */
    private ItemSearchResultHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView brandRl, @NonNull ConstraintLayout decorationCl, @NonNull TextView decorationDescTv, @NonNull HhzImageView decorationIconIv, @NonNull TextView decorationNameTv, @NonNull AttentionView ivAttention, @NonNull HhzImageView ivBanner, @NonNull HhzImageView ivBrandAvatar, @NonNull HhzImageView ivPhoto, @NonNull HhzImageView ivUIcon, @NonNull ConstraintLayout jumpCL1, @NonNull TextView jumpTv1, @NonNull RelativeLayout rlCard, @NonNull RelativeLayout rlTitle, @NonNull ConstraintLayout specialCardLL, @NonNull TextView tvAttention, @NonNull TextView tvBrandName, @NonNull TextView tvDetail, @NonNull TextView tvUArea, @NonNull UserNameTextView tvUName, @NonNull ConstraintLayout userCl) {
        this.rootView = rootView;
        this.brandRl = brandRl;
        this.decorationCl = decorationCl;
        this.decorationDescTv = decorationDescTv;
        this.decorationIconIv = decorationIconIv;
        this.decorationNameTv = decorationNameTv;
        this.ivAttention = ivAttention;
        this.ivBanner = ivBanner;
        this.ivBrandAvatar = ivBrandAvatar;
        this.ivPhoto = ivPhoto;
        this.ivUIcon = ivUIcon;
        this.jumpCL1 = jumpCL1;
        this.jumpTv1 = jumpTv1;
        this.rlCard = rlCard;
        this.rlTitle = rlTitle;
        this.specialCardLL = specialCardLL;
        this.tvAttention = tvAttention;
        this.tvBrandName = tvBrandName;
        this.tvDetail = tvDetail;
        this.tvUArea = tvUArea;
        this.tvUName = tvUName;
        this.userCl = userCl;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches the root's children and
     * their subtrees, so a child can sit at any depth below the root.
     */
    @NonNull
    public static ItemSearchResultHeaderLayoutBinding bind(@NonNull View view) {
        // i is set before every lookup because the single throw at the end reports whatever id i
        // holds. Example: if brandRl through ivAttention are found but iv_banner is missing, i
        // equals iv_banner. That name then appears in the message, and the last fourteen lookups
        // never run.
        int i = R.id.brandRl;
        RecyclerView brandRl = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (brandRl != null) {
            i = R.id.decorationCl;
            ConstraintLayout decorationCl = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (decorationCl != null) {
                // decorationDescTv, decorationIconIv and decorationNameTv are checked only for
                // presence and type; nothing here ties them to decorationCl.
                i = R.id.decorationDescTv;
                TextView decorationDescTv = (TextView) ViewBindings.findChildViewById(view, i);
                if (decorationDescTv != null) {
                    i = R.id.decorationIconIv;
                    HhzImageView decorationIconIv = (HhzImageView) ViewBindings.findChildViewById(view, i);
                    if (decorationIconIv != null) {
                        i = R.id.decorationNameTv;
                        TextView decorationNameTv = (TextView) ViewBindings.findChildViewById(view, i);
                        if (decorationNameTv != null) {
                            i = R.id.iv_attention;
                            AttentionView ivAttention = (AttentionView) ViewBindings.findChildViewById(view, i);
                            if (ivAttention != null) {
                                // iv_banner, iv_brand_avatar, ivPhoto, rl_card, rl_title,
                                // tv_attention, tv_brand_name and tv_detail are also looked up by
                                // the empty header binding; each search stays inside its own root,
                                // so the two bindings never share views.
                                i = R.id.iv_banner;
                                HhzImageView ivBanner = (HhzImageView) ViewBindings.findChildViewById(view, i);
                                if (ivBanner != null) {
                                    i = R.id.iv_brand_avatar;
                                    HhzImageView ivBrandAvatar = (HhzImageView) ViewBindings.findChildViewById(view, i);
                                    if (ivBrandAvatar != null) {
                                        i = R.id.ivPhoto;
                                        HhzImageView ivPhoto = (HhzImageView) ViewBindings.findChildViewById(view, i);
                                        if (ivPhoto != null) {
                                            i = R.id.iv_u_icon;
                                            // ivUIcon is the last of five HhzImageView lookups;
                                            // any of them failing the cast throws
                                            // ClassCastException rather than the missing-view
                                            // error.
                                            HhzImageView ivUIcon = (HhzImageView) ViewBindings.findChildViewById(view, i);
                                            if (ivUIcon != null) {
                                                i = R.id.jumpCL1;
                                                ConstraintLayout jumpCL1 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                if (jumpCL1 != null) {
                                                    i = R.id.jumpTv1;
                                                    // jumpTv1 is checked for presence and type only;
                                                    // whether it lies inside jumpCL1 is not verified.
                                                    TextView jumpTv1 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (jumpTv1 != null) {
                                                        i = R.id.rl_card;
                                                        RelativeLayout rlCard = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                        if (rlCard != null) {
                                                            i = R.id.rl_title;
                                                            RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                            if (rlTitle != null) {
                                                                i = R.id.specialCardLL;
                                                                // Like decorationCl, jumpCL1 and userCl, this is
                                                                // cast to ConstraintLayout, so all four ids must
                                                                // stay on ConstraintLayout views or subclasses.
                                                                ConstraintLayout specialCardLL = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                if (specialCardLL != null) {
                                                                    i = R.id.tv_attention;
                                                                    TextView tvAttention = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (tvAttention != null) {
                                                                        i = R.id.tv_brand_name;
                                                                        TextView tvBrandName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (tvBrandName != null) {
                                                                            i = R.id.tv_detail;
                                                                            TextView tvDetail = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (tvDetail != null) {
                                                                                i = R.id.tv_u_area;
                                                                                TextView tvUArea = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (tvUArea != null) {
                                                                                    i = R.id.tv_u_name;
                                                                                    UserNameTextView tvUName = (UserNameTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (tvUName != null) {
                                                                                        i = R.id.userCl;
                                                                                        ConstraintLayout userCl = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (userCl != null) {
                                                                                            // The root cast comes last, so a root that is not a
                                                                                            // LinearLayout throws ClassCastException only after
                                                                                            // all twenty-one children were found.
                                                                                            return new ItemSearchResultHeaderLayoutBinding((LinearLayout) view, brandRl, decorationCl, decorationDescTv, decorationIconIv, decorationNameTv, ivAttention, ivBanner, ivBrandAvatar, ivPhoto, ivUIcon, jumpCL1, jumpTv1, rlCard, rlTitle, specialCardLL, tvAttention, tvBrandName, tvDetail, tvUArea, tvUName, userCl);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the full
        // package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSearchResultHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes give it no layout params yet
        // and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Always the LinearLayout given to bind.
        return this.rootView;
    }

    @NonNull
    public static ItemSearchResultHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root rather than viewGroup, which
        // bind requires; a non-null viewGroup still shapes the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.item_search_result_header_layout, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup when attachToParent is true, otherwise this throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so if a child is missing the exception is thrown while the view
        // stays attached to viewGroup.
        return bind(inflate);
    }
}
