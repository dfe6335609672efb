/*
 * Binds the activity_find_and_my_circle layout: a ConstraintLayout root with a BLConstraintLayout
 * section, an ImageView, two TextViews and a ViewPager. The inflate methods create the tree and
 * pass it to bind. bind looks up the five children in order and throws a NullPointerException
 * naming the first missing ID, so a returned instance has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.noober.background.view.BLConstraintLayout;

public final class ActivityFindAndMyCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the BLConstraintLayout subclass. A plain ConstraintLayout under cl_title would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final BLConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFindCircle;

  @NonNull
  public final TextView tvMyCircle;

  @NonNull
  public final ViewPager vp;

  private ActivityFindAndMyCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull TextView tvFindCircle, @NonNull TextView tvMyCircle, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvFindCircle = tvFindCircle;
    this.tvMyCircle = tvMyCircle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindAndMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAndMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root itself. A manual addView
    // follows when requested, and that addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_and_my_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAndMyCircleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the first view that is
    // absent.
    missingId: {
      id = R.id.cl_title;
      BLConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_find_circle;
      TextView tvFindCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCircle == null) {
        break missingId;
      }

      id = R.id.tv_my_circle;
      TextView tvMyCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCircle == null) {
        break missingId;
      }

      // The final lookup. Reaching the constructor below requires all five views.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // has another type.
      return new ActivityFindAndMyCircleBinding((ConstraintLayout) rootView, clTitle, ivBack,
          tvFindCircle, tvMyCircle, vp);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
