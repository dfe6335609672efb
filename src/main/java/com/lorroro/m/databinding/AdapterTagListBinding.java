/*
 * Binds a row that pairs a Flow2Layout with an ImageView under a LinearLayout root. Every path to
 * an instance goes through bind, which requires both children and fails fast with the name of the
 * missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class AdapterTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Flow2Layout flowLayout;

  @NonNull
  public final ImageView moreIcon;

  private AdapterTagListBinding(@NonNull LinearLayout rootView, @NonNull Flow2Layout flLayout,
      @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.flowLayout = flLayout;
    this.moreIcon = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled apart from the inflater call, so the value handed to bind is
    // always the inflated root, even when it is added to parent.
    View root = inflater.inflate(R.layout.adapter_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTagListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // fl_layout is looked up first; if it is missing, iv_more is never searched and only
      // fl_layout appears in the error.
      id = R.id.fl_layout;
      Flow2Layout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, before any
      // binding is created.
      return new AdapterTagListBinding((LinearLayout) rootView, flLayout, ivMore);
    }
    // Only a failed lookup leads here, so id always names a real child ID that was searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
