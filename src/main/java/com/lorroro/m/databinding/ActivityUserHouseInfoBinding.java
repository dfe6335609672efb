/*
 * Holds typed references to the views of the activity_user_house_info layout, so callers reach
 * them without repeated lookups. Callers go through inflate, which builds the view tree and passes
 * its root to bind. bind looks up each required child by ID and hands them to the private
 * constructor only when all fifteen lookups succeed. The root must be a RelativeLayout, and it is
 * stored both as the root and as dlBase. A missing child ends binding with a NullPointerException
 * naming that child's resource.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ActivityUserHouseInfoBinding implements ViewBinding {

  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWrite;

  @NonNull
  public final RelativeLayout clHead;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Not found by a child lookup: bind sets this to the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout dlBase;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HhzImageView ivHeadAvatar;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlBottomWrite;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeadJoin;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final View viewTitleBottomLine;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityUserHouseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnWrite, @NonNull RelativeLayout clHead, @NonNull ConstraintLayout clTitle,
      @NonNull RelativeLayout dlBase, @NonNull ImageView ivBack, @NonNull HhzImageView ivHeadAvatar,
      @NonNull LinearLayout listLayout, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout rlBottomWrite, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvHeadJoin, @NonNull TextView tvHeadTitle,
      @NonNull View viewPadding, @NonNull View viewTitleBottomLine) {
    this.rootView = rootView;
    this.btnWrite = btnWrite;
    this.clHead = clHead;
    this.clTitle = clTitle;
    this.dlBase = dlBase;
    this.ivBack = ivBack;
    this.ivHeadAvatar = ivHeadAvatar;
    this.listLayout = listLayout;
    this.loadingView = loadingView;
    this.rlBottomWrite = rlBottomWrite;
    this.rv = rv;
    this.title = title;
    this.toolbar = toolbar;
    this.tvHeadJoin = tvHeadJoin;
    this.tvHeadTitle = tvHeadTitle;
    this.viewPadding = viewPadding;
    this.viewTitleBottomLine = viewTitleBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params. Attaching is
    // done explicitly below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_house_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHouseInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found, and
    // the error message below relies on that.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path; reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.btn_write;
      // findChildViewById searches the views under rootView and yields null when none carries the
      // ID. The result is cast to the declared type, so a view of another class fails with
      // ClassCastException.
      TextView btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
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

      // The root itself fills the dlBase role, so there is no lookup or null check; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout dlBase = (RelativeLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_avatar;
      HhzImageView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatar == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_write;
      RelativeLayout rlBottomWrite = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomWrite == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      id = R.id.view_title_bottom_line;
      View viewTitleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBottomLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // TextViews and RelativeLayouts, so a swap would compile but bind the wrong view.
      return new ActivityUserHouseInfoBinding((RelativeLayout) rootView, btnWrite, clHead, clTitle,
          dlBase, ivBack, ivHeadAvatar, listLayout, loadingView, rlBottomWrite, rv, title, toolbar,
          tvHeadJoin, tvHeadTitle, viewPadding, viewTitleBottomLine);
    }
    // getResourceName gives the package:type/entry form, so a missing title view is reported with
    // a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
