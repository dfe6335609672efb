/*
 * Exposes the fragment_brand_zone_tab layout as typed fields under a RelativeLayout root: a
 * ConstraintLayout, a loading view, a TabLayout, a TextView, a ViewPager and an included header
 * bound through its own ViewHeaderNewBinding. Inflation always ends in bind, which checks the six
 * ids in field order and throws a NullPointerException naming the first one it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentBrandZoneTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout linHead;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBrandSettled;

  /**
   * Holds a binding object for the included header, not a View; bind creates it from the view
   * found under the id view_head.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  @NonNull
  public final ViewPager viewPager;

  private FragmentBrandZoneTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout linHead, @NonNull HHZLoadingView loadingView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBrandSettled,
      @NonNull ViewHeaderNewBinding viewHead, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.linHead = linHead;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.tvBrandSettled = tvBrandSettled;
    this.viewHead = viewHead;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandZoneTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so its layout_*
    // attributes go unused at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandZoneTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brand_zone_tab, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandZoneTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      ConstraintLayout linHead = ViewBindings.findChildViewById(rootView, R.id.linHead);
      if (linHead == null) {
        id = R.id.linHead;
        break missingId;
      }

      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        id = R.id.loadingView;
        break missingId;
      }

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      TextView tvBrandSettled = ViewBindings.findChildViewById(rootView, R.id.tvBrandSettled);
      if (tvBrandSettled == null) {
        id = R.id.tvBrandSettled;
        break missingId;
      }

      View viewHead = ViewBindings.findChildViewById(rootView, R.id.view_head);
      if (viewHead == null) {
        id = R.id.view_head;
        break missingId;
      }
      // The header is bound before viewPager is looked up, so any failure raised inside this
      // nested bind surfaces ahead of a missing viewPager.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      return new FragmentBrandZoneTabBinding((RelativeLayout) rootView, linHead, loadingView,
          tabLayout, tvBrandSettled, binding_viewHead, viewPager);
    }
    // A missing tab strip gives a message ending in ":id/tabLayout"; a missing include reports
    // ":id/view_head", the layout's spelling rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
