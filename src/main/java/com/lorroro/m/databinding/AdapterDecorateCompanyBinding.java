/*
 * Binds the adapter_decorate_company layout to typed fields. inflate expands the layout and hands
 * its root to bind, which looks up each of the 22 child views by id and passes them, with the
 * root, to the private constructor. Every field is final and set once, so a binding instance
 * exists only when every lookup succeeded; otherwise bind throws before any object is built.
 * Callers either go through inflate or call bind on a view already inflated from this layout, then
 * read views from the public fields or the root from getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Holds typed references to the views of one inflated layout; the references are final and fixed
 * once the constructor returns.
 */
public final class AdapterDecorateCompanyBinding implements ViewBinding {
  /**
   * The top-level view of the layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BLView blView;

  @NonNull
  public final TextView chainLabel;

  @NonNull
  public final ConstraintLayout headImageLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView ivDesigner;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSafe;

  @NonNull
  public final JellyLayout jellyLayout;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final BetterRecyclerView rlTag;

  @NonNull
  public final BetterRecyclerView rvContent;

  @NonNull
  public final TextView shortRecommend;

  @NonNull
  public final AppCompatTextView tvActivity;

  @NonNull
  public final BLTextView tvActivityIcon;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRank;

  /**
   * Private, so instances come only from bind, which has already confirmed that none of these
   * arguments is null.
   */
  private AdapterDecorateCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView blView, @NonNull TextView chainLabel,
      @NonNull ConstraintLayout headImageLayout, @NonNull ConstraintLayout headLayout,
      @NonNull ImageView ivDesigner, @NonNull HhzImageView ivIcon, @NonNull ImageView ivRank,
      @NonNull ImageView ivSafe, @NonNull JellyLayout jellyLayout, @NonNull TextView line,
      @NonNull TextView recommend, @NonNull RelativeLayout rlRank,
      @NonNull BetterRecyclerView rlTag, @NonNull BetterRecyclerView rvContent,
      @NonNull TextView shortRecommend, @NonNull AppCompatTextView tvActivity,
      @NonNull BLTextView tvActivityIcon, @NonNull TextView tvFeedback,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvRank) {
    this.root = rootView;
    this.blView = blView;
    this.chainLabel = chainLabel;
    this.headImageLayout = headImageLayout;
    this.headLayout = headLayout;
    this.ivDesigner = ivDesigner;
    this.ivIcon = ivIcon;
    this.ivRank = ivRank;
    this.ivSafe = ivSafe;
    this.jellyLayout = jellyLayout;
    this.line = line;
    this.recommend = recommend;
    this.rlRank = rlRank;
    this.rlTag = rlTag;
    this.rvContent = rvContent;
    this.shortRecommend = shortRecommend;
    this.tvActivity = tvActivity;
    this.tvActivityIcon = tvActivityIcon;
    this.tvFeedback = tvFeedback;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRank = tvRank;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static AdapterDecorateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AdapterDecorateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while leaving the view unattached, so the returned view is the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.adapter_decorate_company, parent, false);
    // Attaching here, after inflation, keeps the bound root equal to the inflated view whether or
    // not it is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an inflated view into a binding; rootView must be a ConstraintLayout whose descendants
   * carry all 22 ids, or the lookups or the cast fail.
   */
  @NonNull
  public static AdapterDecorateCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and landing at
    // the exception below with id still holding the id that was not found; lookups run in the
    // order written, so only the first missing view is reported.
    missingId: {
      id = R.id.bl_view;
      // The declared variable type fixes the cast, so a view with the right id but the wrong class
      // throws ClassCastException on assignment instead of yielding null.
      BLView blView = ViewBindings.findChildViewById(rootView, R.id.bl_view);
      if (blView == null) {
        break missingId;
      }

      id = R.id.chain_label;
      TextView chainLabel = ViewBindings.findChildViewById(rootView, R.id.chain_label);
      if (chainLabel == null) {
        break missingId;
      }

      id = R.id.head_image_layout;
      ConstraintLayout headImageLayout = ViewBindings.findChildViewById(rootView, R.id.head_image_layout);
      if (headImageLayout == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, R.id.head_layout);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_designer;
      ImageView ivDesigner = ViewBindings.findChildViewById(rootView, R.id.iv_designer);
      if (ivDesigner == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, R.id.ivRank);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivSafe;
      ImageView ivSafe = ViewBindings.findChildViewById(rootView, R.id.ivSafe);
      if (ivSafe == null) {
        break missingId;
      }

      id = R.id.jellyLayout;
      JellyLayout jellyLayout = ViewBindings.findChildViewById(rootView, R.id.jellyLayout);
      if (jellyLayout == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, R.id.recommend);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.rlRank;
      RelativeLayout rlRank = ViewBindings.findChildViewById(rootView, R.id.rlRank);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      BetterRecyclerView rlTag = ViewBindings.findChildViewById(rootView, R.id.rl_tag);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.rvContent;
      BetterRecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rvContent);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.short_recommend;
      TextView shortRecommend = ViewBindings.findChildViewById(rootView, R.id.short_recommend);
      if (shortRecommend == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      AppCompatTextView tvActivity = ViewBindings.findChildViewById(rootView, R.id.tv_activity);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_icon;
      BLTextView tvActivityIcon = ViewBindings.findChildViewById(rootView, R.id.tv_activity_icon);
      if (tvActivityIcon == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, R.id.tv_feedback);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.tvRank);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned views; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AdapterDecorateCompanyBinding((ConstraintLayout) rootView, blView, chainLabel,
          headImageLayout, headLayout, ivDesigner, ivIcon, ivRank, ivSafe, jellyLayout, line,
          recommend, rlRank, rlTag, rvContent, shortRecommend, tvActivity, tvActivityIcon,
          tvFeedback, tvLocation, tvName, tvNum, tvRank);
    }
    // getResourceName turns the numeric id into its full name in the package:type/entry form, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant lacking any one of these ids fails here at bind time, not later when a
    // field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
