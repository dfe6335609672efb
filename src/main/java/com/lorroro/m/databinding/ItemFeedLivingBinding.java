/*
 * Holds the root LinearLayout of the item_feed_living layout and its single BetterRecyclerView
 * child. The inflate overloads inflate without attaching, optionally add the root to parent, and
 * then hand it to bind, which does the one lookup and builds the instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemFeedLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetterRecyclerView rvLiving;

  private ItemFeedLivingBinding(@NonNull LinearLayout rootView,
      @NonNull BetterRecyclerView rvLiving) {
    this.rootView = rootView;
    this.rvLiving = rvLiving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the new root, so attaching
    // is done by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_feed_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedLivingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.rvLiving;
      BetterRecyclerView rvLiving = ViewBindings.findChildViewById(rootView, id);
      if (rvLiving == null) {
        break missingId;
      }

      return new ItemFeedLivingBinding((LinearLayout) rootView, rvLiving);
    }
    // Reached only when rvLiving is missing; the resource name of R.id.rvLiving goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
