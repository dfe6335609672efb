/*
 * Gives typed access to the seventeen required children of the fragment_research layout and to its
 * RelativeLayout root. Callers get an instance from one of the inflate overloads, which create the
 * tree and pass it to bind, or by calling bind directly on an existing tree. bind looks up the
 * children one at a time in the same order the constructor takes them, and gives up at the first
 * null. Because every field is final and non-null after construction, code holding an instance can
 * use any of the views without null checks.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class FragmentResearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnFloat;

  @NonNull
  public final ImageView ivDailyRecommended;

  @NonNull
  public final ImageView ivMessageTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final RelativeLayout relaMsg;

  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbarFl;

  /**
   * Declared as plain View rather than a subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View transView;

  @NonNull
  public final TextView tvDailyRecommendedDate;

  @NonNull
  public final TextView tvMsgCountTitle;

  /**
   * Despite the tv prefix this is typed as plain View, so TextView methods would need a cast.
   */
  @NonNull
  public final View tvNoticeNumNotify;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final CanNotScrollViewPager viewPager;

  /**
   * The argument order here must match the single call in bind; both lists put the views in the
   * same sequence as the fields.
   */
  private FragmentResearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnFloat, @NonNull ImageView ivDailyRecommended,
      @NonNull ImageView ivMessageTitle, @NonNull ImageView ivSearch,
      @NonNull HHZLoadingView loadAnimationView, @NonNull RelativeLayout relaMsg,
      @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlTitleBar,
      @NonNull LinearLayout searchLl, @NonNull XTabLayout tabLayout,
      @NonNull RelativeLayout toolbarFl, @NonNull View transView,
      @NonNull TextView tvDailyRecommendedDate, @NonNull TextView tvMsgCountTitle,
      @NonNull View tvNoticeNumNotify, @NonNull TextView tvSearchHint,
      @NonNull CanNotScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnFloat = btnFloat;
    this.ivDailyRecommended = ivDailyRecommended;
    this.ivMessageTitle = ivMessageTitle;
    this.ivSearch = ivSearch;
    this.loadAnimationView = loadAnimationView;
    this.relaMsg = relaMsg;
    this.rlBase = rlBase;
    this.rlTitleBar = rlTitleBar;
    this.searchLl = searchLl;
    this.tabLayout = tabLayout;
    this.toolbarFl = toolbarFl;
    this.transView = transView;
    this.tvDailyRecommendedDate = tvDailyRecommendedDate;
    this.tvMsgCountTitle = tvMsgCountTitle;
    this.tvNoticeNumNotify = tvNoticeNumNotify;
    this.tvSearchHint = tvSearchHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root that bind casts; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "btnFloat";
      // Each lookup goes through rootView.findViewById, which checks the root itself and then its
      // descendants, so a matching view nested at any depth satisfies it.
      FloatingActionButton btnFloat = rootView.findViewById(R.id.btn_float);
      if (btnFloat == null) {
        break missingId;
      }

      missingName = "ivDailyRecommended";
      ImageView ivDailyRecommended = rootView.findViewById(R.id.iv_daily_recommended);
      if (ivDailyRecommended == null) {
        break missingId;
      }

      missingName = "ivMessageTitle";
      ImageView ivMessageTitle = rootView.findViewById(R.id.iv_message_title);
      if (ivMessageTitle == null) {
        break missingId;
      }

      missingName = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      missingName = "loadAnimationView";
      HHZLoadingView loadAnimationView = rootView.findViewById(R.id.load_animation_view);
      if (loadAnimationView == null) {
        break missingId;
      }

      missingName = "relaMsg";
      RelativeLayout relaMsg = rootView.findViewById(R.id.relaMsg);
      if (relaMsg == null) {
        break missingId;
      }

      missingName = "rlBase";
      RelativeLayout rlBase = rootView.findViewById(R.id.rl_base);
      if (rlBase == null) {
        break missingId;
      }

      missingName = "rlTitleBar";
      RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
      if (rlTitleBar == null) {
        break missingId;
      }

      missingName = "searchLl";
      LinearLayout searchLl = rootView.findViewById(R.id.searchLl);
      if (searchLl == null) {
        break missingId;
      }

      missingName = "tabLayout";
      // XTabLayout and CanNotScrollViewPager come from the project's widget packages, so the
      // layout must declare these exact classes or the implicit cast in each assignment fails.
      XTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingName = "toolbarFl";
      RelativeLayout toolbarFl = rootView.findViewById(R.id.toolbar_fl);
      if (toolbarFl == null) {
        break missingId;
      }

      missingName = "transView";
      View transView = rootView.findViewById(R.id.trans_view);
      if (transView == null) {
        break missingId;
      }

      missingName = "tvDailyRecommendedDate";
      TextView tvDailyRecommendedDate = rootView.findViewById(R.id.tv_daily_recommended_date);
      if (tvDailyRecommendedDate == null) {
        break missingId;
      }

      missingName = "tvMsgCountTitle";
      TextView tvMsgCountTitle = rootView.findViewById(R.id.tvMsgCountTitle);
      if (tvMsgCountTitle == null) {
        break missingId;
      }

      missingName = "tvNoticeNumNotify";
      View tvNoticeNumNotify = rootView.findViewById(R.id.tvNoticeNumNotify);
      if (tvNoticeNumNotify == null) {
        break missingId;
      }

      missingName = "tvSearchHint";
      TextView tvSearchHint = rootView.findViewById(R.id.tvSearchHint);
      if (tvSearchHint == null) {
        break missingId;
      }

      missingName = "viewPager";
      CanNotScrollViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a RelativeLayout,
      // even if every child was found.
      return new FragmentResearchBinding((RelativeLayout) rootView, btnFloat, ivDailyRecommended,
          ivMessageTitle, ivSearch, loadAnimationView, relaMsg, rlBase, rlTitleBar, searchLl,
          tabLayout, toolbarFl, transView, tvDailyRecommendedDate, tvMsgCountTitle,
          tvNoticeNumNotify, tvSearchHint, viewPager);
    }
    // For example, if every id up to tvNoticeNumNotify resolves but tvSearchHint is absent,
    // fifteen lookups succeed and the message ends with "tvSearchHint"; viewPager is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
