/*
 * Inflates or wraps the fragment_choice_goods_tag layout and keeps final typed references to its
 * RelativeLayout root and fourteen required descendants. Among them are an AutoCompleteTextView
 * search field, two HhzRecyclerView lists, a TabLayout and an androidx ViewPager. inflate builds
 * the view tree and passes it to bind, and bind is also the entry point for a tree that is already
 * inflated. bind checks the ids one by one in a fixed order and constructs the binding only after
 * all fourteen are found, so no public field is null on a returned instance. Each bind call builds
 * a new instance, and the static methods keep no state between calls.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentChoiceGoodsTagBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the root it is given, so a root of any
   * other class fails with ClassCastException before any child is looked up.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AutoCompleteTextView, so the et_search view must be that class or a subclass.
   * FragmentChoiceNormalTagBinding binds the same id with the same type.
   */
  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final HhzImageView ivBanner;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * rvCopy and rvSearch share the HhzRecyclerView type but are separate views under distinct ids,
   * and each is checked on its own.
   */
  @NonNull
  public final HhzRecyclerView rvCopy;

  @NonNull
  public final HhzRecyclerView rvSearch;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A LinearLayout in this layout, while FragmentChoiceNormalTagBinding binds the same titleBar id
   * as a RelativeLayout. Each binding works only with its own layout.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReturn;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2. It takes a PagerAdapter, so adapters
   * and page callbacks written for ViewPager2 do not apply to this field.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentChoiceGoodsTagBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView etSearch, @NonNull HhzImageView ivBanner,
      @NonNull ImageView ivCancel, @NonNull ImageView ivClear, @NonNull LinearLayout llHead,
      @NonNull HHZLoadingView loading, @NonNull RelativeLayout rlSearch,
      @NonNull HhzRecyclerView rvCopy, @NonNull HhzRecyclerView rvSearch,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout titleBar, @NonNull TextView tvCommit,
      @NonNull TextView tvReturn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBanner = ivBanner;
    this.ivCancel = ivCancel;
    this.ivClear = ivClear;
    this.llHead = llHead;
    this.loading = loading;
    this.rlSearch = rlSearch;
    this.rvCopy = rvCopy;
    this.rvSearch = rvSearch;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvReturn = tvReturn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceGoodsTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params, so they come from
    // whatever container later adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceGoodsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the inflater size the root for that parent
    // while the attach happens below. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choice_goods_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceGoodsTagBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.et_search;
      // The generic lookup is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException rather than reaching the missing-view error.
      AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvCopy;
      HhzRecyclerView rvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rvCopy == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      HhzRecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentChoiceGoodsTagBinding((RelativeLayout) rootView, etSearch, ivBanner,
          ivCancel, ivClear, llHead, loading, rlSearch, rvCopy, rvSearch, tabLayout, titleBar,
          tvCommit, tvReturn, viewPager);
    }
    // id still holds the id that was not found, so only the first gap in check order is reported.
    // For example, with both ivClear and viewPager absent, the message names ivClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
