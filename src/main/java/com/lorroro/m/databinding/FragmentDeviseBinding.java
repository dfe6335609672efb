/*
 * Holds typed references to the twenty child views of the fragment_devise layout, whose root is a
 * RelativeLayout. The views include an app bar, a refresh layout with its header, a list, a tab
 * layout, a pager, a loading view and a view stub. The inflate overloads create the tree, and bind
 * resolves every child by id in the order written before the private constructor stores them. If
 * any one is absent, no binding is made and a NullPointerException carries the resource name of
 * the first missing id. Callers reach the root only through getRoot and reach each child through
 * its final field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.smartRefreshLayout.RefreshHeadV65;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDeviseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RefreshHeadV65 chHeader;

  @NonNull
  public final CoordinatorLayout collapsingLayout;

  @NonNull
  public final ImageView ivMessageTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout relaMsg;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final ViewStub skeletonVs;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * Typed as plain View, so any view type carrying trans_view is accepted and only the View API is
   * reachable through this field.
   */
  @NonNull
  public final View transView;

  @NonNull
  public final TextView tvMsgCountTitle;

  /**
   * Also typed as plain View despite the tv prefix, so it is not castable to TextView without
   * knowing the layout.
   */
  @NonNull
  public final View tvNoticeNumNotify;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Private: the only caller is bind, after all twenty lookups have returned non-null views, which
   * is what makes every field safe to read without a null check.
   */
  private FragmentDeviseBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RefreshHeadV65 chHeader, @NonNull CoordinatorLayout collapsingLayout,
      @NonNull ImageView ivMessageTitle, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llSearch, @NonNull HHZLoadingView loading,
      @NonNull SmartRefreshLayout refresh, @NonNull RelativeLayout relaMsg,
      @NonNull RecyclerView rlList, @NonNull LinearLayout rlTitleBar, @NonNull ViewStub skeletonVs,
      @NonNull XTabLayout tabLayout, @NonNull View transView, @NonNull TextView tvMsgCountTitle,
      @NonNull View tvNoticeNumNotify, @NonNull TextView tvSearchHint, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chHeader = chHeader;
    this.collapsingLayout = collapsingLayout;
    this.ivMessageTitle = ivMessageTitle;
    this.ivSearch = ivSearch;
    this.llHeader = llHeader;
    this.llSearch = llSearch;
    this.loading = loading;
    this.refresh = refresh;
    this.relaMsg = relaMsg;
    this.rlList = rlList;
    this.rlTitleBar = rlTitleBar;
    this.skeletonVs = skeletonVs;
    this.tabLayout = tabLayout;
    this.transView = transView;
    this.tvMsgCountTitle = tvMsgCountTitle;
    this.tvNoticeNumNotify = tvNoticeNumNotify;
    this.tvSearchHint = tvSearchHint;
    this.tvTitle = tvTitle;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, not the parent,
    // while still letting a non-null parent shape the root's layout params.
    View root = inflater.inflate(R.layout.fragment_devise, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be named in
    // the exception.
    int id;
    // Each lookup runs only if all earlier ones succeeded: if, say, rl_list fails after ten
    // successes, the ten found views are dropped and the nine later ids are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chHeader;
      RefreshHeadV65 chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CoordinatorLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.ivMessageTitle;
      ImageView ivMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTitle == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rela_msg;
      RelativeLayout relaMsg = ViewBindings.findChildViewById(rootView, id);
      if (relaMsg == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      LinearLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // A ViewStub removes itself from its parent once inflated, so bind only succeeds while the
      // stub is still in the tree.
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

      id = R.id.trans_view;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      id = R.id.tvMsgCountTitle;
      TextView tvMsgCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCountTitle == null) {
        break missingId;
      }

      id = R.id.tvNoticeNumNotify;
      View tvNoticeNumNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNumNotify == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root is cast only after every child is found; binding a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new FragmentDeviseBinding((RelativeLayout) rootView, appBar, chHeader,
          collapsingLayout, ivMessageTitle, ivSearch, llHeader, llSearch, loading, refresh, relaMsg,
          rlList, rlTitleBar, skeletonVs, tabLayout, transView, tvMsgCountTitle, tvNoticeNumNotify,
          tvSearchHint, tvTitle, vpContainer);
    }
    // getResourceName returns the full package:type/entry form of id, so the message reads, for
    // example, "Missing required view with ID: com.lorroro.m:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
