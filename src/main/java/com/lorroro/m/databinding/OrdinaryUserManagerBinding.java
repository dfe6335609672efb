/*
 * Holds typed references to the views of the ordinary_user_manager layout, whose root is a
 * DrawerLayout, so callers can reach those views through fields instead of repeated lookups. A
 * binding is built either by inflate, which creates the view tree and hands it to bind, or by
 * calling bind on a tree that already exists. bind looks up each required id in a fixed order and
 * wraps each included sub-layout in that layout's own binding class. It then passes everything to
 * the private constructor, which only stores the references. If a required view is missing, no
 * binding is returned and a NullPointerException names the first id that was not found.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * All fields are final and set once in the constructor, so an instance always reflects the single
 * view tree it was built from; a new tree needs a new inflate or bind call.
 */
public final class OrdinaryUserManagerBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind passes this same object again for
     * drawerLayout, so both fields refer to one DrawerLayout.
     */
    @NonNull
    private final DrawerLayout drawerRootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Fields typed as another binding class wrap an included layout and reach its views one level
     * down, for example ordinaryUserHead.avatarImage.
     */
    @NonNull
    public final ItemDesignerLearningBinding designerLearning;
    @NonNull
    public final ItemOrdinaryUserListBinding ordinaryUserList;
    /**
     * Not looked up by id: bind casts the root view itself into this field, so it is always the
     * same instance getRoot returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final GridLayout userRightsGrid;
    @NonNull
    public final OrdinaryUserManagerHeadBinding ordinaryUserHead;
    @NonNull
    public final ImageView drawerIcon;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final HhzImageView userLevelIcon;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final UserCommonUseBinding userCommonUse;
    @NonNull
    public final LinearLayout iconLayout;
    @NonNull
    public final LinearLayout userRightsLayout;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final View userRightsMoreNotice;
    @NonNull
    public final OrdinaryUserTopUseBinding topUse;
    @NonNull
    public final ConvenientBanner userBanner;
    @NonNull
    public final OrdibaryUserDataOverviewBinding userDataOverview;
    @NonNull
    public final OrdinaryUserTaskContainerBinding userTaskContainer;
    @NonNull
    public final OrdinaryUserTopicContainerBinding userTopicContainer;
    @NonNull
    public final OrdinaryUserDrawerLeftBinding leftDrawer;
    @NonNull
    public final RelativeLayout userLevelLayout;
    @NonNull
    public final RelativeLayout userRightsContainer;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final View settingNotifyDot;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View transparentView;
    @NonNull
    public final TextView commonUseTitle;
    @NonNull
    public final TextView userLevelText;
    @NonNull
    public final TextView userLevelDescription;
    @NonNull
    public final TextView userLevelMore;
    @NonNull
    public final TextView userRightsMore;
    @NonNull
    public final TextView userRightsTitle;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final View bannerBoundary;

    /**
     * Only stores references and does no checks. Parameter names follow the layout ids, while the
     * fields use other names (ivScan becomes scanIcon, ctlWeekly becomes ordinaryUserList), so
     * search by the parameter name to find the XML id. The argument order must match the call at
     * the end of bind, because many neighbouring parameters share a type, and a swap there would
     * still compile.
     */
    private OrdinaryUserManagerBinding(@NonNull DrawerLayout rootView,
                                       @NonNull AppBarLayout appbar,
                                       @NonNull CollapsingToolbarLayout collapsingToolbar,
                                       @NonNull ItemDesignerLearningBinding cslDesignerLearning,
                                       @NonNull ItemOrdinaryUserListBinding ctlWeekly,
                                       @NonNull DrawerLayout dlBase,
                                       @NonNull GridLayout gridlayoutUserRights,
                                       @NonNull OrdinaryUserManagerHeadBinding includeOrdinaryUserHead,
                                       @NonNull ImageView ivDrawerLayout,
                                       @NonNull ImageView ivScan,
                                       @NonNull ImageView ivSetting,
                                       @NonNull HhzImageView ivUserLevel,
                                       @NonNull LinearLayout linMenu,
                                       @NonNull UserCommonUseBinding linUserCommonUse,
                                       @NonNull LinearLayout llIcon,
                                       @NonNull LinearLayout llUserRights,
                                       @NonNull HHZLoadingView loadingView,
                                       @NonNull View moreUserRightsNotice,
                                       @NonNull OrdinaryUserTopUseBinding ordinaryTopUse,
                                       @NonNull ConvenientBanner ordinaryUserBanner,
                                       @NonNull OrdibaryUserDataOverviewBinding ordinaryUserDataContainer,
                                       @NonNull OrdinaryUserTaskContainerBinding ordinaryUserTaskContainer,
                                       @NonNull OrdinaryUserTopicContainerBinding ordinaryUserTopicContainer,
                                       @NonNull OrdinaryUserDrawerLeftBinding rlLeft,
                                       @NonNull RelativeLayout rlUserLevel,
                                       @NonNull RelativeLayout rlUserRights,
                                       @NonNull NestedScrollView scrollView,
                                       @NonNull View settingNotify,
                                       @NonNull Toolbar toolbar,
                                       @NonNull View transView,
                                       @NonNull TextView tvCommonUseTitle,
                                       @NonNull TextView tvUserLevel,
                                       @NonNull TextView tvUserLevelDescription,
                                       @NonNull TextView tvUserLevelMore,
                                       @NonNull TextView tvUserRightsMore,
                                       @NonNull TextView tvUserRightsTitle,
                                       @NonNull TextView tvVersion,
                                       @NonNull View vBannerBoundary) {
        this.drawerRootLayout = rootView;
        this.appBar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.designerLearning = cslDesignerLearning;
        this.ordinaryUserList = ctlWeekly;
        this.drawerLayout = dlBase;
        this.userRightsGrid = gridlayoutUserRights;
        this.ordinaryUserHead = includeOrdinaryUserHead;
        this.drawerIcon = ivDrawerLayout;
        this.scanIcon = ivScan;
        this.settingIcon = ivSetting;
        this.userLevelIcon = ivUserLevel;
        this.menuLayout = linMenu;
        this.userCommonUse = linUserCommonUse;
        this.iconLayout = llIcon;
        this.userRightsLayout = llUserRights;
        this.loadingView = loadingView;
        this.userRightsMoreNotice = moreUserRightsNotice;
        this.topUse = ordinaryTopUse;
        this.userBanner = ordinaryUserBanner;
        this.userDataOverview = ordinaryUserDataContainer;
        this.userTaskContainer = ordinaryUserTaskContainer;
        this.userTopicContainer = ordinaryUserTopicContainer;
        this.leftDrawer = rlLeft;
        this.userLevelLayout = rlUserLevel;
        this.userRightsContainer = rlUserRights;
        this.contentScrollView = scrollView;
        this.settingNotifyDot = settingNotify;
        this.toolbar = toolbar;
        this.transparentView = transView;
        this.commonUseTitle = tvCommonUseTitle;
        this.userLevelText = tvUserLevel;
        this.userLevelDescription = tvUserLevelDescription;
        this.userLevelMore = tvUserLevelMore;
        this.userRightsMore = tvUserRightsMore;
        this.userRightsTitle = tvUserRightsTitle;
        this.versionText = tvVersion;
        this.bannerBoundary = vBannerBoundary;
    }

    /**
     * Overrides the ViewBinding method with the narrower DrawerLayout return type, so callers can
     * use drawer methods without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return drawerRootLayout;
    }

    /**
     * Passes no parent, so the inflater does not turn the root's layout_ attributes into
     * LayoutParams; the caller must attach the root and give it params.
     */
    @NonNull
    public static OrdinaryUserManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrdinaryUserManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching, so the call returns the
        // layout root rather than the parent, and the root is then added by hand. A non-null
        // parent still lets the inflater build LayoutParams for the root. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.ordinary_user_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing the exception is thrown while the
        // root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static OrdinaryUserManagerBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id that was not
        // found. The labelled block sends every failure to the one shared error path after the
        // block.
        int id;
        missingId:
        {
            // The lookups run in a fixed order and stop at the first miss, so only one id is
            // reported even when several are absent. For example, if ivScan and tvVersion are both
            // missing, the break at ivScan leaves id equal to R.id.ivScan, and tvVersion is never
            // checked.
            id = R.id.appbar;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when the id is absent; each null check turns that result into a break.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.cslDesignerLearning;
            View cslDesignerLearning = ViewBindings.findChildViewById(rootView, id);
            if (cslDesignerLearning == null) {
                break missingId;
            }
            // Included layouts are found as plain Views and then wrapped by their own bind. That
            // inner bind throws its own exception if the included layout lacks one of its views,
            // so such a failure surfaces here, before the later ids in this method are checked.
            ItemDesignerLearningBinding binding_cslDesignerLearning = ItemDesignerLearningBinding.bind(cslDesignerLearning);

            // The view with id ctlWeekly becomes the ordinaryUserList field, so the field name
            // does not show which XML id to change.
            id = R.id.ctlWeekly;
            View ctlWeekly = ViewBindings.findChildViewById(rootView, id);
            if (ctlWeekly == null) {
                break missingId;
            }
            ItemOrdinaryUserListBinding binding_ctlWeekly = ItemOrdinaryUserListBinding.bind(ctlWeekly);

            // The root is cast instead of looked up, so no null check is needed. A root that is
            // not a DrawerLayout throws ClassCastException here, after the lookups above have
            // already succeeded.
            DrawerLayout dlBase = (DrawerLayout) rootView;

            id = R.id.gridlayoutUserRights;
            GridLayout gridlayoutUserRights = ViewBindings.findChildViewById(rootView, id);
            if (gridlayoutUserRights == null) {
                break missingId;
            }

            id = R.id.includeOrdinaryUserHead;
            View includeOrdinaryUserHead = ViewBindings.findChildViewById(rootView, id);
            if (includeOrdinaryUserHead == null) {
                break missingId;
            }
            // OrdinaryUserManagerHeadBinding.bind casts this included view to RelativeLayout, so
            // the include's root must be of that type or binding fails at this step.
            OrdinaryUserManagerHeadBinding binding_includeOrdinaryUserHead = OrdinaryUserManagerHeadBinding.bind(includeOrdinaryUserHead);

            id = R.id.ivDrawerLayout;
            ImageView ivDrawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawerLayout == null) {
                break missingId;
            }

            id = R.id.ivScan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ivUserLevel;
            // The generic lookup casts to the declared type at this assignment. A view that has
            // this id but a different class therefore fails with ClassCastException instead of
            // taking the missing-id path. The same applies to every typed lookup here.
            HhzImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivUserLevel == null) {
                break missingId;
            }

            id = R.id.linMenu;
            LinearLayout linMenu = ViewBindings.findChildViewById(rootView, id);
            if (linMenu == null) {
                break missingId;
            }

            id = R.id.linUserCommonUse;
            View linUserCommonUse = ViewBindings.findChildViewById(rootView, id);
            if (linUserCommonUse == null) {
                break missingId;
            }
            UserCommonUseBinding binding_linUserCommonUse = UserCommonUseBinding.bind(linUserCommonUse);

            id = R.id.llIcon;
            LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
            if (llIcon == null) {
                break missingId;
            }

            id = R.id.llUserRights;
            LinearLayout llUserRights = ViewBindings.findChildViewById(rootView, id);
            if (llUserRights == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.moreUserRightsNotice;
            View moreUserRightsNotice = ViewBindings.findChildViewById(rootView, id);
            if (moreUserRightsNotice == null) {
                break missingId;
            }

            id = R.id.ordinaryTopUse;
            View ordinaryTopUse = ViewBindings.findChildViewById(rootView, id);
            if (ordinaryTopUse == null) {
                break missingId;
            }
            // Each include binding is built immediately after its view is found, so a failure
            // inside an include stops the outer bind before any later outer id is checked.
            OrdinaryUserTopUseBinding binding_ordinaryTopUse = OrdinaryUserTopUseBinding.bind(ordinaryTopUse);

            id = R.id.ordinaryUserBanner;
            ConvenientBanner ordinaryUserBanner = ViewBindings.findChildViewById(rootView, id);
            if (ordinaryUserBanner == null) {
                break missingId;
            }

            id = R.id.ordinaryUserDataContainer;
            View ordinaryUserDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (ordinaryUserDataContainer == null) {
                break missingId;
            }
            OrdibaryUserDataOverviewBinding binding_ordinaryUserDataContainer = OrdibaryUserDataOverviewBinding.bind(ordinaryUserDataContainer);

            id = R.id.ordinaryUserTaskContainer;
            View ordinaryUserTaskContainer = ViewBindings.findChildViewById(rootView, id);
            if (ordinaryUserTaskContainer == null) {
                break missingId;
            }
            OrdinaryUserTaskContainerBinding binding_ordinaryUserTaskContainer = OrdinaryUserTaskContainerBinding.bind(ordinaryUserTaskContainer);

            id = R.id.ordinaryUserTopicContainer;
            View ordinaryUserTopicContainer = ViewBindings.findChildViewById(rootView, id);
            if (ordinaryUserTopicContainer == null) {
                break missingId;
            }
            OrdinaryUserTopicContainerBinding binding_ordinaryUserTopicContainer = OrdinaryUserTopicContainerBinding.bind(ordinaryUserTopicContainer);

            id = R.id.rlLeft;
            View rlLeft = ViewBindings.findChildViewById(rootView, id);
            if (rlLeft == null) {
                break missingId;
            }
            OrdinaryUserDrawerLeftBinding binding_rlLeft = OrdinaryUserDrawerLeftBinding.bind(rlLeft);

            id = R.id.rlUserLevel;
            RelativeLayout rlUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (rlUserLevel == null) {
                break missingId;
            }

            id = R.id.rlUserRights;
            RelativeLayout rlUserRights = ViewBindings.findChildViewById(rootView, id);
            if (rlUserRights == null) {
                break missingId;
            }

            // Some ids use snake_case (scroll_view, trans_view) while the fields use camelCase.
            // The error message shows the id, such as scroll_view, not contentScrollView.
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.settingNotify;
            View settingNotify = ViewBindings.findChildViewById(rootView, id);
            if (settingNotify == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.trans_view;
            View transView = ViewBindings.findChildViewById(rootView, id);
            if (transView == null) {
                break missingId;
            }

            id = R.id.tvCommonUseTitle;
            TextView tvCommonUseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonUseTitle == null) {
                break missingId;
            }

            id = R.id.tvUserLevel;
            TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevel == null) {
                break missingId;
            }

            id = R.id.tvUserLevelDescription;
            TextView tvUserLevelDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevelDescription == null) {
                break missingId;
            }

            id = R.id.tvUserLevelMore;
            TextView tvUserLevelMore = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevelMore == null) {
                break missingId;
            }

            id = R.id.tvUserRightsMore;
            TextView tvUserRightsMore = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRightsMore == null) {
                break missingId;
            }

            id = R.id.tvUserRightsTitle;
            TextView tvUserRightsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRightsTitle == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.vBannerBoundary;
            View vBannerBoundary = ViewBindings.findChildViewById(rootView, id);
            if (vBannerBoundary == null) {
                break missingId;
            }

            // Reached only when every lookup and every inner bind has succeeded, so every field of
            // the new binding is non-null, as the NonNull annotations state.
            return new OrdinaryUserManagerBinding((DrawerLayout) rootView, appbar, collapsingToolbar,
                    binding_cslDesignerLearning, binding_ctlWeekly, dlBase, gridlayoutUserRights,
                    binding_includeOrdinaryUserHead, ivDrawerLayout, ivScan, ivSetting, ivUserLevel,
                    linMenu, binding_linUserCommonUse, llIcon, llUserRights, loadingView, moreUserRightsNotice,
                    binding_ordinaryTopUse, ordinaryUserBanner, binding_ordinaryUserDataContainer, binding_ordinaryUserTaskContainer,
                    binding_ordinaryUserTopicContainer, binding_rlLeft, rlUserLevel, rlUserRights, scrollView,
                    settingNotify, toolbar, transView, tvCommonUseTitle, tvUserLevel, tvUserLevelDescription,
                    tvUserLevelMore, tvUserRightsMore, tvUserRightsTitle, tvVersion, vBannerBoundary);
        }
        // Reached only through a break. getResourceName turns the int id into a package:type/entry
        // name, so a missing ivScan gives a message ending in id/ivScan.
        String missingId = rootView.getResources().getResourceName(id);
        // Reporting the id name at bind time makes a mismatch between the layout and this class
        // fail at once, instead of failing later when some field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
