/*
 * Inflates or binds the item_rangking_title layout. Its ConstraintLayout root is exposed twice,
 * through getRoot and as clParent, with children divider, ivForward and tvRankTitle. bind takes
 * clParent from the root by cast, then looks up the three children in order and throws with the
 * first missing one's resource name. The inflate overloads delegate to bind after optionally
 * attaching the view to a parent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemRangkingTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Typed as TextView, so the view under R.id.divider must be a TextView or subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final TextView tvRankTitle;

  private ItemRangkingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull TextView divider,
      @NonNull AppCompatImageView ivForward, @NonNull TextView tvRankTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.divider = divider;
    this.ivForward = ivForward;
    this.tvRankTitle = tvRankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRangkingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRangkingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rangking_title, parent, false);
    // Attaching happens after inflation, so with attachToParent true a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRangkingTitleBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      // The cast happens first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup runs.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // Lookups go divider, ivForward, tvRankTitle; for example, with only ivForward and
      // tvRankTitle absent, the exception names ivForward.
      TextView divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, R.id.ivForward);
      if (ivForward == null) {
        id = R.id.ivForward;
        break missingId;
      }

      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, R.id.tvRankTitle);
      if (tvRankTitle == null) {
        id = R.id.tvRankTitle;
        break missingId;
      }

      return new ItemRangkingTitleBinding((ConstraintLayout) rootView, clParent, divider, ivForward,
          tvRankTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
