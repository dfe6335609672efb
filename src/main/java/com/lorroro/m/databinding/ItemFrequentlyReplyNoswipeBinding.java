/*
 * Binds the item_frequently_reply_noswipe layout: a FrameLayout root with the LinearLayout llRoot
 * and the TextViews tvDesc and tvName. inflate produces the view tree, and bind resolves the three
 * children, throwing a NullPointerException that names the first absent one. Unlike a swipe layout
 * binding, nothing here reuses the root as a second field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFrequentlyReplyNoswipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * A child found by ID, distinct from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemFrequentlyReplyNoswipeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.root = rootView;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFrequentlyReplyNoswipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyReplyNoswipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater, so a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_frequently_reply_noswipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyReplyNoswipeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order matters only for the error: llRoot, then tvDesc, then tvName, and the first null
    // lookup is the one reported.
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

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

      return new ItemFrequentlyReplyNoswipeBinding((FrameLayout) rootView, llRoot, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
