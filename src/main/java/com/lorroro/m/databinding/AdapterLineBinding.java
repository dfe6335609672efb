/*
 * Wraps the adapter_line layout, a LinearLayout root with two TextViews, tv_footer and tv_info, in
 * a typed holder. The inflate overloads feed the new view to bind, which looks up both children in
 * that order. A missing child ends the call with a NullPointerException naming its id.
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

public final class AdapterLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvInfo;

  private AdapterLineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFooter,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvFooter = tvFooter;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below does, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLineBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break exits with the id of the first absent child.
    missingId: {
      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new AdapterLineBinding((LinearLayout) rootView, tvFooter, tvInfo);
    }
    // If tv_footer is present but tv_info is not, the resource name ends in id/tv_info and becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
