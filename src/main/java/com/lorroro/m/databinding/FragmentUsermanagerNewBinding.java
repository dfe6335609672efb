/*
 * Binds the views of the fragment_usermanager_new layout to typed fields, so callers reach each
 * widget without looking it up by id again. The inflate methods build the view tree from that
 * layout, optionally attach it to a parent, and hand the root to bind. bind looks up every
 * required child by id, wraps three included sub-layouts in their own binding classes, and passes
 * all results in a fixed order to the private constructor. The object holds only final references,
 * set once in the constructor. An absent id ends binding with a NullPointerException naming that
 * id, so a partly filled binding is never returned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.home.research.view.SecondHoneycombLevelView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds one final reference per required view, plus one nested binding for each included
 * sub-layout. Field names often differ from the layout ids they come from, so the constructor's
 * assignments are the place to check which id feeds which field. Instances are created only
 * through bind, directly or by way of inflate, because the constructor is private.
 */
public final class FragmentUsermanagerNewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same rootView object that bind searched,
     * cast to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Holds a nested binding object rather than a view. The widgets inside the included layout are
     * reached through it, and its root is the view found under id cslDesignerLearning.
     */
    @NonNull
    public final ItemDesignerLearningBinding designerLearning;
    /**
     * Nested binding for the view found under id cslExposure; reach that layout's children through
     * this object, not through fields of this class.
     */
    @NonNull
    public final ItemExposureLayoutBinding exposureLayout;
    @NonNull
    public final ConstraintLayout brandInterests;
    /**
     * Typed as plain View, so only View methods are available on it without a cast at the call
     * site.
     */
    @NonNull
    public final View emblemNotify;
    @NonNull
    public final GridLayout commonGrid;
    @NonNull
    public final GridLayout interactGrid;
    @NonNull
    public final GridLayout publishGrid;
    /**
     * Filled from the view with id interestsVP and held with its custom view type, so its own
     * methods can be called without a cast.
     */
    @NonNull
    public final SecondHoneycombLevelView interestsView;
    @NonNull
    public final AvatarWithIconView avatar;
    @NonNull
    public final HhzImageView bannerPhoto;
    @NonNull
    public final ImageView fansAttensIcon;
    @NonNull
    public final HhzImageView levelIcon;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final LinearLayoutCompat levelLayout;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final LinearLayout authInfoLayout;
    @NonNull
    public final LinearLayout iconLayout;
    @NonNull
    public final LinearLayout publishLayout;
    /**
     * Filled from id llUser, but the view is a RelativeLayout, not a LinearLayout; the constructor
     * and bind both use that type, and the id prefix does not reflect it.
     */
    @NonNull
    public final RelativeLayout userLayout;
    @NonNull
    public final LinearLayout userContentLayout;
    @NonNull
    public final View moreNotice;
    /**
     * Nested binding built from the view with id profile_icon_list; the snake-case id and the
     * camel-case field name refer to the same view.
     */
    @NonNull
    public final LayoutTab5HeadLevelBinding profileIconList;
    @NonNull
    public final RelativeLayout browseRecord;
    @NonNull
    public final RelativeLayout common;
    @NonNull
    public final RelativeLayout detailedList;
    @NonNull
    public final RelativeLayout draft;
    @NonNull
    public final RelativeLayout favorite;
    @NonNull
    public final RelativeLayout head;
    /**
     * Filled from id rlInteract, yet bind casts it to LinearLayout; the field type follows that
     * cast, not the id prefix.
     */
    @NonNull
    public final LinearLayout interact;
    @NonNull
    public final RelativeLayout likeRecord;
    @NonNull
    public final RelativeLayout myAllHouse;
    @NonNull
    public final RelativeLayout myAnswer;
    @NonNull
    public final RelativeLayout myArticle;
    @NonNull
    public final RelativeLayout myPhoto;
    @NonNull
    public final RelativeLayout userInfo;
    @NonNull
    public final RelativeLayout userPublished;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View settingNotify;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View transView;
    @NonNull
    public final TextView attentionNotify;
    @NonNull
    public final TextView authButton;
    @NonNull
    public final TextView authDesc;
    @NonNull
    public final TextView authTitle;
    @NonNull
    public final TextView commonMore;
    @NonNull
    public final TextView commonTitle;
    @NonNull
    public final TextView detailedListTitle;
    @NonNull
    public final TextView draftText;
    @NonNull
    public final TextView emblemText;
    @NonNull
    public final TextView interactTitle;
    @NonNull
    public final TextView myPhotoText;
    /**
     * Comes from id tvName and is typed as UserNameTextView, so that class's own methods can be
     * called on it directly.
     */
    @NonNull
    public final UserNameTextView name;
    @NonNull
    public final TextView openInterests;
    @NonNull
    public final TextView publishTitle;
    @NonNull
    public final TextView brandHomePage;
    @NonNull
    public final TextView homePage;
    @NonNull
    public final TextView openMoreInterests;
    @NonNull
    public final TextView upgradeTip;
    @NonNull
    public final TextView version;
    /**
     * Unlike most fields, this one has the same name as its layout id, llBanner.
     */
    @NonNull
    public final LinearLayout llBanner;
    /**
     * Called only from bind, with arguments in exactly the order listed here. Many parameters
     * share a type (numerous TextView and RelativeLayout values), so swapping two of them at the
     * call site still compiles but silently binds the wrong view to a field. The order of any new
     * parameter must be matched in the return statement of bind.
     */
    private FragmentUsermanagerNewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
                                          @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ItemDesignerLearningBinding cslDesignerLearning,
                                          @NonNull ItemExposureLayoutBinding cslExposure, @NonNull ConstraintLayout ctlBrandInterests,
                                          @NonNull View emblemNotify, @NonNull GridLayout gridlayoutCommon,
                                          @NonNull GridLayout gridlayoutInteract, @NonNull GridLayout gridlayoutPublish,
                                          @NonNull SecondHoneycombLevelView interestsVP, @NonNull AvatarWithIconView ivAvatar,
                                          @NonNull HhzImageView ivBannerPhoto, @NonNull ImageView ivFansAttens,
                                          @NonNull HhzImageView ivLevel, @NonNull ImageView ivScan,
                                          @NonNull ImageView ivSetting, @NonNull LinearLayoutCompat linLevel,
                                          @NonNull LinearLayout linMenu, @NonNull LinearLayout linUserInfo,
                                          @NonNull LinearLayout llAuthInfo, @NonNull LinearLayout llIcon,
                                          @NonNull LinearLayout llPublish, @NonNull RelativeLayout llUser,
                                          @NonNull LinearLayout llUserContent, @NonNull View moreNotice,
                                          @NonNull LayoutTab5HeadLevelBinding profileIconList,
                                          @NonNull RelativeLayout rlBrowseRecord, @NonNull RelativeLayout rlCommon,
                                          @NonNull RelativeLayout rlDetailedList, @NonNull RelativeLayout rlDraft,
                                          @NonNull RelativeLayout rlFavorite, @NonNull RelativeLayout rlHead,
                                          @NonNull LinearLayout rlInteract, @NonNull RelativeLayout rlLikeRecord,
                                          @NonNull RelativeLayout rlMyAllHouse, @NonNull RelativeLayout rlMyAnswer,
                                          @NonNull RelativeLayout rlMyArticle, @NonNull RelativeLayout rlMyPhoto,
                                          @NonNull RelativeLayout rlUserInfo, @NonNull RelativeLayout rlUserPublished,
                                          @NonNull NestedScrollView scrollView, @NonNull View settingNotify,
                                          @NonNull Toolbar toolbar, @NonNull View transView, @NonNull TextView tvAttentionNotify,
                                          @NonNull TextView tvAuthButton, @NonNull TextView tvAuthDesc,
                                          @NonNull TextView tvAuthTitle, @NonNull TextView tvCommonMore,
                                          @NonNull TextView tvCommonTitle, @NonNull TextView tvDetailedList,
                                          @NonNull TextView tvDraft, @NonNull TextView tvEmblem,
                                          @NonNull TextView tvInteractTitle, @NonNull TextView tvMyPhoto,
                                          @NonNull UserNameTextView tvName, @NonNull TextView tvOpenInterests,
                                          @NonNull TextView tvPublishTitle, @NonNull TextView tvToBrandHomePage,
                                          @NonNull TextView tvToHomePage, @NonNull TextView tvToOpenMoreInterests,
                                          @NonNull TextView tvUpgradeTip, @NonNull TextView tvVersion,
                                          @NonNull LinearLayout llBanner) {
        // The root passed here is the very view bind searched, so getRoot and every child field
        // belong to the same inflated tree.
        this.rootLayout = rootView;
        this.appBar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        // Stores the nested binding, not the raw view with id cslDesignerLearning; that raw view
        // is reachable only through the nested binding's own root.
        this.designerLearning = cslDesignerLearning;
        this.exposureLayout = cslExposure;
        this.brandInterests = ctlBrandInterests;
        this.emblemNotify = emblemNotify;
        this.commonGrid = gridlayoutCommon;
        this.interactGrid = gridlayoutInteract;
        this.publishGrid = gridlayoutPublish;
        this.interestsView = interestsVP;
        this.avatar = ivAvatar;
        this.bannerPhoto = ivBannerPhoto;
        this.fansAttensIcon = ivFansAttens;
        this.levelIcon = ivLevel;
        this.scanIcon = ivScan;
        this.settingIcon = ivSetting;
        this.levelLayout = linLevel;
        this.menuLayout = linMenu;
        this.userInfoLayout = linUserInfo;
        this.authInfoLayout = llAuthInfo;
        this.iconLayout = llIcon;
        this.publishLayout = llPublish;
        // The parameter named llUser lands in the field userLayout; renames like this are why the
        // constructor is the reference for the mapping between ids and fields.
        this.userLayout = llUser;
        this.userContentLayout = llUserContent;
        this.moreNotice = moreNotice;
        this.profileIconList = profileIconList;
        this.browseRecord = rlBrowseRecord;
        this.common = rlCommon;
        this.detailedList = rlDetailedList;
        this.draft = rlDraft;
        this.favorite = rlFavorite;
        this.head = rlHead;
        // rlInteract, a LinearLayout, is stored as interact; the field keeps the LinearLayout type
        // from the parameter.
        this.interact = rlInteract;
        this.likeRecord = rlLikeRecord;
        this.myAllHouse = rlMyAllHouse;
        this.myAnswer = rlMyAnswer;
        this.myArticle = rlMyArticle;
        this.myPhoto = rlMyPhoto;
        this.userInfo = rlUserInfo;
        this.userPublished = rlUserPublished;
        this.scrollView = scrollView;
        this.settingNotify = settingNotify;
        this.toolbar = toolbar;
        this.transView = transView;
        this.attentionNotify = tvAttentionNotify;
        this.authButton = tvAuthButton;
        this.authDesc = tvAuthDesc;
        this.authTitle = tvAuthTitle;
        this.commonMore = tvCommonMore;
        this.commonTitle = tvCommonTitle;
        this.detailedListTitle = tvDetailedList;
        this.draftText = tvDraft;
        this.emblemText = tvEmblem;
        this.interactTitle = tvInteractTitle;
        this.myPhotoText = tvMyPhoto;
        // tvName is stored as name, keeping its UserNameTextView type.
        this.name = tvName;
        this.openInterests = tvOpenInterests;
        this.publishTitle = tvPublishTitle;
        this.brandHomePage = tvToBrandHomePage;
        this.homePage = tvToHomePage;
        this.openMoreInterests = tvToOpenMoreInterests;
        this.upgradeTip = tvUpgradeTip;
        this.version = tvVersion;
        this.llBanner = llBanner;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
     * layout type without casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the stored root unchanged; each call gives the same object that bind received.
        return rootLayout;
    }

    @NonNull
    public static FragmentUsermanagerNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout's root is inflated without layout params derived from a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsermanagerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when a parent is given. The parent is still
        // used to build the root's layout params, and attaching is done separately so that the
        // value returned is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_usermanager_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attaching, so the returned object always refers to the view
        // now in the parent, if one was given.
        return bind(root);
    }

    @NonNull
    public static FragmentUsermanagerNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labelled block whose only normal exit is the return at its end. Every failed lookup
        // breaks out of it to the throw below, carrying in id the identifier of the view that was
        // not found; lookups after the failing one never run.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the subtree under rootView for the id, and the cast runs
            // before the null check. A view found with that id but of another type fails with a
            // ClassCastException here, not with the missing-view exception below.
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.cslDesignerLearning;
            // Kept as a plain View because it is only handed to the included layout's binding, not
            // stored directly.
            View cslDesignerLearning = ViewBindings.findChildViewById(rootView, id);
            if (cslDesignerLearning == null) {
                break missingId;
            }
            // The included layout is bound only after its root has been found, so the nested
            // binding is built from a view that is known to be non-null.
            ItemDesignerLearningBinding designerLearningBinding = ItemDesignerLearningBinding.bind(cslDesignerLearning);

            id = R.id.cslExposure;
            View cslExposure = ViewBindings.findChildViewById(rootView, id);
            if (cslExposure == null) {
                break missingId;
            }
            // Same pattern as the designer-learning include: find the include root by id, stop if
            // it is absent, then wrap it in its own binding class.
            ItemExposureLayoutBinding cslExposureBinding = ItemExposureLayoutBinding.bind(cslExposure);

            id = R.id.ctlBrandInterests;
            ConstraintLayout ctlBrandInterests = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ctlBrandInterests == null) {
                break missingId;
            }

            id = R.id.emblemNotify;
            // No cast is needed for a plain View, so this lookup can fail only by returning null.
            View emblemNotify = ViewBindings.findChildViewById(rootView, id);
            if (emblemNotify == null) {
                break missingId;
            }

            id = R.id.gridlayoutCommon;
            GridLayout gridlayoutCommon = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridlayoutCommon == null) {
                break missingId;
            }

            id = R.id.gridlayoutInteract;
            GridLayout gridlayoutInteract = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridlayoutInteract == null) {
                break missingId;
            }

            id = R.id.gridlayoutPublish;
            GridLayout gridlayoutPublish = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridlayoutPublish == null) {
                break missingId;
            }

            id = R.id.interestsVP;
            // The cast to the custom view type means the layout must declare this id with that
            // class or a subclass; any other widget type fails at this cast.
            SecondHoneycombLevelView interestsVP = (SecondHoneycombLevelView) ViewBindings.findChildViewById(rootView, id);
            if (interestsVP == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            AvatarWithIconView ivAvatar = (AvatarWithIconView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBannerPhoto;
            HhzImageView ivBannerPhoto = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBannerPhoto == null) {
                break missingId;
            }

            id = R.id.ivFansAttens;
            ImageView ivFansAttens = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFansAttens == null) {
                break missingId;
            }

            id = R.id.ivLevel;
            HhzImageView ivLevel = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.ivScan;
            ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.linLevel;
            LinearLayoutCompat linLevel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linLevel == null) {
                break missingId;
            }

            id = R.id.linMenu;
            LinearLayout linMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linMenu == null) {
                break missingId;
            }

            id = R.id.linUserInfo;
            LinearLayout linUserInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linUserInfo == null) {
                break missingId;
            }

            id = R.id.llAuthInfo;
            LinearLayout llAuthInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAuthInfo == null) {
                break missingId;
            }

            id = R.id.llIcon;
            LinearLayout llIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llIcon == null) {
                break missingId;
            }

            id = R.id.llPublish;
            LinearLayout llPublish = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPublish == null) {
                break missingId;
            }

            id = R.id.llUser;
            // Cast to RelativeLayout despite the ll prefix in the id; the layout must declare this
            // id on a RelativeLayout or a subclass.
            RelativeLayout llUser = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.llUserContent;
            LinearLayout llUserContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUserContent == null) {
                break missingId;
            }

            id = R.id.moreNotice;
            View moreNotice = ViewBindings.findChildViewById(rootView, id);
            if (moreNotice == null) {
                break missingId;
            }

            id = R.id.profile_icon_list;
            // Looks up profile_icon_list, a snake-case id, as a plain View so it can be passed to
            // the nested binding below.
            View profileIconList = ViewBindings.findChildViewById(rootView, id);
            if (profileIconList == null) {
                break missingId;
            }
            // Third and last include: profileIconListBinding, not the raw view, is what the
            // constructor receives.
            LayoutTab5HeadLevelBinding profileIconListBinding = LayoutTab5HeadLevelBinding.bind(profileIconList);

            id = R.id.rlBrowseRecord;
            RelativeLayout rlBrowseRecord = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBrowseRecord == null) {
                break missingId;
            }

            id = R.id.rlCommon;
            RelativeLayout rlCommon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCommon == null) {
                break missingId;
            }

            id = R.id.rlDetailedList;
            RelativeLayout rlDetailedList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDetailedList == null) {
                break missingId;
            }

            id = R.id.rlDraft;
            RelativeLayout rlDraft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDraft == null) {
                break missingId;
            }

            id = R.id.rlFavorite;
            RelativeLayout rlFavorite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlFavorite == null) {
                break missingId;
            }

            id = R.id.rlHead;
            RelativeLayout rlHead = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.rlInteract;
            // Cast to LinearLayout despite the rl prefix in the id; the constructor parameter and
            // the field interact share this type.
            LinearLayout rlInteract = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlInteract == null) {
                break missingId;
            }

            id = R.id.rlLikeRecord;
            RelativeLayout rlLikeRecord = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlLikeRecord == null) {
                break missingId;
            }

            id = R.id.rlMyAllHouse;
            RelativeLayout rlMyAllHouse = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMyAllHouse == null) {
                break missingId;
            }

            id = R.id.rlMyAnswer;
            RelativeLayout rlMyAnswer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMyAnswer == null) {
                break missingId;
            }

            id = R.id.rlMyArticle;
            RelativeLayout rlMyArticle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMyArticle == null) {
                break missingId;
            }

            id = R.id.rlMyPhoto;
            RelativeLayout rlMyPhoto = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMyPhoto == null) {
                break missingId;
            }

            id = R.id.rlUserInfo;
            RelativeLayout rlUserInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.rlUserPublished;
            RelativeLayout rlUserPublished = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlUserPublished == null) {
                break missingId;
            }

            // The snake-case id scroll_view feeds the camel-case field scrollView.
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.settingNotify;
            View settingNotify = ViewBindings.findChildViewById(rootView, id);
            if (settingNotify == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // trans_view is held only as a View, so only View-level operations are available on it
            // without a cast.
            id = R.id.trans_view;
            View transView = ViewBindings.findChildViewById(rootView, id);
            if (transView == null) {
                break missingId;
            }

            id = R.id.tvAttentionNotify;
            TextView tvAttentionNotify = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAttentionNotify == null) {
                break missingId;
            }

            id = R.id.tvAuthButton;
            TextView tvAuthButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthButton == null) {
                break missingId;
            }

            id = R.id.tvAuthDesc;
            TextView tvAuthDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthDesc == null) {
                break missingId;
            }

            id = R.id.tvAuthTitle;
            TextView tvAuthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTitle == null) {
                break missingId;
            }

            id = R.id.tvCommonMore;
            TextView tvCommonMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommonMore == null) {
                break missingId;
            }

            id = R.id.tvCommonTitle;
            TextView tvCommonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommonTitle == null) {
                break missingId;
            }

            id = R.id.tvDetailedList;
            TextView tvDetailedList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailedList == null) {
                break missingId;
            }

            id = R.id.tvDraft;
            TextView tvDraft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDraft == null) {
                break missingId;
            }

            // The id tv_emblem uses snake case, unlike the neighbouring tv ids, and feeds the
            // field emblemText through tvEmblem.
            id = R.id.tv_emblem;
            TextView tvEmblem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmblem == null) {
                break missingId;
            }

            id = R.id.tvInteractTitle;
            TextView tvInteractTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInteractTitle == null) {
                break missingId;
            }

            id = R.id.tvMyPhoto;
            TextView tvMyPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMyPhoto == null) {
                break missingId;
            }

            id = R.id.tvName;
            // Requires this id to be declared as UserNameTextView or a subclass; a plain TextView
            // under this id fails at the cast.
            UserNameTextView tvName = (UserNameTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOpenInterests;
            TextView tvOpenInterests = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOpenInterests == null) {
                break missingId;
            }

            id = R.id.tvPublishTitle;
            TextView tvPublishTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTitle == null) {
                break missingId;
            }

            id = R.id.tvToBrandHomePage;
            TextView tvToBrandHomePage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToBrandHomePage == null) {
                break missingId;
            }

            id = R.id.tvToHomePage;
            TextView tvToHomePage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToHomePage == null) {
                break missingId;
            }

            id = R.id.tvToOpenMoreInterests;
            TextView tvToOpenMoreInterests = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToOpenMoreInterests == null) {
                break missingId;
            }

            id = R.id.tvUpgradeTip;
            TextView tvUpgradeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeTip == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.llBanner;
            // Needs no explicit cast, because findChildViewById is generic and infers LinearLayout
            // from the assignment; a view of another type still fails at run time at this
            // assignment.
            LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
            if (llBanner == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The cast of rootView to
            // CoordinatorLayout requires the inflated layout's root to be a CoordinatorLayout, or
            // this line throws ClassCastException. The argument order must match the constructor's
            // parameter list one for one.
            return new FragmentUsermanagerNewBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
                    designerLearningBinding, cslExposureBinding, ctlBrandInterests, emblemNotify, gridlayoutCommon,
                    gridlayoutInteract, gridlayoutPublish, interestsVP, ivAvatar, ivBannerPhoto, ivFansAttens,
                    ivLevel, ivScan, ivSetting, linLevel, linMenu, linUserInfo, llAuthInfo, llIcon, llPublish, llUser,
                    llUserContent, moreNotice, profileIconListBinding, rlBrowseRecord, rlCommon, rlDetailedList,
                    rlDraft, rlFavorite, rlHead, rlInteract, rlLikeRecord, rlMyAllHouse, rlMyAnswer, rlMyArticle,
                    rlMyPhoto, rlUserInfo, rlUserPublished, scrollView, settingNotify, toolbar, transView,
                    tvAttentionNotify, tvAuthButton, tvAuthDesc, tvAuthTitle, tvCommonMore, tvCommonTitle,
                    tvDetailedList, tvDraft, tvEmblem, tvInteractTitle, tvMyPhoto, tvName, tvOpenInterests,
                    tvPublishTitle, tvToBrandHomePage, tvToHomePage, tvToOpenMoreInterests, tvUpgradeTip, tvVersion,
                    llBanner);
        }
        // Reached only through a break, so id is the first identifier in lookup order that had no
        // view. getResourceName turns it into the resource's full name, in the form
        // package:type/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with the missing id's name appended, for example the full name of the llBanner id
        // when that view alone is absent; later ids are never checked, so only one missing view is
        // reported per call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
