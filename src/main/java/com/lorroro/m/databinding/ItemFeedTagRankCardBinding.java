/*
 * Binds the item_feed_tag_rank_card layout, a ConstraintLayout root with a background image, a
 * title TextView, a RecyclerView and a plain View. bind looks up those four children in a fixed
 * order and exposes the root twice, as getRoot and as parentLayout. Any missing child stops
 * construction with a NullPointerException carrying that child's resource name, so a returned
 * binding never has a null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedTagRankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView background;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final RecyclerView topVerticalList;

  /**
   * Typed as a plain View and bound from R.id.view, so a widget of any type with that ID satisfies
   * the lookup.
   */
  @NonNull
  public final View topView;

  private ItemFeedTagRankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView background, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView topTitle, @NonNull RecyclerView topVerticalList, @NonNull View topView) {
    this.rootView = rootView;
    this.background = background;
    this.parentLayout = parentLayout;
    this.topTitle = topTitle;
    this.topVerticalList = topVerticalList;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTagRankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTagRankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added only on request; with attach set to true the
    // inflater would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.item_feed_tag_rank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTagRankCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bg;
      HhzImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing. It sits between
      // lookups without changing id, and the cast requires a ConstraintLayout root.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_vertical_list;
      RecyclerView topVerticalList = ViewBindings.findChildViewById(rootView, id);
      if (topVerticalList == null) {
        break missingId;
      }

      id = R.id.view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ItemFeedTagRankCardBinding((ConstraintLayout) rootView, background, parentLayout,
          topTitle, topVerticalList, topView);
    }
    // Reports the last ID assigned before the break, that is, the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
