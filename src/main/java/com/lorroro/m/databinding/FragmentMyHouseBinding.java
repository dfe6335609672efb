/*
 * Binds the fragment_my_house layout, whose ConstraintLayout root holds twenty-seven required
 * children, to typed final fields. bind walks the ids in the order the fields are declared, with
 * one lookup and null check per child. The first missing id stops the walk and is reported by
 * resource name in a NullPointerException; the constructor is called only when all are found.
 * inflate only creates the tree, optionally adds it to a parent, and delegates to bind, so every
 * path goes through the same checks. Two children are ViewStubs and are bound unexpanded.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.smartRefreshLayout.RefreshHeadV65;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyHouseBinding implements ViewBinding {

    /**
     * Private root; getRoot exposes it typed as ConstraintLayout, and bind casts the passed view
     * to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RefreshHeadV65 chHeader;

    @NonNull
    public final ConstraintLayout clHead;

    @NonNull
    public final ConstraintLayout clHouseInfo;

    @NonNull
    public final ConstraintLayout clMyCollect;

    @NonNull
    public final ConstraintLayout clNormalTools;

    @NonNull
    public final CoordinatorLayout collapsingLayout;

    /**
     * Holds the stub itself. By Android's rules, once a ViewStub is inflated it removes itself
     * from the hierarchy, so this field then points at a detached stub and the new content must be
     * taken from the view its inflate call returns.
     */
    @NonNull
    public final ViewStub guide;

    @NonNull
    public final ConvenientBanner hivHouseBanner;

    @NonNull
    public final AppCompatImageView ivForward1;

    @NonNull
    public final AppCompatImageView ivForward2;

    @NonNull
    public final HHZLoadingView loadView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvHouseState;

    @NonNull
    public final RecyclerView rvNormalTool;

    @NonNull
    public final RecyclerView rvWikis;

    /**
     * Same stub rule as guide: the binding never inflates it, and the reference stays the stub
     * even after it is expanded elsewhere.
     */
    @NonNull
    public final ViewStub skeletonVs;

    @NonNull
    public final XTabLayout tabLayout;

    /**
     * Bound as a plain View, so no subtype is checked for this child; any use beyond View needs a
     * cast that can fail at run time.
     */
    @NonNull
    public final View topViewStub;

    @NonNull
    public final AppCompatTextView tvCollectDesc;

    @NonNull
    public final AppCompatTextView tvCollectTitle;

    @NonNull
    public final AppCompatTextView tvEditHouse;

    @NonNull
    public final AppCompatTextView tvHouseState;

    @NonNull
    public final AppCompatTextView tvNormalTool;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vClick;

    /**
     * Declared as CanNotScrollViewPager, so the typed lookup in bind fails with ClassCastException
     * if the view with this id is a different class.
     */
    @NonNull
    public final CanNotScrollViewPager viewPager;

    /**
     * Takes the views in the same order bind finds them. Since it is private and only reached
     * after every check passes, all arguments are non-null.
     */
    private FragmentMyHouseBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull RefreshHeadV65 chHeader, @NonNull ConstraintLayout clHead,
            @NonNull ConstraintLayout clHouseInfo, @NonNull ConstraintLayout clMyCollect,
            @NonNull ConstraintLayout clNormalTools, @NonNull CoordinatorLayout collapsingLayout,
            @NonNull ViewStub guide, @NonNull ConvenientBanner hivHouseBanner,
            @NonNull AppCompatImageView ivForward1, @NonNull AppCompatImageView ivForward2,
            @NonNull HHZLoadingView loadView, @NonNull SmartRefreshLayout refresh,
            @NonNull RecyclerView rvHouseState, @NonNull RecyclerView rvNormalTool,
            @NonNull RecyclerView rvWikis, @NonNull ViewStub skeletonVs,
            @NonNull XTabLayout tabLayout, @NonNull View topViewStub,
            @NonNull AppCompatTextView tvCollectDesc, @NonNull AppCompatTextView tvCollectTitle,
            @NonNull AppCompatTextView tvEditHouse, @NonNull AppCompatTextView tvHouseState,
            @NonNull AppCompatTextView tvNormalTool, @NonNull AppCompatTextView tvTitle,
            @NonNull View vClick, @NonNull CanNotScrollViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.chHeader = chHeader;
        this.clHead = clHead;
        this.clHouseInfo = clHouseInfo;
        this.clMyCollect = clMyCollect;
        this.clNormalTools = clNormalTools;
        this.collapsingLayout = collapsingLayout;
        this.guide = guide;
        this.hivHouseBanner = hivHouseBanner;
        this.ivForward1 = ivForward1;
        this.ivForward2 = ivForward2;
        this.loadView = loadView;
        this.refresh = refresh;
        this.rvHouseState = rvHouseState;
        this.rvNormalTool = rvNormalTool;
        this.rvWikis = rvWikis;
        this.skeletonVs = skeletonVs;
        this.tabLayout = tabLayout;
        this.topViewStub = topViewStub;
        this.tvCollectDesc = tvCollectDesc;
        this.tvCollectTitle = tvCollectTitle;
        this.tvEditHouse = tvEditHouse;
        this.tvHouseState = tvHouseState;
        this.tvNormalTool = tvNormalTool;
        this.tvTitle = tvTitle;
        this.vClick = vClick;
        this.viewPager = viewPager;
    }

    /**
     * Narrows ViewBinding.getRoot to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout's own root, not the parent,
        // which is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_my_house, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyHouseBinding bind(@NonNull View rootView) {
        // On a missing view, the block is left with id holding the id that was not found.
        int id;
        // Twenty-seven steps follow, each storing the id before its lookup. For example, if
        // refresh is absent, id holds R.id.refresh at the break and none of the later fifteen ids
        // are looked up.
        missingId: {
            id = R.id.app_bar;
            // findChildViewById searches only below rootView, not rootView itself, so an id placed
            // on the root would not be found by any of these lookups.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.chHeader;
            RefreshHeadV65 chHeader = ViewBindings.findChildViewById(rootView, id);
            if (chHeader == null) {
                break missingId;
            }

            id = R.id.clHead;
            ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
            if (clHead == null) {
                break missingId;
            }

            id = R.id.clHouseInfo;
            ConstraintLayout clHouseInfo = ViewBindings.findChildViewById(rootView, id);
            if (clHouseInfo == null) {
                break missingId;
            }

            id = R.id.clMyCollect;
            ConstraintLayout clMyCollect = ViewBindings.findChildViewById(rootView, id);
            if (clMyCollect == null) {
                break missingId;
            }

            id = R.id.clNormalTools;
            ConstraintLayout clNormalTools = ViewBindings.findChildViewById(rootView, id);
            if (clNormalTools == null) {
                break missingId;
            }

            id = R.id.collapsing_layout;
            CoordinatorLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingLayout == null) {
                break missingId;
            }

            id = R.id.guide;
            // The stub is found like any other view but not inflated, so the layout it would
            // expand to is not checked by this binding.
            ViewStub guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.hivHouseBanner;
            ConvenientBanner hivHouseBanner = ViewBindings.findChildViewById(rootView, id);
            if (hivHouseBanner == null) {
                break missingId;
            }

            id = R.id.ivForward1;
            AppCompatImageView ivForward1 = ViewBindings.findChildViewById(rootView, id);
            if (ivForward1 == null) {
                break missingId;
            }

            id = R.id.ivForward2;
            AppCompatImageView ivForward2 = ViewBindings.findChildViewById(rootView, id);
            if (ivForward2 == null) {
                break missingId;
            }

            id = R.id.loadView;
            // The generic lookup casts to the declared type on assignment, so a view of the wrong
            // class with this id throws ClassCastException rather than taking the missing-view
            // path.
            HHZLoadingView loadView = ViewBindings.findChildViewById(rootView, id);
            if (loadView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rvHouseState;
            RecyclerView rvHouseState = ViewBindings.findChildViewById(rootView, id);
            if (rvHouseState == null) {
                break missingId;
            }

            id = R.id.rvNormalTool;
            RecyclerView rvNormalTool = ViewBindings.findChildViewById(rootView, id);
            if (rvNormalTool == null) {
                break missingId;
            }

            id = R.id.rvWikis;
            RecyclerView rvWikis = ViewBindings.findChildViewById(rootView, id);
            if (rvWikis == null) {
                break missingId;
            }

            id = R.id.skeleton_vs;
            ViewStub skeletonVs = ViewBindings.findChildViewById(rootView, id);
            if (skeletonVs == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_view_stub;
            // Looked up untyped, so a view of any class with this id passes the check.
            View topViewStub = ViewBindings.findChildViewById(rootView, id);
            if (topViewStub == null) {
                break missingId;
            }

            id = R.id.tvCollectDesc;
            AppCompatTextView tvCollectDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectDesc == null) {
                break missingId;
            }

            id = R.id.tvCollectTitle;
            AppCompatTextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectTitle == null) {
                break missingId;
            }

            id = R.id.tvEditHouse;
            AppCompatTextView tvEditHouse = ViewBindings.findChildViewById(rootView, id);
            if (tvEditHouse == null) {
                break missingId;
            }

            id = R.id.tvHouseState;
            AppCompatTextView tvHouseState = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseState == null) {
                break missingId;
            }

            id = R.id.tvNormalTool;
            AppCompatTextView tvNormalTool = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalTool == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vClick;
            View vClick = ViewBindings.findChildViewById(rootView, id);
            if (vClick == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // Last lookup; reaching the return below means all twenty-seven children exist.
            CanNotScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout. Argument order must match the constructor's parameter list
            // exactly, since many arguments share a type and a swap would still compile.
            return new FragmentMyHouseBinding((ConstraintLayout) rootView, appBar, chHeader,
                    clHead, clHouseInfo, clMyCollect, clNormalTools, collapsingLayout, guide,
                    hivHouseBanner, ivForward1, ivForward2, loadView, refresh, rvHouseState,
                    rvNormalTool, rvWikis, skeletonVs, tabLayout, topViewStub, tvCollectDesc,
                    tvCollectTitle, tvEditHouse, tvHouseState, tvNormalTool, tvTitle, vClick,
                    viewPager);
        }
        // Only reached by a break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
