/*
 * Binds the item_feed_tag_rank_user layout: a RelativeLayout root with an HhzImageView and two
 * TextViews, stored as designerHead, designerName and designerTopIndex. inflate creates the tree
 * and bind resolves the three children in that order. It returns a binding only when all three
 * exist and otherwise throws a NullPointerException named after the first missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedTagRankUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null once constructed, because the private constructor is
   * reached only after every lookup in bind succeeds.
   */
  @NonNull
  public final HhzImageView designerHead;

  @NonNull
  public final TextView designerName;

  @NonNull
  public final TextView designerTopIndex;

  private ItemFeedTagRankUserBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzImageView designerHead, @NonNull TextView designerName,
      @NonNull TextView designerTopIndex) {
    this.rootView = rootView;
    this.designerHead = designerHead;
    this.designerName = designerName;
    this.designerTopIndex = designerTopIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTagRankUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTagRankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attaching is done separately so
    // bind receives the row's own root view.
    View root = inflater.inflate(R.layout.item_feed_tag_rank_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTagRankUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.designer_head;
      HhzImageView designerHead = ViewBindings.findChildViewById(rootView, id);
      if (designerHead == null) {
        break missingId;
      }

      id = R.id.designer_name;
      TextView designerName = ViewBindings.findChildViewById(rootView, id);
      if (designerName == null) {
        break missingId;
      }

      id = R.id.designer_top_index;
      TextView designerTopIndex = ViewBindings.findChildViewById(rootView, id);
      if (designerTopIndex == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemFeedTagRankUserBinding((RelativeLayout) rootView, designerHead, designerName,
          designerTopIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
