/*
 * Binds the fragment_dialog_choose_house_status layout, a RelativeLayout root with one
 * LinearLayout and five TextViews. The inflate overloads create the tree and hand it to bind. bind
 * resolves llHouseStatus, tv1, tv2, tv3, tvConfrim and tvTitle in that order. It builds the
 * binding only when all six are present and otherwise throws naming the first one missing, so each
 * field of a returned binding is non-null.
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

public final class FragmentDialogChooseHouseStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHouseStatus;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvConfrim;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the one place that can create a binding, and it does so only after every
   * lookup succeeds.
   */
  private FragmentDialogChooseHouseStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHouseStatus, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvConfrim, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llHouseStatus = llHouseStatus;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvConfrim = tvConfrim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChooseHouseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChooseHouseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the result is the layout root; a non-null parent still shapes
    // its layout params before the manual addView.
    View root = inflater.inflate(R.layout.fragment_dialog_choose_house_status, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChooseHouseStatusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried when a break happens; e.g. if tv1 is found and tv2 is
    // not, the exception names tv2, and tv3, tvConfrim and tvTitle are skipped.
    missingId: {
      id = R.id.llHouseStatus;
      LinearLayout llHouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (llHouseStatus == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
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

      // The root is cast only after all six children are found, so a root of another type throws
      // ClassCastException here rather than earlier.
      return new FragmentDialogChooseHouseStatusBinding((RelativeLayout) rootView, llHouseStatus,
          tv1, tv2, tv3, tvConfrim, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
