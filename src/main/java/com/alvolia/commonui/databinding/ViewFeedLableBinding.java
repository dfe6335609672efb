/*
 * Binds the view_feed_lable layout. inflate builds the tree, and bind looks up four children by ID
 * (a triangle image, a RelativeLayout and two text views), storing them with the FrameLayout root
 * in final fields. bind returns a complete binding or throws, so no field of a returned instance
 * is null.
 */
package com.alvolia.commonui.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;

public final class ViewFeedLableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivTriangle;

  /**
   * Looked up under the layout ID rl.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvFeedLable;

  /**
   * Looked up under R.id.tvtext, with a lower-case second t, so the layout ID must keep that
   * spelling.
   */
  @NonNull
  public final TextView tvText;

  private ViewFeedLableBinding(@NonNull FrameLayout root, @NonNull ImageView ivTriangle,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvFeedLable,
      @NonNull TextView tvText) {
    this.root = root;
    this.ivTriangle = ivTriangle;
    this.relativeLayout = relativeLayout;
    this.tvFeedLable = tvFeedLable;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewFeedLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. parent only supplies layout
    // params until the manual attach below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedLableBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID below.
    int id;
    // The ID is set before each lookup, so after a break it names the first missing view in the
    // order iv_triangle, rl, tvFeedLable, tvtext. For example, if rl is absent the message names
    // rl, and tvFeedLable and tvtext are never checked.
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvFeedLable;
      TextView tvFeedLable = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedLable == null) {
        break missingId;
      }

      id = R.id.tvtext;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Assumes the root is a FrameLayout. Any other root type fails with ClassCastException.
      return new ViewFeedLableBinding((FrameLayout) rootView, ivTriangle, relativeLayout,
          tvFeedLable, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
