/*
 * Wraps the views of the activity_circle_detail layout so callers reach twenty-seven named
 * children through typed final fields instead of separate lookups. The two inflate overloads
 * inflate the layout, optionally add its root to a parent, and hand the root to bind. bind looks
 * up each required child by id, stops at the first one it cannot find and throws an exception that
 * names it, and otherwise passes every view to the private constructor. After construction the
 * binding only holds references and does no further lookups, so it always reflects the view tree
 * it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.stackImageView.StackImageView;

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads end
 * in bind.
 */
public final class ActivityCircleDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Every public field below is final and marked non-null, and bind constructs the binding only
   * after all of them are found, so none is null on a built instance.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout clHead;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clWrapper;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final HhzImageView ivHeadAvatar;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RecyclerView rvHashtag;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final StackImageView stackImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HhzImageView ttIvBg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHeadJoin;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view it is given and checks nothing itself, so the non-null guarantee depends on
   * bind having checked every lookup first.
   */
  private ActivityCircleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout clHead,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clWrapper,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull HhzImageView ivHeadAvatar,
      @NonNull HhzImageView ivPhoto, @NonNull ImageView ivShare,
      @NonNull HHZLoadingView loadingView, @NonNull RecyclerView rvHashtag,
      @NonNull RecyclerView rvNotice, @NonNull StackImageView stackImage,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull HhzImageView ttIvBg,
      @NonNull TextView tvDes, @NonNull TextView tvHeadJoin, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvJoin, @NonNull TextView tvMember, @NonNull TextView tvTitle,
      @NonNull View viewBottomLine, @NonNull View viewPadding, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.appbar = appbar;
    this.clHead = clHead;
    this.clTitle = clTitle;
    this.clWrapper = clWrapper;
    this.collapsingLayout = collapsingLayout;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivHeadAvatar = ivHeadAvatar;
    this.ivPhoto = ivPhoto;
    this.ivShare = ivShare;
    this.loadingView = loadingView;
    this.rvHashtag = rvHashtag;
    this.rvNotice = rvNotice;
    this.stackImage = stackImage;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.ttIvBg = ttIvBg;
    this.tvDes = tvDes;
    this.tvHeadJoin = tvHeadJoin;
    this.tvHeadTitle = tvHeadTitle;
    this.tvJoin = tvJoin;
    this.tvMember = tvMember;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewPadding = viewPadding;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller decides where to place it.
   */
  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added here by hand
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks apply whether or not the root was attached.
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere, as long as it contains every required id and is a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so on a break the variable still holds the id that
    // was not found; for example, if appbar is present but cl_head is absent, the second check
    // breaks with id equal to R.id.cl_head and the views after it are never searched.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view has the id; its generic result is inferred
      // from the variable type, so a view of another class under this id fails with
      // ClassCastException here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_head;
      RelativeLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_wrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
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

      // Ids mix camelCase and snake_case, so each lookup must use the exact id from the layout;
      // the field names are camelCase either way.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_head_avatar;
      HhzImageView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_hashtag;
      RecyclerView rvHashtag = ViewBindings.findChildViewById(rootView, id);
      if (rvHashtag == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.stack_image;
      StackImageView stackImage = ViewBindings.findChildViewById(rootView, id);
      if (stackImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tt_iv_bg;
      HhzImageView ttIvBg = ViewBindings.findChildViewById(rootView, id);
      if (ttIvBg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_head_join;
      TextView tvHeadJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadJoin == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // The id vp is stored in the field viewPager, so a field name need not match its id.
      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityCircleDetailBinding((RelativeLayout) rootView, appbar, clHead, clTitle,
          clWrapper, collapsingLayout, coordinator, ivBack, ivEdit, ivHeadAvatar, ivPhoto, ivShare,
          loadingView, rvHashtag, rvNotice, stackImage, tabLayout, toolbar, ttIvBg, tvDes,
          tvHeadJoin, tvHeadTitle, tvJoin, tvMember, tvTitle, viewBottomLine, viewPadding,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; only the first missing id is named,
    // even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
