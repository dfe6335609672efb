/*
 * Inflates or wraps the fragment_category_list layout and keeps final typed references to its
 * RelativeLayout root and eight required descendants. These are an AppBarLayout, two ImageViews, a
 * loading view, a title bar, a TabLayout, a TextView and a ViewPager2. inflate builds the view
 * tree and delegates to bind, which checks every id and constructs the instance. A binding
 * therefore exists only when all eight views were found, and each field is the view itself rather
 * than a nested binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentCategoryListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the narrower RelativeLayout type; bind casts to
   * it, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablHead, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull HHZLoadingView loadAnimationView, @NonNull RelativeLayout rlTitleBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ablHead = ablHead;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.loadAnimationView = loadAnimationView;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater turns none of the root's layout_ attributes into layout params,
    // so they come from whatever container later adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply layout params suited to that
    // parent while this method controls attaching. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.abl_head;
      // The generic result is cast on assignment, so a view under abl_head that is not an
      // AppBarLayout throws ClassCastException instead of the missing-view error below.
      AppBarLayout ablHead = ViewBindings.findChildViewById(rootView, id);
      if (ablHead == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under viewPager must be a ViewPager2 or a subclass. FragmentChoiceGoodsTagBinding
      // binds the same id as the androidx ViewPager, so the two layouts are not interchangeable.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCategoryListBinding((RelativeLayout) rootView, ablHead, ivBack, ivSearch,
          loadAnimationView, rlTitleBar, tabLayout, tvTitle, viewPager);
    }
    // Reached only by a break. id still holds the last id tried, so the message names the first
    // missing view in check order, for example ivBack when both ivBack and tvTitle are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
