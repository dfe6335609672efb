/*
 * Holds typed references to the views of the fragment_usercenter_designer layout, whose root is a
 * DrawerLayout. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * each required child by ID in a fixed order and hands all of them to the private constructor,
 * which is the only way an instance is built. Two entries, designerQuestion and flHead, are
 * included layouts wrapped in their own binding classes rather than plain views. After
 * construction the object only exposes its final fields, so its references never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.DesignerUserCenterCoordinatorLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set exactly once, and the NonNull marks hold because bind never constructs an instance
 * while any lookup has returned null.
 */
public final class FragmentUsercenterDesignerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final DesignerUserCenterCoordinatorLayout coordinator;
    /**
     * Not the included view but the wrapper produced by
     * LayoutDesignerUsercenterQuestionButtonBinding.bind on the view found under the ID
     * designer_question.
     */
    @NonNull
    public final LayoutDesignerUsercenterQuestionButtonBinding designerQuestion;
    /**
     * Same instance as rootView. bind obtains it by casting the root, not through a child lookup,
     * so no separate ID check guards it.
     */
    @NonNull
    public final DrawerLayout dlBase;
    @NonNull
    public final FrameLayout flChat;
    /**
     * Wrapper produced by PersonalHeadDesignerUserInfoBinding.bind on the view found under the ID
     * fl_head, not that view itself.
     */
    @NonNull
    public final PersonalHeadDesignerUserInfoBinding flHead;
    @NonNull
    public final HhzHeaderLayout header;
    @NonNull
    public final ImageView ivCloseBanner;
    @NonNull
    public final ImageView ivGuide;
    @NonNull
    public final HhzImageView ivbanner;
    @NonNull
    public final LinearLayout llDesigner;
    @NonNull
    public final LinearLayout llDesignerUserTest;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final RelativeLayout rlBanner;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvChatInfo;
    @NonNull
    public final ImageView tvSearch;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ImageView writeEvaluateIcon;
    @NonNull
    public final ConstraintLayout writeEvaluateLayout;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
     * argument order must match the field assignments exactly: several parameters share a type
     * (ImageView, LinearLayout, TextView), so a swap would still compile but wire the wrong view
     * to a field.
     */
    private FragmentUsercenterDesignerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull DesignerUserCenterCoordinatorLayout coordinator, @NonNull LayoutDesignerUsercenterQuestionButtonBinding designerQuestion, @NonNull DrawerLayout dlBase, @NonNull FrameLayout flChat, @NonNull PersonalHeadDesignerUserInfoBinding flHead, @NonNull HhzHeaderLayout header, @NonNull ImageView ivCloseBanner, @NonNull ImageView ivGuide, @NonNull HhzImageView ivbanner, @NonNull LinearLayout llDesigner, @NonNull LinearLayout llDesignerUserTest, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlBanner, @NonNull XTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvChat, @NonNull TextView tvChatInfo, @NonNull ImageView tvSearch, @NonNull ViewPager2 viewPager, @NonNull ImageView writeEvaluateIcon, @NonNull ConstraintLayout writeEvaluateLayout) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingLayout = collapsingLayout;
        this.coordinator = coordinator;
        this.designerQuestion = designerQuestion;
        this.dlBase = dlBase;
        this.flChat = flChat;
        this.flHead = flHead;
        this.header = header;
        this.ivCloseBanner = ivCloseBanner;
        this.ivGuide = ivGuide;
        this.ivbanner = ivbanner;
        this.llDesigner = llDesigner;
        this.llDesignerUserTest = llDesignerUserTest;
        this.loadingView = loadingView;
        this.rlBanner = rlBanner;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvChat = tvChat;
        this.tvChatInfo = tvChatInfo;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
        this.writeEvaluateIcon = writeEvaluateIcon;
        this.writeEvaluateLayout = writeEvaluateLayout;
    }

    /**
     * Takes the root of a view tree inflated from this layout. Each lookup searches the
     * descendants of rootView. A null result skips every remaining step and falls through to the
     * throw at the end, so a partly filled binding is never returned.
     */
    @NonNull
    public static FragmentUsercenterDesignerBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress and is updated just before each search,
        // so when a search fails it names that view in the exception.
        int id = R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar != null) {
            id = R.id.collapsing_layout;
            CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, R.id.collapsing_layout);
            if (collapsingLayout != null) {
                id = R.id.coordinator;
                DesignerUserCenterCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
                if (coordinator != null) {
                    id = R.id.designer_question;
                    // Fetched as a plain View because the included layout is wrapped on the next
                    // line by its own binding class.
                    View designerQuestionView = ViewBindings.findChildViewById(rootView, R.id.designer_question);
                    if (designerQuestionView != null) {
                        LayoutDesignerUsercenterQuestionButtonBinding designerQuestion = LayoutDesignerUsercenterQuestionButtonBinding.bind(designerQuestionView);
                        // The root is cast rather than searched for. If the layout's root is not a
                        // DrawerLayout, this throws ClassCastException here, before flChat or any
                        // later ID is checked.
                        DrawerLayout dlBase = (DrawerLayout) rootView;
                        id = R.id.flChat;
                        FrameLayout flChat = ViewBindings.findChildViewById(rootView, R.id.flChat);
                        if (flChat != null) {
                            id = R.id.fl_head;
                            View flHeadView = ViewBindings.findChildViewById(rootView, R.id.fl_head);
                            if (flHeadView != null) {
                                PersonalHeadDesignerUserInfoBinding flHead = PersonalHeadDesignerUserInfoBinding.bind(flHeadView);
                                id = R.id.header;
                                HhzHeaderLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
                                if (header != null) {
                                    id = R.id.ivCloseBanner;
                                    ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, R.id.ivCloseBanner);
                                    if (ivCloseBanner != null) {
                                        id = R.id.ivGuide;
                                        ImageView ivGuide = ViewBindings.findChildViewById(rootView, R.id.ivGuide);
                                        if (ivGuide != null) {
                                            id = R.id.ivbanner;
                                            HhzImageView ivbanner = ViewBindings.findChildViewById(rootView, R.id.ivbanner);
                                            if (ivbanner != null) {
                                                id = R.id.ll_designer;
                                                LinearLayout llDesigner = ViewBindings.findChildViewById(rootView, R.id.ll_designer);
                                                if (llDesigner != null) {
                                                    id = R.id.ll_designer_user_test;
                                                    LinearLayout llDesignerUserTest = ViewBindings.findChildViewById(rootView, R.id.ll_designer_user_test);
                                                    if (llDesignerUserTest != null) {
                                                        id = R.id.loadingView;
                                                        HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
                                                        if (loadingView != null) {
                                                            id = R.id.rlBanner;
                                                            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, R.id.rlBanner);
                                                            if (rlBanner != null) {
                                                                id = R.id.tabLayout;
                                                                XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                                                if (tabLayout != null) {
                                                                    id = R.id.toolbar;
                                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        id = R.id.tvChat;
                                                                        TextView tvChat = ViewBindings.findChildViewById(rootView, R.id.tvChat);
                                                                        if (tvChat != null) {
                                                                            id = R.id.tvChatInfo;
                                                                            TextView tvChatInfo = ViewBindings.findChildViewById(rootView, R.id.tvChatInfo);
                                                                            if (tvChatInfo != null) {
                                                                                id = R.id.tvSearch;
                                                                                ImageView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tvSearch);
                                                                                if (tvSearch != null) {
                                                                                    id = R.id.viewPager;
                                                                                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                                                    if (viewPager != null) {
                                                                                        id = R.id.write_evaluate_icon;
                                                                                        ImageView writeEvaluateIcon = ViewBindings.findChildViewById(rootView, R.id.write_evaluate_icon);
                                                                                        if (writeEvaluateIcon != null) {
                                                                                            id = R.id.write_evaluate_layout;
                                                                                            ConstraintLayout writeEvaluateLayout = ViewBindings.findChildViewById(rootView, R.id.write_evaluate_layout);
                                                                                            if (writeEvaluateLayout != null) {
                                                                                                // Reached only when all 22 child lookups succeeded.
                                                                                                // The root is cast again for the rootView parameter,
                                                                                                // which yields the same object already held in
                                                                                                // dlBase.
                                                                                                return new FragmentUsercenterDesignerBinding((DrawerLayout) rootView, appbar, collapsingLayout, coordinator, designerQuestion, dlBase, flChat, flHead, header, ivCloseBanner, ivGuide, ivbanner, llDesigner, llDesignerUserTest, loadingView, rlBanner, tabLayout, toolbar, tvChat, tvChatInfo, tvSearch, viewPager, writeEvaluateIcon, writeEvaluateLayout);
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
        // Example: if appbar and collapsing_layout are found but coordinator is not, id still
        // equals R.id.coordinator. getResourceName turns it into the package:id/coordinator form
        // used in the message. Only the first missing view in lookup order is reported, even if
        // later ones are missing too.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Form with no parent. The inflater then has no parent from which to build layout params for
     * the root, and the root stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentUsercenterDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView would otherwise throw
     * NullPointerException.
     */
    @NonNull
    public static FragmentUsercenterDesignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the layout's own root rather than parent. A non-null
        // parent still lets the inflater build the root's layout params from its layout
        // attributes.
        View root = inflater.inflate(R.layout.fragment_usercenter_designer, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if a required view is missing, the
            // exception is thrown with the root already added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the DrawerLayout given to the constructor, the same instance as dlBase.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }
}
