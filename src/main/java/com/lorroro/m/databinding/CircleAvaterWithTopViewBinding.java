/*
 * Binds the circle_avater_with_top_view layout, a RelativeLayout with one HhzImageView and four
 * TextViews. Both inflate overloads end in bind, which resolves the five children in a fixed order
 * and stops at the first that is missing. Only when all five are found does it build the immutable
 * holder returned to callers.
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

public final class CircleAvaterWithTopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HhzImageView designerHead;

  @NonNull
  public final TextView designerName;

  /**
   * designerTopIndex and designerTopIndexLeftTop are two distinct children looked up by their own
   * ids; bind fails if either is absent.
   */
  @NonNull
  public final TextView designerTopIndex;

  @NonNull
  public final TextView designerTopIndexLeftTop;

  /**
   * Holds the tv_count child; the field name drops the tv prefix.
   */
  @NonNull
  public final TextView count;

  private CircleAvaterWithTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzImageView designerHead, @NonNull TextView designerName,
      @NonNull TextView designerTopIndex, @NonNull TextView designerTopIndexLeftTop,
      @NonNull TextView tvCount) {
    this.root = rootView;
    this.designerHead = designerHead;
    this.designerName = designerName;
    this.designerTopIndex = designerTopIndex;
    this.designerTopIndexLeftTop = designerTopIndexLeftTop;
    this.count = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleAvaterWithTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAvaterWithTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; the view joins the parent through
    // addView when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.circle_avater_with_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvaterWithTopViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run designer_head, designer_name, designer_top_index, designer_top_index_left_top,
    // tv_count; id holds the last one tried, so a layout missing both name and count reports
    // designer_name.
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

      id = R.id.designer_top_index_left_top;
      TextView designerTopIndexLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (designerTopIndexLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new CircleAvaterWithTopViewBinding((RelativeLayout) rootView, designerHead,
          designerName, designerTopIndex, designerTopIndexLeftTop, tvCount);
    }
    // getResourceName turns the failing id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
