/*
 * Inflates item_waterfall_ranking_layout or wraps an existing copy, keeping the LinearLayout root,
 * the goods container and the two TextViews as final fields. Both inflate overloads end in bind.
 * bind resolves the three ids in declaration order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Views of item_waterfall_ranking_layout: the ranking card of the waterfall (title, description
 * and the container the ranked goods rows go into).
 */
public final class ItemWaterfallRankingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under R.id.goodsContainer must be one or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout goodsContainer;

  @NonNull
  public final TextView tvRankingDesc;

  @NonNull
  public final TextView tvRankingTitle;

  private ItemWaterfallRankingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsContainer, @NonNull TextView tvRankingDesc,
      @NonNull TextView tvRankingTitle) {
    this.rootView = rootView;
    this.goodsContainer = goodsContainer;
    this.tvRankingDesc = tvRankingDesc;
    this.tvRankingTitle = tvRankingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_waterfall_ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallRankingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because of this order, a layout that lacks both text views reports tvRankingDesc, the
      // first missing one checked.
      id = R.id.goodsContainer;
      LinearLayout goodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsContainer == null) {
        break missingId;
      }

      id = R.id.tvRankingDesc;
      TextView tvRankingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingDesc == null) {
        break missingId;
      }

      id = R.id.tvRankingTitle;
      TextView tvRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTitle == null) {
        break missingId;
      }

      return new ItemWaterfallRankingLayoutBinding((LinearLayout) rootView, goodsContainer,
          tvRankingDesc, tvRankingTitle);
    }
    // id holds the failed lookup's id, which is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
