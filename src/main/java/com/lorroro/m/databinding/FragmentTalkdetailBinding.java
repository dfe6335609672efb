/*
 * Binds the views of the fragment_talkdetail layout to typed final fields, so callers reach each
 * view without repeated lookups. Both inflate methods inflate that layout and hand the result to
 * bind. bind looks up every required child id in a fixed order and casts each view to its expected
 * type. Only when every lookup succeeds does it pass them all, with the root cast to FrameLayout,
 * to the private constructor. If any id is absent, bind stops there and throws a
 * NullPointerException naming that id. The object holds nothing but the references it was built
 * with.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.stackImageView.StackImageView;

public final class FragmentTalkdetailBinding
implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; it is never looked up by id, only cast from the view
     * handed to bind.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Each public field is final and set once by the constructor, so a binding always points at
     * the same view objects; the views themselves stay mutable, and callers change their content
     * and visibility through these references.
     */
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout baseUserInfo;
    @NonNull
    public final TextView circleName;
    @NonNull
    public final ConstraintLayout clCircle;
    @NonNull
    public final LinearLayout clHead;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ConstraintLayout crlRelaGoods;
    @NonNull
    public final HhzToolbarLayout header;
    @NonNull
    public final HhzImageView ivBanner;
    @NonNull
    public final HhzImageView ivIcon1;
    @NonNull
    public final HhzImageView ivIcon2;
    @NonNull
    public final HhzImageView ivIcon3;
    @NonNull
    public final HhzImageView ivIcon4;
    @NonNull
    public final HhzImageView ivUIcon;
    @NonNull
    public final ConstraintLayout linTime;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * Unlike the root, this container is found by id among the root's children, so it must sit
     * below the root in the layout, not be the root itself.
     */
    @NonNull
    public final RelativeLayout relaContent;
    @NonNull
    public final StackImageView stackImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final HhzImageView ttIvBg;
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv02;
    @NonNull
    public final TextView tvAttent;
    @NonNull
    public final TextView tvCheckPrize;
    @NonNull
    public final TextView tvCollectIng;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDiscuss;
    @NonNull
    public final TextView tvGoodsDesc;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPraise;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUAttent;
    @NonNull
    public final TextView tvUName;
    /**
     * Last field in constructor order, and the last id that bind checks.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only way to build an instance, and every reference it receives has
     * already been null-checked. The parameters must stay in the same order as the arguments in
     * bind: many share a type, so swapping two TextViews or two HhzImageViews still compiles but
     * binds the wrong views silently.
     */
    private FragmentTalkdetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar, @NonNull LinearLayout baseUserInfo, @NonNull TextView circleName, @NonNull ConstraintLayout clCircle, @NonNull LinearLayout clHead, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout crlRelaGoods, @NonNull HhzToolbarLayout header, @NonNull HhzImageView ivBanner, @NonNull HhzImageView ivIcon1, @NonNull HhzImageView ivIcon2, @NonNull HhzImageView ivIcon3, @NonNull HhzImageView ivIcon4, @NonNull HhzImageView ivUIcon, @NonNull ConstraintLayout linTime, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout relaContent, @NonNull StackImageView stackImage, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull HhzImageView ttIvBg, @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tvAttent, @NonNull TextView tvCheckPrize, @NonNull TextView tvCollectIng, @NonNull TextView tvContent, @NonNull TextView tvDiscuss, @NonNull TextView tvGoodsDesc, @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvPraise, @NonNull TextView tvRank, @NonNull TextView tvTime, @NonNull TextView tvUAttent, @NonNull TextView tvUName, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.baseUserInfo = baseUserInfo;
        this.circleName = circleName;
        this.clCircle = clCircle;
        this.clHead = clHead;
        this.collapsingToolbar = collapsingToolbar;
        this.crlRelaGoods = crlRelaGoods;
        this.header = header;
        this.ivBanner = ivBanner;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivUIcon = ivUIcon;
        this.linTime = linTime;
        this.loadingView = loadingView;
        this.relaContent = relaContent;
        this.stackImage = stackImage;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.ttIvBg = ttIvBg;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tvAttent = tvAttent;
        this.tvCheckPrize = tvCheckPrize;
        this.tvCollectIng = tvCollectIng;
        this.tvContent = tvContent;
        this.tvDiscuss = tvDiscuss;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvPraise = tvPraise;
        this.tvRank = tvRank;
        this.tvTime = tvTime;
        this.tvUAttent = tvUAttent;
        this.tvUName = tvUName;
        this.viewPager = viewPager;
    }

    /**
     * Walks the required ids one at a time, each check nested inside the previous one, so success
     * means all were found. The first null result ends the walk and control falls to the throw at
     * the end. The order of the checks only decides which id is reported when several are missing,
     * since the first one found absent is the one named.
     */
    @NonNull
    public static FragmentTalkdetailBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, because it is reassigned just before
        // each lookup. When a lookup fails, id still names the view that was missing. For example,
        // if appbar is found but base_user_info is not, id equals R.id.base_user_info when control
        // reaches the throw.
        int id = R.id.appbar;
        // The cast comes before the null check: a null result casts without error, but a view with
        // this id and a different type throws ClassCastException here instead of the missing-view
        // exception.
        AppBarLayout appbar = (AppBarLayout)ViewBindings.findChildViewById(rootView, R.id.appbar);
        // A null here skips every nested block below and lands on the throw, so no partly filled
        // binding is ever built.
        if (appbar != null) {
            id = R.id.base_user_info;
            LinearLayout baseUserInfo = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.base_user_info);
            if (baseUserInfo != null) {
                id = R.id.circleName;
                TextView circleName = (TextView)ViewBindings.findChildViewById(rootView, R.id.circleName);
                if (circleName != null) {
                    id = R.id.cl_circle;
                    // Same pattern for every remaining id: set id, look up, cast, then continue
                    // only when the result is non-null.
                    ConstraintLayout clCircle = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cl_circle);
                    if (clCircle != null) {
                        id = R.id.cl_head;
                        LinearLayout clHead = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.cl_head);
                        if (clHead != null) {
                            id = R.id.collapsing_toolbar;
                            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
                            if (collapsingToolbar != null) {
                                id = R.id.crlRelaGoods;
                                ConstraintLayout crlRelaGoods = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.crlRelaGoods);
                                if (crlRelaGoods != null) {
                                    id = R.id.header;
                                    HhzToolbarLayout header = (HhzToolbarLayout)ViewBindings.findChildViewById(rootView, R.id.header);
                                    if (header != null) {
                                        id = R.id.iv_banner;
                                        // iv_banner uses a snake_case id while ivIcon1 to ivIcon4
                                        // below use camelCase ids; each field's name follows its
                                        // own id, so renaming an id in the layout means changing
                                        // the R.id reference on both lines of its step.
                                        HhzImageView ivBanner = (HhzImageView)ViewBindings.findChildViewById(rootView, R.id.iv_banner);
                                        if (ivBanner != null) {
                                            id = R.id.ivIcon1;
                                            HhzImageView ivIcon1 = (HhzImageView)ViewBindings.findChildViewById(rootView, R.id.ivIcon1);
                                            if (ivIcon1 != null) {
                                                id = R.id.ivIcon2;
                                                HhzImageView ivIcon2 = (HhzImageView)ViewBindings.findChildViewById(rootView, R.id.ivIcon2);
                                                if (ivIcon2 != null) {
                                                    id = R.id.ivIcon3;
                                                    HhzImageView ivIcon3 = (HhzImageView)ViewBindings.findChildViewById(rootView, R.id.ivIcon3);
                                                    if (ivIcon3 != null) {
                                                        id = R.id.ivIcon4;
                                                        HhzImageView ivIcon4 = (HhzImageView)ViewBindings.findChildViewById(rootView, R.id.ivIcon4);
                                                        if (ivIcon4 != null) {
                                                            id = R.id.iv_u_icon;
                                                            HhzImageView ivUIcon = (HhzImageView)ViewBindings.findChildViewById(rootView, R.id.iv_u_icon);
                                                            if (ivUIcon != null) {
                                                                id = R.id.lin_time;
                                                                ConstraintLayout linTime = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.lin_time);
                                                                if (linTime != null) {
                                                                    id = R.id.loadingView;
                                                                    // Required like every other view here: if
                                                                    // loadingView is absent from the layout, the whole
                                                                    // bind fails, even though the rest of the screen
                                                                    // could be found.
                                                                    HHZLoadingView loadingView = (HHZLoadingView)ViewBindings.findChildViewById(rootView, R.id.loadingView);
                                                                    if (loadingView != null) {
                                                                        id = R.id.relaContent;
                                                                        RelativeLayout relaContent = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.relaContent);
                                                                        if (relaContent != null) {
                                                                            id = R.id.stack_image;
                                                                            StackImageView stackImage = (StackImageView)ViewBindings.findChildViewById(rootView, R.id.stack_image);
                                                                            if (stackImage != null) {
                                                                                id = R.id.tabLayout;
                                                                                TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                                                                if (tabLayout != null) {
                                                                                    id = R.id.toolbar;
                                                                                    // This is the androidx appcompat Toolbar from the
                                                                                    // imports, not the platform android.widget.Toolbar;
                                                                                    // a platform Toolbar under this id would fail the
                                                                                    // cast.
                                                                                    Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                        id = R.id.tt_iv_bg;
                                                                                        HhzImageView ttIvBg = (HhzImageView)ViewBindings.findChildViewById(rootView, R.id.tt_iv_bg);
                                                                                        if (ttIvBg != null) {
                                                                                            id = R.id.tv_01;
                                                                                            TextView tv01 = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_01);
                                                                                            if (tv01 != null) {
                                                                                                id = R.id.tv02;
                                                                                                TextView tv02 = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv02);
                                                                                                // From this check on, each nested if keeps the same
                                                                                                // indentation, but every one is still inside the one
                                                                                                // before it; a new lookup added here must go inside
                                                                                                // the innermost block, or it would run only in some
                                                                                                // cases.
                                                                                                if (tv02 != null) {
                                                                                                // Example of how the id is reported: with every view
                                                                                                // up to tv02 present and tv_attent absent, this
                                                                                                // assignment is the last one run, so the exception
                                                                                                // names tv_attent.
                                                                                                id = R.id.tv_attent;
                                                                                                TextView tvAttent = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_attent);
                                                                                                if (tvAttent != null) {
                                                                                                id = R.id.tv_check_prize;
                                                                                                TextView tvCheckPrize = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_check_prize);
                                                                                                if (tvCheckPrize != null) {
                                                                                                id = R.id.tv_collect_ing;
                                                                                                TextView tvCollectIng = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_collect_ing);
                                                                                                if (tvCollectIng != null) {
                                                                                                id = R.id.tv_content;
                                                                                                TextView tvContent = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_content);
                                                                                                if (tvContent != null) {
                                                                                                id = R.id.tvDiscuss;
                                                                                                TextView tvDiscuss = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvDiscuss);
                                                                                                if (tvDiscuss != null) {
                                                                                                id = R.id.tvGoodsDesc;
                                                                                                TextView tvGoodsDesc = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvGoodsDesc);
                                                                                                if (tvGoodsDesc != null) {
                                                                                                id = R.id.tv_more;
                                                                                                TextView tvMore = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_more);
                                                                                                if (tvMore != null) {
                                                                                                id = R.id.tv_name;
                                                                                                TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                                                                if (tvName != null) {
                                                                                                id = R.id.tv_praise;
                                                                                                TextView tvPraise = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_praise);
                                                                                                if (tvPraise != null) {
                                                                                                id = R.id.tv_rank;
                                                                                                TextView tvRank = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_rank);
                                                                                                // Reached only after every earlier id was found; a
                                                                                                // missing tv_rank makes the message end with the
                                                                                                // resource name of tv_rank, in the
                                                                                                // package:type/entry form that getResourceName
                                                                                                // returns.
                                                                                                if (tvRank != null) {
                                                                                                id = R.id.tv_time;
                                                                                                TextView tvTime = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                                                                                if (tvTime != null) {
                                                                                                id = R.id.tv_u_attent;
                                                                                                TextView tvUAttent = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_u_attent);
                                                                                                if (tvUAttent != null) {
                                                                                                id = R.id.tv_u_name;
                                                                                                TextView tvUName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_u_name);
                                                                                                if (tvUName != null) {
                                                                                                id = R.id.viewPager;
                                                                                                ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                                                                // The innermost check: its success is the single
                                                                                                // path that builds a binding.
                                                                                                if (viewPager != null) {
                                                                                                    // The root is cast to FrameLayout only here, after
                                                                                                    // all child lookups. A root of another type throws
                                                                                                    // ClassCastException at this point, not the
                                                                                                    // missing-view exception. The argument order must
                                                                                                    // match the constructor's parameter list exactly.
                                                                                                    return new FragmentTalkdetailBinding((FrameLayout)rootView, appbar, baseUserInfo, circleName, clCircle, clHead, collapsingToolbar, crlRelaGoods, header, ivBanner, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivUIcon, linTime, loadingView, relaContent, stackImage, tabLayout, toolbar, ttIvBg, tv01, tv02, tvAttent, tvCheckPrize, tvCollectIng, tvContent, tvDiscuss, tvGoodsDesc, tvMore, tvName, tvPraise, tvRank, tvTime, tvUAttent, tvUName, viewPager);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when some lookup returned null. getResourceName turns the numeric id kept in
        // id into a readable resource name for the message; it throws Resources.NotFoundException
        // instead if the id is unknown to these resources.
        String resourceName = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, the same type a caller would hit
        // on using a null view, so it surfaces at bind time rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params derived from a
     * parent; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentTalkdetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return FragmentTalkdetailBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Overrides the ViewBinding method with the narrower FrameLayout return type, so callers get
     * the concrete root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToParent set to true requires a non-null viewGroup, since addView is then called on
     * it; with a null viewGroup, pass false.
     */
    @NonNull
    public static FragmentTalkdetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so inflation can build layout params that suit it;
        // attachToRoot is always false here, and attaching is left to the branch below.
        View view = layoutInflater.inflate(R.layout.fragment_talkdetail, viewGroup, false);
        if (attachToParent) {
            // Added only after inflation finished, and before bind runs, so a failing bind still
            // leaves the view attached to viewGroup.
            viewGroup.addView(view);
        }
        // Any missing-view or cast exception from bind propagates to the caller unchanged.
        return FragmentTalkdetailBinding.bind(view);
    }
}
