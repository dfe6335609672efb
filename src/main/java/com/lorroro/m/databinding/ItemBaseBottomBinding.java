/*
 * Binds the views of the item_base_bottom layout to typed fields, with the LinearLayout root
 * exposed both as the root and as llMore. Either inflate overload ends in bind, or a caller can
 * pass an already inflated root to bind directly; bind fails fast when a required child is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemBaseBottomBinding implements ViewBinding {
  /**
   * Same instance as llMore, because bind uses the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View viewLine;

  private ItemBaseBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
      @NonNull TextView tvMore, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.tvMore = tvMore;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while keeping the layout's own root as
    // the result, so bind receives that root rather than parent; a true flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_base_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseBottomBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up, so a root of any other type fails here with a
    // ClassCastException before any id check.
    LinearLayout llMore = (LinearLayout) rootView;

    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view in this order;
    // if both children are absent, the message names tv_more.
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemBaseBottomBinding((LinearLayout) rootView, llMore, tvMore, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
