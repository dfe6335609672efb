/*
 * Inflates or binds the view_feed_lable layout under a FrameLayout root, exposing an inner
 * RelativeLayout, a triangle ImageView and two TextViews. Both inflate overloads end in bind,
 * which resolves four ids one after another and throws a NullPointerException naming the first
 * missing one. Field names differ from the ids they hold, so the mapping is set out at the
 * constructor call.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * 信息流标签
 */
public final class ViewFeedLableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view found under id rl, not the root FrameLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView triangleIcon;

  /**
   * Filled from id tvFeedLable, spelled as the layout spells it.
   */
  @NonNull
  public final TextView feedLabel;

  /**
   * Filled from id tvtext.
   */
  @NonNull
  public final TextView text;

  private ViewFeedLableBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView triangleIcon, @NonNull TextView feedLabel, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.triangleIcon = triangleIcon;
    this.feedLabel = feedLabel;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the addView below attaches the root and requires a
    // non-null parent.
    View root = inflater.inflate(com.lorroro.m.R.layout.view_feed_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedLableBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // Lookups run ivTriangle, rl, tvFeedLable, tvtext, so a layout missing both rl and tvtext
    // reports "rl".
    missingId: {
      missingId = "ivTriangle";
      ImageView ivTriangle = rootView.findViewById(R.id.ivTriangle);
      if (ivTriangle == null) {
        break missingId;
      }

      missingId = "rl";
      RelativeLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "tvFeedLable";
      TextView tvFeedLable = rootView.findViewById(R.id.tvFeedLable);
      if (tvFeedLable == null) {
        break missingId;
      }

      missingId = "tvtext";
      TextView tvtext = rootView.findViewById(R.id.tvtext);
      if (tvtext == null) {
        break missingId;
      }

      // The lookup order and the constructor order differ: rl goes to container and ivTriangle to
      // triangleIcon, then the two TextViews follow in order.
      return new ViewFeedLableBinding((FrameLayout) rootView, rl, ivTriangle, tvFeedLable, tvtext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
