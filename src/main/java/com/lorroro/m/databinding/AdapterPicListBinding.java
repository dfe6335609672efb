/*
 * Binds the adapter_pic_list layout by finding an HhzRecyclerView (rl_list) and a TextView
 * (tv_more) under a RelativeLayout root. inflate creates the tree and passes it to bind, which
 * checks both children before it builds the object. If either is missing, bind throws a
 * NullPointerException naming the first one. getRoot returns the RelativeLayout.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class AdapterPicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzRecyclerView rlList;

  @NonNull
  public final TextView tvMore;

  private AdapterPicListBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzRecyclerView rlList, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static AdapterPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPicListBinding bind(@NonNull View rootView) {
    int id;
    // rl_list is searched first. If it is missing, id stays R.id.rl_list even when tv_more is also
    // absent.
    missingId: {
      id = R.id.rl_list;
      HhzRecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AdapterPicListBinding((RelativeLayout) rootView, rlList, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
