/*
 * Looks up the views of the fragment_decoration_company layout once and keeps them in public final
 * fields, so callers reach each view through this object instead of searching the tree again. The
 * inflate overloads build the view tree from that layout and pass its root to bind, and bind can
 * also be called directly on a root that was inflated elsewhere. bind checks every required child
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. Three of
 * the children are wrapped in their own binding classes rather than kept as views. getRoot returns
 * the root the object was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.noober.background.view.BLTextView;

/**
 * Holds one reference per required view of the layout; every field is final and set only by the
 * private constructor, so an instance never changes which views it points at after bind returns.
 */
public final class FragmentDecorationCompanyBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot; bind casts the view it is
     * given to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Not a view but the binding object of an included layout, made by passing the view found
     * under bottom_layout to ItemBottomConsultCompanyLayoutBinding.bind; the included layout's own
     * views are reached through it.
     */
    @NonNull
    public final ItemBottomConsultCompanyLayoutBinding bottomLayout;
    @NonNull
    public final ConstraintLayout clCard;
    @NonNull
    public final ConstraintLayout clCardHead;
    /**
     * Binding object built by ItemCompanyHeadNormalBinding.bind from the view found under
     * cl_card_head_normal, the same way bottomLayout is built.
     */
    @NonNull
    public final ItemCompanyHeadNormalBinding clCardHeadNormal;
    /**
     * Separate binding object from clCardHeadNormal, built by ItemCompanyHeadBinding.bind from the
     * view under cl_card_head_ti; each of the two wraps its own view.
     */
    @NonNull
    public final ItemCompanyHeadBinding clCardHeadTi;
    @NonNull
    public final ConstraintLayout clCardSmall;
    @NonNull
    public final LinearLayout contentLinearLayout;
    @NonNull
    public final HhzHeaderLayout headBar;
    @NonNull
    public final ImageView ivGuide;
    @NonNull
    public final ImageView ivMoreBg;
    @NonNull
    public final HhzImageView labelIcon;
    @NonNull
    public final RecyclerView labelListView;
    @NonNull
    public final TextView labelTitle;
    /**
     * Typed as plain View because bind keeps the line_card lookup without a cast, so any view
     * class in the layout is accepted; split3 is handled the same way.
     */
    @NonNull
    public final View lineCard;
    @NonNull
    public final NestedScrollView linearLayoutScrollView;
    @NonNull
    public final XTabLayout listTabLayout;
    @NonNull
    public final LinearLayout llDesignerWorkFlow;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final HhzRecyclerView rvBanner;
    @NonNull
    public final View split3;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDesigner1Desc;
    @NonNull
    public final TextView tvDesigner2Desc;
    @NonNull
    public final TextView tvDesigner3Desc;
    @NonNull
    public final TextView tvDesignerText1;
    @NonNull
    public final TextView tvDesignerText2;
    @NonNull
    public final TextView tvDesignerText3;
    /**
     * bind casts the tvPage view to BLTextView, so a plain TextView under that ID in the layout
     * would fail with ClassCastException.
     */
    @NonNull
    public final BLTextView tvPage;

    /**
     * Private, so instances come only from bind. The parameter order must match bind's argument
     * list exactly: many parameters share a type (nine TextView and four ConstraintLayout among
     * them), and a swap between two of the same type would still compile but wire fields to the
     * wrong views.
     */
    private FragmentDecorationCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ItemBottomConsultCompanyLayoutBinding bottomLayout, @NonNull ConstraintLayout clCard,
            @NonNull ConstraintLayout clCardHead, @NonNull ItemCompanyHeadNormalBinding clCardHeadNormal,
            @NonNull ItemCompanyHeadBinding clCardHeadTi, @NonNull ConstraintLayout clCardSmall,
            @NonNull LinearLayout contentLinearLayout, @NonNull HhzHeaderLayout headBar, @NonNull ImageView ivGuide,
            @NonNull ImageView ivMoreBg, @NonNull HhzImageView labelIcon, @NonNull RecyclerView labelListView,
            @NonNull TextView labelTitle, @NonNull View lineCard, @NonNull NestedScrollView linearLayoutScrollView,
            @NonNull XTabLayout listTabLayout, @NonNull LinearLayout llDesignerWorkFlow,
            @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView rvBanner, @NonNull View split3,
            @NonNull TextView tvCompanyName, @NonNull TextView tvDesc, @NonNull TextView tvDesigner1Desc,
            @NonNull TextView tvDesigner2Desc, @NonNull TextView tvDesigner3Desc, @NonNull TextView tvDesignerText1,
            @NonNull TextView tvDesignerText2, @NonNull TextView tvDesignerText3, @NonNull BLTextView tvPage) {
        // Plain assignments with no checks of their own; bind reaches this constructor only after
        // every child lookup has returned non-null.
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomLayout = bottomLayout;
        this.clCard = clCard;
        this.clCardHead = clCardHead;
        this.clCardHeadNormal = clCardHeadNormal;
        this.clCardHeadTi = clCardHeadTi;
        this.clCardSmall = clCardSmall;
        this.contentLinearLayout = contentLinearLayout;
        this.headBar = headBar;
        this.ivGuide = ivGuide;
        this.ivMoreBg = ivMoreBg;
        this.labelIcon = labelIcon;
        this.labelListView = labelListView;
        this.labelTitle = labelTitle;
        this.lineCard = lineCard;
        this.linearLayoutScrollView = linearLayoutScrollView;
        this.listTabLayout = listTabLayout;
        this.llDesignerWorkFlow = llDesignerWorkFlow;
        this.loadingView = loadingView;
        this.rvBanner = rvBanner;
        this.split3 = split3;
        this.tvCompanyName = tvCompanyName;
        this.tvDesc = tvDesc;
        this.tvDesigner1Desc = tvDesigner1Desc;
        this.tvDesigner2Desc = tvDesigner2Desc;
        this.tvDesigner3Desc = tvDesigner3Desc;
        this.tvDesignerText1 = tvDesignerText1;
        this.tvDesignerText2 = tvDesignerText2;
        this.tvDesignerText3 = tvDesignerText3;
        this.tvPage = tvPage;
    }

    /**
     * Resolves the thirty required children in a fixed order, nesting one if per view, so reaching
     * the innermost block means every lookup succeeded and any null drops straight through to the
     * throw at the end.
     */
    @NonNull
    public static FragmentDecorationCompanyBinding bind(@NonNull View rootView) {
        // viewId holds the ID of the lookup being tried; it is set just before each search so that
        // when a search returns null and control falls out of the nesting, the throw names exactly
        // that view. Example: if appBar and bottom_layout are found but cl_card is not, viewId is
        // still cl_card and the message ends with its resource name.
        int viewId = R.id.appBar;
        // findChildViewById searches the views under rootView and returns null, not an exception,
        // when none carries the ID; the cast throws ClassCastException if a view with that ID
        // exists but is not an AppBarLayout.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
        if (appBar != null) {
            // From here on each step repeats one pattern: set viewId, search, test for null, then
            // go one level deeper; adding a required view means adding one such level plus a
            // matching field, constructor parameter and argument.
            viewId = R.id.bottom_layout;
            View bottomLayoutView = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
            if (bottomLayoutView != null) {
                // Only the included layout's root is looked up here; resolving that layout's own
                // children is left to the nested class's bind.
                ItemBottomConsultCompanyLayoutBinding bottomLayout = ItemBottomConsultCompanyLayoutBinding.bind(bottomLayoutView);
                viewId = R.id.cl_card;
                ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_card);
                if (clCard != null) {
                    viewId = R.id.cl_card_head;
                    ConstraintLayout clCardHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                            R.id.cl_card_head);
                    if (clCardHead != null) {
                        viewId = R.id.cl_card_head_normal;
                        // Fetched as plain View with no cast, since only
                        // ItemCompanyHeadNormalBinding.bind needs its concrete type.
                        View clCardHeadNormalView = ViewBindings.findChildViewById(rootView, R.id.cl_card_head_normal);
                        if (clCardHeadNormalView != null) {
                            ItemCompanyHeadNormalBinding clCardHeadNormal = ItemCompanyHeadNormalBinding.bind(clCardHeadNormalView);
                            viewId = R.id.cl_card_head_ti;
                            View clCardHeadTiView = ViewBindings.findChildViewById(rootView, R.id.cl_card_head_ti);
                            if (clCardHeadTiView != null) {
                                ItemCompanyHeadBinding clCardHeadTi = ItemCompanyHeadBinding.bind(clCardHeadTiView);
                                viewId = R.id.cl_card_small;
                                // clCardSmall, like clCard and clCardHead, is cast to
                                // ConstraintLayout, so each of the three layout elements must be
                                // that class or a subclass.
                                ConstraintLayout clCardSmall = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                        R.id.cl_card_small);
                                if (clCardSmall != null) {
                                    viewId = R.id.content_linear_layout;
                                    LinearLayout contentLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                            R.id.content_linear_layout);
                                    if (contentLinearLayout != null) {
                                        viewId = R.id.headBar;
                                        HhzHeaderLayout headBar = (HhzHeaderLayout) ViewBindings.findChildViewById(rootView,
                                                R.id.headBar);
                                        if (headBar != null) {
                                            viewId = R.id.ivGuide;
                                            ImageView ivGuide = (ImageView) ViewBindings.findChildViewById(rootView,
                                                    R.id.ivGuide);
                                            if (ivGuide != null) {
                                                viewId = R.id.iv_more_bg;
                                                ImageView ivMoreBg = (ImageView) ViewBindings.findChildViewById(rootView,
                                                        R.id.iv_more_bg);
                                                if (ivMoreBg != null) {
                                                    viewId = R.id.label_icon;
                                                    // Cast to the project's HhzImageView rather than
                                                    // ImageView, unlike ivGuide and ivMoreBg above, so
                                                    // label_icon must be declared with that class.
                                                    HhzImageView labelIcon = (HhzImageView) ViewBindings.findChildViewById(rootView,
                                                            R.id.label_icon);
                                                    if (labelIcon != null) {
                                                        viewId = R.id.label_list_view;
                                                        RecyclerView labelListView = (RecyclerView) ViewBindings.findChildViewById(rootView,
                                                                R.id.label_list_view);
                                                        if (labelListView != null) {
                                                            viewId = R.id.label_title;
                                                            TextView labelTitle = (TextView) ViewBindings.findChildViewById(rootView,
                                                                    R.id.label_title);
                                                            if (labelTitle != null) {
                                                                viewId = R.id.line_card;
                                                                // No cast, so a change of the line_card element's
                                                                // class in the layout needs no change in this
                                                                // method.
                                                                View lineCard = ViewBindings.findChildViewById(rootView,
                                                                        R.id.line_card);
                                                                if (lineCard != null) {
                                                                    viewId = R.id.linearLayout_scroll_view;
                                                                    NestedScrollView linearLayoutScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView,
                                                                            R.id.linearLayout_scroll_view);
                                                                    if (linearLayoutScrollView != null) {
                                                                        viewId = R.id.list_tab_layout;
                                                                        // The cast to XTabLayout fails with
                                                                        // ClassCastException if list_tab_layout is declared
                                                                        // as any other tab class.
                                                                        XTabLayout listTabLayout = (XTabLayout) ViewBindings.findChildViewById(rootView,
                                                                                R.id.list_tab_layout);
                                                                        if (listTabLayout != null) {
                                                                            viewId = R.id.llDesignerWorkFlow;
                                                                            LinearLayout llDesignerWorkFlow = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                                    R.id.llDesignerWorkFlow);
                                                                            if (llDesignerWorkFlow != null) {
                                                                                viewId = R.id.loading_view;
                                                                                // loading_view is also looked up by
                                                                                // FragmentDecorationCompanyShopBinding, but each
                                                                                // binding searches only under the root it is given,
                                                                                // so the two never resolve to each other's view.
                                                                                HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView,
                                                                                        R.id.loading_view);
                                                                                if (loadingView != null) {
                                                                                    viewId = R.id.rvBanner;
                                                                                    // Cast to HhzRecyclerView while labelListView above
                                                                                    // is cast to plain RecyclerView; each cast must
                                                                                    // match the class the layout declares for that ID.
                                                                                    HhzRecyclerView rvBanner = (HhzRecyclerView) ViewBindings.findChildViewById(rootView,
                                                                                            R.id.rvBanner);
                                                                                    if (rvBanner != null) {
                                                                                        viewId = R.id.split3;
                                                                                        View split3 = ViewBindings.findChildViewById(rootView,
                                                                                                R.id.split3);
                                                                                        if (split3 != null) {
                                                                                            viewId = R.id.tvCompanyName;
                                                                                            TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                    R.id.tvCompanyName);
                                                                                            if (tvCompanyName != null) {
                                                                                                viewId = R.id.tvDesc;
                                                                                                TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                        R.id.tvDesc);
                                                                                                if (tvDesc != null) {
                                                                                                    // The six designer text views are found one by one
                                                                                                    // in the order 1Desc, 2Desc, 3Desc, Text1, Text2,
                                                                                                    // Text3; since all are TextView, only the ID passed
                                                                                                    // to each search decides which field gets which
                                                                                                    // view.
                                                                                                    viewId = R.id.tvDesigner1Desc;
                                                                                                    TextView tvDesigner1Desc = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                            R.id.tvDesigner1Desc);
                                                                                                    if (tvDesigner1Desc != null) {
                                                                                                        viewId = R.id.tvDesigner2Desc;
                                                                                                        TextView tvDesigner2Desc = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                                R.id.tvDesigner2Desc);
                                                                                                        if (tvDesigner2Desc != null) {
                                                                                                            viewId = R.id.tvDesigner3Desc;
                                                                                                            TextView tvDesigner3Desc = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                                    R.id.tvDesigner3Desc);
                                                                                                            if (tvDesigner3Desc != null) {
                                                                                                                viewId = R.id.tvDesignerText1;
                                                                                                                TextView tvDesignerText1 = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                                        R.id.tvDesignerText1);
                                                                                                                if (tvDesignerText1 != null) {
                                                                                                                    viewId = R.id.tvDesignerText2;
                                                                                                                    TextView tvDesignerText2 = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                                            R.id.tvDesignerText2);
                                                                                                                    if (tvDesignerText2 != null) {
                                                                                                                        viewId = R.id.tvDesignerText3;
                                                                                                                        TextView tvDesignerText3 = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                                                R.id.tvDesignerText3);
                                                                                                                        if (tvDesignerText3 != null) {
                                                                                                                            // Last lookup: a layout lacking only tvPage still
                                                                                                                            // runs all twenty-nine earlier searches before the
                                                                                                                            // throw names tvPage.
                                                                                                                            viewId = R.id.tvPage;
                                                                                                                            BLTextView tvPage = (BLTextView) ViewBindings.findChildViewById(rootView,
                                                                                                                                    R.id.tvPage);
                                                                                                                            if (tvPage != null) {
                                                                                                                                // Reached only when all thirty lookups succeeded.
                                                                                                                                // rootView is cast to ConstraintLayout only here, so
                                                                                                                                // a root of another type fails with
                                                                                                                                // ClassCastException after every child was already
                                                                                                                                // found; arguments follow the constructor's
                                                                                                                                // parameter order one for one.
                                                                                                                                return new FragmentDecorationCompanyBinding((ConstraintLayout) rootView,
                                                                                                                                        appBar, bottomLayout, clCard, clCardHead,
                                                                                                                                        clCardHeadNormal, clCardHeadTi, clCardSmall, contentLinearLayout,
                                                                                                                                        headBar, ivGuide, ivMoreBg, labelIcon, labelListView,
                                                                                                                                        labelTitle, lineCard, linearLayoutScrollView, listTabLayout, llDesignerWorkFlow,
                                                                                                                                        loadingView, rvBanner, split3, tvCompanyName, tvDesc,
                                                                                                                                        tvDesigner1Desc, tvDesigner2Desc, tvDesigner3Desc, tvDesignerText1, tvDesignerText2,
                                                                                                                                        tvDesignerText3, tvPage);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever level first saw null; getResourceName expands the numeric ID in
        // viewId into the package:type/name form used in the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Detached form: with no parent the root's layout_width and layout_height attributes are not
     * turned into LayoutParams and nothing is attached, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FragmentDecorationCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the root bind received, narrowed to ConstraintLayout through a covariant override of
     * ViewBinding's getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent set to true requires a non-null parent, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static FragmentDecorationCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so that parent, if given, still
        // supplies LayoutParams for the root, and the call returns the layout's own root rather
        // than parent, which is what bind needs.
        View view = inflater.inflate(R.layout.fragment_decoration_company, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // been added to parent.
        return bind(view);
    }
}
