/*
 * Binds the team item layout, whose root is a LinearLayout. inflate loads
 * R.layout.item_decoration_company_team and hands the root to bind. bind requires three children:
 * an HhzRecyclerView under rv, a View under split and a TextView under tvTitle. The first one not
 * found stops binding with a NullPointerException naming its resource.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemDecorationCompanyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzRecyclerView rv;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvTitle;

  private ItemDecorationCompanyTeamBinding(@NonNull LinearLayout rootView,
      @NonNull HhzRecyclerView rv, @NonNull View split, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.split = split;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers get the concrete root without casting.
    return rootView;
  }

  @NonNull
  public static ItemDecorationCompanyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationCompanyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; with attachToParent true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decoration_company_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationCompanyTeamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv, split, tvTitle, each after storing its id, so a break reports the earliest
    // absent child. For example, with split missing, the message names R.id.split and tvTitle is
    // never looked up.
    missingId: {
      id = R.id.rv;
      HhzRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all three children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemDecorationCompanyTeamBinding((LinearLayout) rootView, rv, split, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
