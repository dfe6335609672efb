/*
 * Binds R.layout.dialog_more_board, a LinearLayout root with an HhzRecyclerView rvOtherOperation
 * and a TextView tvCancle. The inflate overloads produce the view tree and call bind, which checks
 * rvOtherOperation first and tvCancle second, returning a binding only when both exist and
 * otherwise throwing a NullPointerException naming the first absent id.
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

/**
 * Typed handle on dialog_more_board: the row of other operations and the cancel text.
 */
public final class DialogMoreBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzRecyclerView rvOtherOperation;

  /**
   * Looked up under R.id.tvCancle after rvOtherOperation, so if both are missing only
   * rvOtherOperation is reported.
   */
  @NonNull
  public final TextView tvCancle;

  private DialogMoreBoardBinding(@NonNull LinearLayout rootView,
      @NonNull HhzRecyclerView rvOtherOperation, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.rvOtherOperation = rvOtherOperation;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root, not parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_more_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBoardBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block can name the view that broke out.
    int id;
    missingId: {
      id = R.id.rvOtherOperation;
      HhzRecyclerView rvOtherOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherOperation == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type surfaces as
      // ClassCastException only when both children are present.
      return new DialogMoreBoardBinding((LinearLayout) rootView, rvOtherOperation, tvCancle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
