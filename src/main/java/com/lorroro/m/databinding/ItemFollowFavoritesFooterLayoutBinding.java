/*
 * Binds the item_follow_favorites_footer_layout layout, whose root is a ConstraintLayout holding
 * ll_footer, a LinearLayout, and tv_footer, an AppCompatTextView. Both inflate methods build the
 * view tree and end in bind, and bind can also wrap a tree inflated elsewhere. A missing child
 * makes bind throw instead of returning a binding with null fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFollowFavoritesFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final AppCompatTextView tvFooter;

  private ItemFollowFavoritesFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFooter, @NonNull AppCompatTextView tvFooter) {
    this.root = rootView;
    this.llFooter = llFooter;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFollowFavoritesFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowFavoritesFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still shapes the
    // root's layout params. Attaching, if asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.item_follow_favorites_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowFavoritesFooterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      AppCompatTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, e.g. when bind
      // is handed a view from another layout.
      return new ItemFollowFavoritesFooterLayoutBinding((ConstraintLayout) rootView, llFooter,
          tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
