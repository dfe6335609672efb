/*
 * Binds the fragment_dialog_choose_location layout: a RelativeLayout root holding a LinearLayout,
 * two HhzRecyclerView lists and two TextViews. The inflate overloads build the tree and call bind.
 * bind resolves llLocation, rvCity, rvProvince, tvConfrim and tvTitle in that order. The binding
 * exists only if all five are found; otherwise a NullPointerException names the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentDialogChooseLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final HhzRecyclerView rvCity;

  @NonNull
  public final HhzRecyclerView rvProvince;

  @NonNull
  public final TextView tvConfrim;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind once every view is known to be non-null.
   */
  private FragmentDialogChooseLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLocation, @NonNull HhzRecyclerView rvCity,
      @NonNull HhzRecyclerView rvProvince, @NonNull TextView tvConfrim, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.tvConfrim = tvConfrim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a given parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_choose_location, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null one with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChooseLocationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; e.g. if rvCity is missing, the message names rvCity
    // and rvProvince and the later ids are not searched even if present.
    missingId: {
      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rvCity;
      // The lists are found by separate ids, so a layout carrying only one of rvCity or rvProvince
      // still fails to bind.
      HhzRecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rvProvince;
      HhzRecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.tvConfrim;
      TextView tvConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all five children are found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new FragmentDialogChooseLocationBinding((RelativeLayout) rootView, llLocation, rvCity,
          rvProvince, tvConfrim, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
