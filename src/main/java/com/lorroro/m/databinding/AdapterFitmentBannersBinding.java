/*
 * Wraps the adapter_fitment_banners layout, a LinearLayout root with a RecyclerView and a title
 * TextView, in a typed holder. Both inflate overloads end in bind, which resolves the two children
 * by id and reuses the root itself as the content field. If either child is absent, the result is
 * a NullPointerException naming that view's id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterFitmentBannersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as the root: bind assigns the root here, with no separate lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final TextView tvTitle;

  private AdapterFitmentBannersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView rlView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.rlView = rlView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFitmentBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFitmentBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params and never attaches to it. A true
    // attachToParent is handled by addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_fitment_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFitmentBannersBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it pointing at the missing view for
    // the message below.
    missingId: {
      // No lookup is needed because content is the root view. A root that is not a LinearLayout
      // fails this cast with ClassCastException before any child is searched.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.rlView;
      RecyclerView rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterFitmentBannersBinding((LinearLayout) rootView, content, rlView, tvTitle);
    }
    // The resource name is the package:id/entry form of id, e.g. ending in id/tvTitle when only
    // the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
