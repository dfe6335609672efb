/*
 * Binds the views of the fragment_tab5_personal layout, whose root is a DrawerLayout, into final
 * public fields so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, and a caller that already has an inflated root can call bind directly. bind resolves
 * fifteen child views by ID in a fixed order and wraps two of them, fl_head and rl_left, in nested
 * binding classes. The first ID that cannot be found aborts bind with a NullPointerException
 * naming that ID, so an instance only exists once every view was found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public final class FragmentTab5PersonalBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as dlBase, because bind fills both from the one
   * root view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Not looked up by ID: bind casts the root itself to DrawerLayout and stores it here, so dlBase
   * and getRoot() always refer to one object.
   */
  @NonNull
  public final DrawerLayout dlBase;

  /**
   * Holds a nested binding built from the view with ID fl_head rather than the raw view, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final Tab5HeadUserInfoBinding flHead;

  @NonNull
  public final HhzHeaderLayout header;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final HhzImageView ivbanner;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Like flHead, this holds the nested binding built from the view with ID rl_left, not the view
   * itself.
   */
  @NonNull
  public final OrdinaryUserDrawerLeftBinding rlLeft;

  /**
   * Kept as the stub itself; once a ViewStub is inflated it replaces itself in its parent, and
   * this field keeps pointing at the detached stub.
   */
  @NonNull
  public final ViewStub skeletonVs;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so an instance can only come from bind, after every argument has been found in the
   * layout.
   */
  private FragmentTab5PersonalBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout dlBase, @NonNull Tab5HeadUserInfoBinding flHead,
      @NonNull HhzHeaderLayout header, @NonNull ImageView ivCloseBanner,
      @NonNull HhzImageView ivbanner, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout rlBanner, @NonNull OrdinaryUserDrawerLeftBinding rlLeft,
      @NonNull ViewStub skeletonVs, @NonNull XTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingLayout = collapsingLayout;
    this.coordinator = coordinator;
    this.dlBase = dlBase;
    this.flHead = flHead;
    this.header = header;
    this.ivCloseBanner = ivCloseBanner;
    this.ivbanner = ivbanner;
    this.loadingView = loadingView;
    this.rlBanner = rlBanner;
    this.rlLeft = rlLeft;
    this.skeletonVs = skeletonVs;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab5PersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab5PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is done by hand below, which keeps the inflated root, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.fragment_tab5_personal, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab5PersonalBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the missing view.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and reaching the
    // throw below; the first missing view ends the search, so later IDs are never checked.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns a generic type, so a view of another class under this ID fails
      // with ClassCastException at this assignment rather than returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and not the root itself, so the root is
      // cast directly; a layout whose root is not a DrawerLayout throws ClassCastException here.
      DrawerLayout dlBase = (DrawerLayout) rootView;

      id = R.id.fl_head;
      View flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a found view.
      Tab5HeadUserInfoBinding binding_flHead = Tab5HeadUserInfoBinding.bind(flHead);

      id = R.id.header;
      HhzHeaderLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivCloseBanner;
      ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBanner == null) {
        break missingId;
      }

      id = R.id.ivbanner;
      HhzImageView ivbanner = ViewBindings.findChildViewById(rootView, id);
      if (ivbanner == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_left;
      View rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }
      OrdinaryUserDrawerLeftBinding binding_rlLeft = OrdinaryUserDrawerLeftBinding.bind(rlLeft);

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTab5PersonalBinding((DrawerLayout) rootView, appbar, collapsingLayout,
          coordinator, dlBase, binding_flHead, header, ivCloseBanner, ivbanner, loadingView,
          rlBanner, binding_rlLeft, skeletonVs, tabLayout, toolbar, tvSearch, viewPager);
    }
    // Reached only through a break, when id still holds the ID that was not found; if, say, the
    // toolbar is absent, id equals R.id.toolbar and the message ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
