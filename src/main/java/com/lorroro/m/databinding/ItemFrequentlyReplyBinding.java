/*
 * Binds the item_frequently_reply layout, whose root is a SwipeLayout from the com.daimajia.swipe
 * library holding flRoot, ivDelete, tvDesc and tvName. inflate builds the tree and hands it to
 * bind. bind looks up the four children by ID and reuses the root itself as swipeSpace. The first
 * lookup that returns null ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;

public final class ItemFrequentlyReplyBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout root;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The same object as the root returned by getRoot; bind sets it by casting rootView, not by an
   * ID lookup.
   */
  @NonNull
  public final SwipeLayout swipeSpace;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemFrequentlyReplyBinding(@NonNull SwipeLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivDelete, @NonNull SwipeLayout swipeSpace, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.flRoot = flRoot;
    this.ivDelete = ivDelete;
    this.swipeSpace = swipeSpace;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFrequentlyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_frequently_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // swipeSpace has no lookup and no null check, so it never triggers the missing-view error. A
      // root that is not a SwipeLayout throws ClassCastException here instead.
      SwipeLayout swipeSpace = (SwipeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFrequentlyReplyBinding((SwipeLayout) rootView, flRoot, ivDelete, swipeSpace,
          tvDesc, tvName);
    }
    // id names whichever of flRoot, ivDelete, tvDesc or tvName was checked last and came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
