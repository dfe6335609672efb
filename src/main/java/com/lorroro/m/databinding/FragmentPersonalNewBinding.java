/*
 * Binds the fragment_personal_new layout, whose root must be a DrawerLayout, to typed fields,
 * following the same path as the other bindings: inflate creates the tree and passes its root to
 * bind. bind looks up each required descendant by id in a fixed order and constructs the binding
 * only if all are found. One descendant, rl_left, is not stored as a plain view; it is handed to
 * OrdinaryUserDrawerLeftBinding.bind and kept as the nested binding leftDrawer. A missing id makes
 * bind throw a NullPointerException naming the first absent id, while a view of the wrong type
 * fails its cast.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

/**
 * Instances are set once by the private constructor and reached only through inflate or bind, so
 * every field is non-null for the life of the object.
 */
public final class FragmentPersonalNewBinding implements ViewBinding {
    /**
     * Field names do not always match the ids bind searches for. For example, searchIcon is the
     * ImageView with id tvSearch, bannerImage comes from ivbanner and chatContainer from flChat.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final DrawerLayout drawerBase;
    @NonNull
    public final FrameLayout chatContainer;
    @NonNull
    public final HhzHeaderLayout header;
    @NonNull
    public final ImageView closeBannerIcon;
    @NonNull
    public final HhzImageView bannerImage;
    @NonNull
    public final LinearLayout designerLayout;
    @NonNull
    public final LinearLayout designerUserTestLayout;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final OrdinaryUserDrawerLeftBinding leftDrawer;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView chatText;
    @NonNull
    public final TextView chatInfoText;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Only stores references that bind has already checked. Same-typed pairs such as the two
     * LinearLayouts, the two TextViews or the two ImageViews would still compile if swapped, so
     * the order must track bind's final call exactly.
     */
    private FragmentPersonalNewBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull CoordinatorLayout coordinator, @NonNull DrawerLayout dlBase, @NonNull FrameLayout flChat, @NonNull HhzHeaderLayout header, @NonNull ImageView ivCloseBanner, @NonNull HhzImageView ivbanner, @NonNull LinearLayout llDesigner, @NonNull LinearLayout llDesignerUserTest, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlBanner, @NonNull OrdinaryUserDrawerLeftBinding rlLeft, @NonNull XTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvChat, @NonNull TextView tvChatInfo, @NonNull ImageView tvSearch, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appbar;
        this.collapsingLayout = collapsingLayout;
        this.coordinator = coordinator;
        this.drawerBase = dlBase;
        this.chatContainer = flChat;
        this.header = header;
        this.closeBannerIcon = ivCloseBanner;
        this.bannerImage = ivbanner;
        this.designerLayout = llDesigner;
        this.designerUserTestLayout = llDesignerUserTest;
        this.loadingView = loadingView;
        this.bannerLayout = rlBanner;
        this.leftDrawer = rlLeft;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.chatText = tvChat;
        this.chatInfoText = tvChatInfo;
        this.searchIcon = tvSearch;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPersonalNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is always false here, so the inflater returns the layout's own root, and
        // the parent, if any, only supplies LayoutParams. Attaching is handled separately below.
        View root = inflater.inflate(R.layout.fragment_personal_new, viewGroup, false);
        if (attachToRoot) {
            // Manual attach, which appends the root to the parent. A non-null viewGroup is
            // required whenever attachToRoot is true.
            viewGroup.addView(root);
        }
        // bind searches from the inflated root, so views elsewhere in the parent are never
        // matched.
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalNewBinding bind(@NonNull View rootView) {
        String missingId;
        // i tracks the id being searched for, and it is set before each lookup so the failure
        // message names the view that was not found.
        int i = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar != null) {
            i = R.id.collapsing_layout;
            CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsing_layout);
            if (collapsingLayout != null) {
                i = R.id.coordinator;
                CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinator);
                if (coordinator != null) {
                    // The root is cast only after appbar, collapsing_layout and coordinator are
                    // found. A wrong root type combined with one of those missing therefore
                    // surfaces as the NullPointerException, not the ClassCastException.
                    DrawerLayout dlBase = (DrawerLayout) rootView;
                    i = R.id.flChat;
                    FrameLayout flChat = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flChat);
                    if (flChat != null) {
                        i = R.id.header;
                        HhzHeaderLayout header = (HhzHeaderLayout) ViewBindings.findChildViewById(rootView, R.id.header);
                        if (header != null) {
                            i = R.id.ivCloseBanner;
                            ImageView ivCloseBanner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCloseBanner);
                            if (ivCloseBanner != null) {
                                i = R.id.ivbanner;
                                HhzImageView ivbanner = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivbanner);
                                if (ivbanner != null) {
                                    i = R.id.ll_designer;
                                    LinearLayout llDesigner = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_designer);
                                    if (llDesigner != null) {
                                        i = R.id.ll_designer_user_test;
                                        LinearLayout llDesignerUserTest = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_designer_user_test);
                                        if (llDesignerUserTest != null) {
                                            i = R.id.loadingView;
                                            HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
                                            if (loadingView != null) {
                                                i = R.id.rlBanner;
                                                RelativeLayout rlBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlBanner);
                                                if (rlBanner != null) {
                                                    i = R.id.rl_left;
                                                    // The rl_left view is fetched untyped, because it is
                                                    // only passed on to the nested binding below rather
                                                    // than stored.
                                                    View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.rl_left);
                                                    if (findChildViewById != null) {
                                                        // Builds the nested binding from the found view. i
                                                        // is advanced on the next line, so it names only the
                                                        // outer lookups.
                                                        OrdinaryUserDrawerLeftBinding rlLeft = OrdinaryUserDrawerLeftBinding.bind(findChildViewById);
                                                        i = R.id.tabLayout;
                                                        XTabLayout tabLayout = (XTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                                        if (tabLayout != null) {
                                                            i = R.id.toolbar;
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                i = R.id.tvChat;
                                                                TextView tvChat = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChat);
                                                                if (tvChat != null) {
                                                                    i = R.id.tvChatInfo;
                                                                    TextView tvChatInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChatInfo);
                                                                    if (tvChatInfo != null) {
                                                                        i = R.id.tvSearch;
                                                                        ImageView tvSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tvSearch);
                                                                        if (tvSearch != null) {
                                                                            i = R.id.viewPager;
                                                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                                            if (viewPager != null) {
                                                                                // Reached only when all 18 lookups succeed. The root
                                                                                // is passed twice, as rootView and as dlBase, giving
                                                                                // 20 constructor arguments.
                                                                                return new FragmentPersonalNewBinding((DrawerLayout) rootView, appbar, collapsingLayout, coordinator, dlBase, flChat, header, ivCloseBanner, ivbanner, llDesigner, llDesignerUserTest, loadingView, rlBanner, rlLeft, tabLayout, toolbar, tvChat, tvChatInfo, tvSearch, viewPager);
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
            // Only the first lookup, appbar, can fail into this branch, and i is still R.id.appbar
            // here.
            missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // All other failures exit the nested ifs to here. For instance, a missing toolbar leaves i
        // equal to R.id.toolbar, whose full resource name is appended to the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
