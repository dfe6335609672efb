/*
 * Binds the views of the item_feed_tag_designer layout: a RelativeLayout root holding a
 * BetterRecyclerView and a title TextView. Both inflate overloads end in bind, which looks up each
 * child by ID and returns an instance only when every one is found, so callers can use the public
 * fields without null checks. A layout missing either view fails with a NullPointerException
 * naming the resource instead.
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
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemFeedTagDesignerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BetterRecyclerView topHorizontalList;

  @NonNull
  public final TextView tvTitle;

  private ItemFeedTagDesignerBinding(@NonNull RelativeLayout rootView,
      @NonNull BetterRecyclerView topHorizontalList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.topHorizontalList = topHorizontalList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTagDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTagDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is left to the next lines so it happens only when asked.
    View root = inflater.inflate(R.layout.item_feed_tag_designer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTagDesignerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order, so if both views are absent the list's ID is the one reported.
    missingId: {
      id = R.id.top_horizontal_list;
      BetterRecyclerView topHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFeedTagDesignerBinding((RelativeLayout) rootView, topHorizontalList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
