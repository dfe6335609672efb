/*
 * Gives typed access to the eight child views of the house-budget dialog layout, plus its
 * RelativeLayout root. Both inflate overloads end in bind. bind resolves each child by ID in a
 * fixed order, and either builds an instance holding all of them or throws an error that names the
 * first one missing. The fields are final and are set only once, by the private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentDialogSetHouseBudgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etBudget;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RelativeLayout llHouseStatus;

  @NonNull
  public final TextView tvConfrim;

  @NonNull
  public final TextView tvDescBudget;

  @NonNull
  public final TextView tvDescLocation;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogSetHouseBudgetBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBudget, @NonNull LinearLayout llDesc,
      @NonNull RelativeLayout llHouseStatus, @NonNull TextView tvConfrim,
      @NonNull TextView tvDescBudget, @NonNull TextView tvDescLocation, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etBudget = etBudget;
    this.llDesc = llDesc;
    this.llHouseStatus = llHouseStatus;
    this.tvConfrim = tvConfrim;
    this.tvDescBudget = tvDescBudget;
    this.tvDescLocation = tvDescLocation;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogSetHouseBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root and nothing is
    // attached, so placing getRoot in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSetHouseBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_set_house_budget, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSetHouseBudgetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Lookups follow field order: if etBudget and llDesc are found but llHouseStatus is absent,
      // id is R.id.llHouseStatus at the break and the five later views are never searched for.
      id = R.id.etBudget;
      EditText etBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llHouseStatus;
      RelativeLayout llHouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (llHouseStatus == null) {
        break missingId;
      }

      id = R.id.tvConfrim;
      TextView tvConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tvDescBudget;
      TextView tvDescBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBudget == null) {
        break missingId;
      }

      id = R.id.tvDescLocation;
      TextView tvDescLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLocation == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentDialogSetHouseBudgetBinding((RelativeLayout) rootView, etBudget, llDesc,
          llHouseStatus, tvConfrim, tvDescBudget, tvDescLocation, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
