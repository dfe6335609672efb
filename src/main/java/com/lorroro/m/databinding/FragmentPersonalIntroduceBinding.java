/*
 * Holds typed references to the views of the fragment_personal_introduce layout and builds them in
 * one of two ways: inflate creates the layout from a LayoutInflater and passes the new root to
 * bind, while bind takes a tree that is already inflated. bind looks up each required descendant
 * by id in a fixed order and casts it to its expected widget type. Only after every lookup
 * succeeds does it call the private constructor, so every public field is non-null once an
 * instance exists. If any id is absent, bind throws a NullPointerException naming that id instead
 * of returning a partial binding. The root must be a FrameLayout, and it is exposed both through
 * getRoot and as the container field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Instances cannot change: all fields are final and set once in the private constructor, so
 * callers get one only through inflate or bind.
 */
public final class FragmentPersonalIntroduceBinding implements ViewBinding {
    /**
     * Field names differ from the ids bind searches for. For example, titleBarLayout comes from
     * rlTitleBar, backIcon from vh_iv_back and badgeWall from fl_badge_wall, so map a field to the
     * layout through the argument order in bind, not by name.
     */
    @NonNull
    public final FlexboxLayout badgeWall;
    /**
     * This is the same object as rootView. bind casts the root itself rather than looking up a
     * child, so the root FrameLayout is reachable under this name as well as through getRoot.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final HhzImageView bgImage;
    @NonNull
    public final HhzImageView gloryToast;
    @NonNull
    public final ImageView gloryValueIcon;
    @NonNull
    public final LinearLayout badgeLayout;
    @NonNull
    public final LinearLayout designPriceLayout;
    @NonNull
    public final LinearLayout personalIntroLayout;
    @NonNull
    public final LinearLayout serviceAreaLayout;
    @NonNull
    public final RelativeLayout gloryValueLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final TextView designPriceText;
    @NonNull
    public final TextView designRankingText;
    @NonNull
    public final TextView gloryValueText;
    @NonNull
    public final TextView gloryValueTitleText;
    @NonNull
    public final TextView personalIntroTitleText;
    @NonNull
    public final TextView personalIntroText;
    @NonNull
    public final TextView serviceAreaText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    /**
     * Backing value for getRoot. It must be a FrameLayout because bind casts the passed root to
     * that type without checking.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only stores references. It relies on bind having already checked that each argument is
     * non-null, which is why it is private. Several parameters share a type (eight TextViews, four
     * LinearLayouts, three RelativeLayouts, three ImageViews), so the order here must match bind's
     * final call exactly: a swap would still compile but would bind the wrong views.
     */
    private FragmentPersonalIntroduceBinding(@NonNull FrameLayout rootView, @NonNull FlexboxLayout flBadgeWall, @NonNull FrameLayout frameContainer, @NonNull HhzImageView ivBg, @NonNull HhzImageView ivGloryToast, @NonNull ImageView ivGloryValue, @NonNull LinearLayout linBadge, @NonNull LinearLayout linDesignPrice, @NonNull LinearLayout linPersonalIntro, @NonNull LinearLayout linServiceArea, @NonNull RelativeLayout relaGloryValue, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvDesignPrice, @NonNull TextView tvDesignRanking, @NonNull TextView tvGloryValue, @NonNull TextView tvGloryValueTitle, @NonNull TextView tvPersoalIntroTitle, @NonNull TextView tvPersonalIntro, @NonNull TextView tvServiceArea, @NonNull ImageView vhIvBack, @NonNull ImageView vhIvRight, @NonNull TextView vhTvTitle) {
        this.rootView = rootView;
        this.badgeWall = flBadgeWall;
        this.container = frameContainer;
        this.bgImage = ivBg;
        this.gloryToast = ivGloryToast;
        this.gloryValueIcon = ivGloryValue;
        this.badgeLayout = linBadge;
        this.designPriceLayout = linDesignPrice;
        this.personalIntroLayout = linPersonalIntro;
        this.serviceAreaLayout = linServiceArea;
        this.gloryValueLayout = relaGloryValue;
        this.titleLayout = rlTitle;
        this.titleBarLayout = rlTitleBar;
        this.designPriceText = tvDesignPrice;
        this.designRankingText = tvDesignRanking;
        this.gloryValueText = tvGloryValue;
        this.gloryValueTitleText = tvGloryValueTitle;
        this.personalIntroTitleText = tvPersoalIntroTitle;
        this.personalIntroText = tvPersonalIntro;
        this.serviceAreaText = tvServiceArea;
        this.backIcon = vhIvBack;
        this.rightIcon = vhIvRight;
        this.titleText = vhTvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPersonalIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates with attachToRoot false even when the caller asked to attach. The parent is
        // then used only to build matching LayoutParams for the root, and the return value stays
        // the inflated layout rather than the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_personal_introduce, viewGroup, false);
        if (attachToRoot) {
            // Attaching is done by hand after inflation, and it appends root as the parent's last
            // child. viewGroup has to be non-null whenever attachToRoot is true.
            viewGroup.addView(root);
        }
        // bind receives root, not the parent, so its lookups search only the inflated subtree,
        // whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalIntroduceBinding bind(@NonNull View rootView) {
        String missingId;
        // i always holds the id of the lookup in progress. Each step updates it before searching,
        // so whichever branch leaves the nest, i names the view that was not found.
        int i = R.id.fl_badge_wall;
        FlexboxLayout badgeWall = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.fl_badge_wall);
        if (badgeWall != null) {
            // The root itself becomes container with no lookup. This cast is what requires the
            // layout's root to be a FrameLayout; it runs only after fl_badge_wall has been found.
            FrameLayout container = (FrameLayout) rootView;
            i = R.id.iv_bg;
            HhzImageView bgImage = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
            if (bgImage != null) {
                i = R.id.iv_glory_toast;
                HhzImageView gloryToast = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_glory_toast);
                if (gloryToast != null) {
                    i = R.id.iv_glory_value;
                    ImageView gloryValueIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_glory_value);
                    if (gloryValueIcon != null) {
                        i = R.id.lin_badge;
                        LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_badge);
                        if (badgeLayout != null) {
                            i = R.id.lin_design_price;
                            LinearLayout designPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_design_price);
                            if (designPriceLayout != null) {
                                i = R.id.lin_personal_intro;
                                LinearLayout personalIntroLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_personal_intro);
                                if (personalIntroLayout != null) {
                                    i = R.id.lin_service_area;
                                    LinearLayout serviceAreaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_service_area);
                                    if (serviceAreaLayout != null) {
                                        i = R.id.rela_glory_value;
                                        RelativeLayout gloryValueLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rela_glory_value);
                                        if (gloryValueLayout != null) {
                                            i = R.id.rl_title;
                                            RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title);
                                            if (titleLayout != null) {
                                                i = R.id.rlTitleBar;
                                                RelativeLayout titleBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                                                if (titleBarLayout != null) {
                                                    i = R.id.tv_design_price;
                                                    TextView designPriceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_design_price);
                                                    if (designPriceText != null) {
                                                        i = R.id.tv_design_ranking;
                                                        TextView designRankingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_design_ranking);
                                                        if (designRankingText != null) {
                                                            i = R.id.tv_glory_value;
                                                            TextView gloryValueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_glory_value);
                                                            if (gloryValueText != null) {
                                                                i = R.id.tv_glory_value_title;
                                                                TextView gloryValueTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_glory_value_title);
                                                                if (gloryValueTitleText != null) {
                                                                    i = R.id.tv_persoal_intro_title;
                                                                    TextView personalIntroTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_persoal_intro_title);
                                                                    if (personalIntroTitleText != null) {
                                                                        i = R.id.tv_personal_intro;
                                                                        TextView personalIntroText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_personal_intro);
                                                                        if (personalIntroText != null) {
                                                                            i = R.id.tv_service_area;
                                                                            TextView serviceAreaText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_service_area);
                                                                            if (serviceAreaText != null) {
                                                                                i = R.id.vh_iv_back;
                                                                                ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vh_iv_back);
                                                                                if (backIcon != null) {
                                                                                    i = R.id.vh_iv_right;
                                                                                    ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vh_iv_right);
                                                                                    if (rightIcon != null) {
                                                                                        i = R.id.vh_tv_title;
                                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vh_tv_title);
                                                                                        if (titleText != null) {
                                                                                            // Reached only when all 21 lookups succeed. rootView
                                                                                            // is passed twice, once as the root and once as
                                                                                            // container, so the 23 constructor arguments come
                                                                                            // from 21 lookups plus the root.
                                                                                            return new FragmentPersonalIntroduceBinding((FrameLayout) rootView, badgeWall, container, bgImage, gloryToast, gloryValueIcon, badgeLayout, designPriceLayout, personalIntroLayout, serviceAreaLayout, gloryValueLayout, titleLayout, titleBarLayout, designPriceText, designRankingText, gloryValueText, gloryValueTitleText, personalIntroTitleText, personalIntroText, serviceAreaText, backIcon, rightIcon, titleText);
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
        } else {
            // Only a failure of the very first lookup lands here, with i still equal to
            // R.id.fl_badge_wall.
            missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Every later failure falls out of the nested blocks to this point. For example, if
        // iv_glory_toast is missing, i was set to R.id.iv_glory_toast just before its lookup,
        // getResourceName turns it into the package-qualified resource name, and the message is
        // the fixed prefix followed by that name.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
