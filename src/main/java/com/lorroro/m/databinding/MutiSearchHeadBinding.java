/*
 * Wraps an inflated muti_search_head layout and exposes its RelativeLayout root plus an ImageView
 * and a TextView found by id. Both inflate overloads build the view tree and end in bind, which
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class MutiSearchHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel_icon;

  @NonNull
  public final TextView search_text;

  @NonNull
  public final RelativeLayout head_layout;

  private MutiSearchHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvSearch, @NonNull RelativeLayout viewHead) {
    this.rootView = rootView;
    this.cancel_icon = ivCancel;
    this.search_text = tvSearch;
    this.head_layout = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutiSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutiSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, while attachToRoot stays
    // false; when attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.muti_search_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutiSearchHeadBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last resource id tried, so a break leaves it on the missing view; for example,
    // if ivCancel exists but tv_search does not, the exception names tv_search.
    missingId: {
      id = R.id.ivCancel;
      ImageView cancel_icon = ViewBindings.findChildViewById(rootView, id);
      if (cancel_icon == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView search_text = ViewBindings.findChildViewById(rootView, id);
      if (search_text == null) {
        break missingId;
      }

      RelativeLayout head_layout = (RelativeLayout) rootView;

      return new MutiSearchHeadBinding((RelativeLayout) rootView, cancel_icon, search_text, head_layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
