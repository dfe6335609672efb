/*
 * Binds the views of the activity_find_shop_layout layout to typed fields, so callers can reach
 * them without their own findViewById calls. Control runs from either inflate overload into the
 * three-argument inflate, which inflates the layout and hands the root to bind. bind looks up each
 * of the 28 child views by id and only then calls the private constructor, which stores them. An
 * instance is never built with a view absent: a missing id ends in a NullPointerException naming
 * that id. Each instance holds its own view tree, and nothing is shared between instances.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.to.aboomy.pager2banner.Banner;

/**
 * Meets the ViewBinding getRoot contract by returning the ConstraintLayout the layout was bound
 * from; the public fields are final, so a binding keeps pointing at the same views for its whole
 * life.
 */
public final class ActivityFindShopLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the narrower ConstraintLayout
   * type rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * One of two fields of the Banner type; the other, vp2Recommend, is looked up by its own id, so
   * the two refer to different views.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final BetterSwipeRefreshLayout bsrLayout;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clRecommendTopic;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCalendarBg;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final JellyLayout jellyLayout;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RecyclerView rvRecommendWiki;

  @NonNull
  public final Space space;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so its declared type offers only the View API.
   */
  @NonNull
  public final View transView;

  @NonNull
  public final ConstraintLayout ttFrameBarPic;

  @NonNull
  public final AppCompatTextView tvCalendarDay;

  @NonNull
  public final AppCompatTextView tvCalendarMonth;

  @NonNull
  public final AppCompatTextView tvIndicator;

  @NonNull
  public final AppCompatTextView tvLookMoreGood;

  @NonNull
  public final AppCompatTextView tvModuleTitle;

  @NonNull
  public final AppCompatTextView tvMoreRecommend;

  /**
   * Bound as a plain TextView, unlike the AppCompatTextView fields around it, so its declared type
   * offers only the TextView API.
   */
  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final CanNotScrollViewPager viewPager;

  @NonNull
  public final Banner vp2Recommend;

  private ActivityFindShopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Banner banner,
      @NonNull BetterSwipeRefreshLayout bsrLayout, @NonNull ConstraintLayout clRecommend,
      @NonNull ConstraintLayout clRecommendTopic, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCalendarBg, @NonNull AppCompatImageView ivSearch,
      @NonNull JellyLayout jellyLayout, @NonNull HHZLoadingView loadingView,
      @NonNull RecyclerView rvRecommendWiki, @NonNull Space space, @NonNull XTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull View transView, @NonNull ConstraintLayout ttFrameBarPic,
      @NonNull AppCompatTextView tvCalendarDay, @NonNull AppCompatTextView tvCalendarMonth,
      @NonNull AppCompatTextView tvIndicator, @NonNull AppCompatTextView tvLookMoreGood,
      @NonNull AppCompatTextView tvModuleTitle, @NonNull AppCompatTextView tvMoreRecommend,
      @NonNull TextView tvRecommendTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull CanNotScrollViewPager viewPager, @NonNull Banner vp2Recommend) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.bsrLayout = bsrLayout;
    this.clRecommend = clRecommend;
    this.clRecommendTopic = clRecommendTopic;
    this.collapsingToolbar = collapsingToolbar;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivCalendarBg = ivCalendarBg;
    this.ivSearch = ivSearch;
    this.jellyLayout = jellyLayout;
    this.loadingView = loadingView;
    this.rvRecommendWiki = rvRecommendWiki;
    this.space = space;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.transView = transView;
    this.ttFrameBarPic = ttFrameBarPic;
    this.tvCalendarDay = tvCalendarDay;
    this.tvCalendarMonth = tvCalendarMonth;
    this.tvIndicator = tvIndicator;
    this.tvLookMoreGood = tvLookMoreGood;
    this.tvModuleTitle = tvModuleTitle;
    this.tvMoreRecommend = tvMoreRecommend;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.vp2Recommend = vp2Recommend;
  }

  /**
   * Returns the root stored at construction; after inflate(inflater) this view has no parent yet,
   * and the caller must attach it, for example by passing it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, by delegating to the three-argument overload
   * with null and false.
   */
  @NonNull
  public static ActivityFindShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityFindShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the inflater itself never attaches; a non-null
    // parent is still used to build layout params for the root, and attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_find_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from activity_find_shop_layout; rootView must be a
   * ConstraintLayout, because the final cast throws a ClassCastException otherwise, even when
   * every id is found.
   */
  @NonNull
  public static ActivityFindShopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and then breaks out of this labelled block on null,
    // skipping the return; when the block is left that way, id still holds the id that failed, and
    // the code after the block turns it into the error message.
    missingId: {
      id = R.id.appBar;
      // Looks the view up under rootView by id and returns it as the local's declared type, or
      // null when no view with that id exists; a view of the wrong type surfaces as a
      // ClassCastException at this assignment, not as a missing id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Lookups go in a fixed order and stop at the first null, so only the first missing view is
      // reported: if appBar and banner are found but bsrLayout is not, id still equals
      // R.id.bsrLayout at the break, and the exception names that resource alone.
      id = R.id.bsrLayout;
      BetterSwipeRefreshLayout bsrLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsrLayout == null) {
        break missingId;
      }

      id = R.id.clRecommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.clRecommendTopic;
      ConstraintLayout clRecommendTopic = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendTopic == null) {
        break missingId;
      }

      // Several ids use underscores while their fields use camel case, for example
      // collapsing_toolbar bound to collapsingToolbar, so search the layout by id name rather than
      // by field name.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalendarBg;
      AppCompatImageView ivCalendarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarBg == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.jellyLayout;
      JellyLayout jellyLayout = ViewBindings.findChildViewById(rootView, id);
      if (jellyLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvRecommendWiki;
      RecyclerView rvRecommendWiki = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendWiki == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // Looked up as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.trans_view;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      id = R.id.tt_frame_bar_pic;
      ConstraintLayout ttFrameBarPic = ViewBindings.findChildViewById(rootView, id);
      if (ttFrameBarPic == null) {
        break missingId;
      }

      id = R.id.tvCalendarDay;
      AppCompatTextView tvCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDay == null) {
        break missingId;
      }

      id = R.id.tvCalendarMonth;
      AppCompatTextView tvCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMonth == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      AppCompatTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvLookMoreGood;
      AppCompatTextView tvLookMoreGood = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreGood == null) {
        break missingId;
      }

      id = R.id.tvModuleTitle;
      AppCompatTextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreRecommend;
      AppCompatTextView tvMoreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommend == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CanNotScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The last check; once it passes, every one of the 28 locals is non-null.
      id = R.id.vp2Recommend;
      Banner vp2Recommend = ViewBindings.findChildViewById(rootView, id);
      if (vp2Recommend == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups have succeeded.
      return new ActivityFindShopLayoutBinding((ConstraintLayout) rootView, appBar, banner,
          bsrLayout, clRecommend, clRecommendTopic, collapsingToolbar, icon, ivBack, ivCalendarBg,
          ivSearch, jellyLayout, loadingView, rvRecommendWiki, space, tabLayout, toolbar, transView,
          ttFrameBarPic, tvCalendarDay, tvCalendarMonth, tvIndicator, tvLookMoreGood, tvModuleTitle,
          tvMoreRecommend, tvRecommendTitle, tvTitle, viewPager, vp2Recommend);
    }
    // Reached only through a break; the local string reuses the label's name, which Java allows
    // because labels and variables live in separate namespaces, and getResourceName gives the full
    // package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so a layout that lacks any
    // required view fails at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
