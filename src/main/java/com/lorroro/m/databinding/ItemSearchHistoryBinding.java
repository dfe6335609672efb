/*
 * Binds the item_search_history layout, a LinearLayout root with a close ImageView and a match
 * TextView. inflate builds the tree and calls bind. bind finds both children by id, then returns
 * them together or throws naming the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView matchText;

  /**
   * ivClose fills closeIcon and tvSearchMatch fills matchText; the root must be a LinearLayout for
   * the cast in bind to succeed.
   */
  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvSearchMatch) {
    this.rootView = rootView;
    this.closeIcon = ivClose;
    this.matchText = tvSearchMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, so a null parent with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSearchMatch;
      TextView tvSearchMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMatch == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((LinearLayout) rootView, ivClose, tvSearchMatch);
    }
    // Lookups run ivClose then tvSearchMatch, so when both are absent only ivClose is named; when
    // only tvSearchMatch is absent, id holds R.id.tvSearchMatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
