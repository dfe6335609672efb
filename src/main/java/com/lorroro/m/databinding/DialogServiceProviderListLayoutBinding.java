/*
 * Turns the dialog_service_provider_list_layout resource into a holder of ten required child views
 * under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each view once
 * by id. It either builds the holder or throws, naming the first id it could not find. Fields are
 * set only in the private constructor and are final, so a built instance holds the same non-null
 * references for its whole life.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class DialogServiceProviderListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvServiceFirst;

  @NonNull
  public final RecyclerView rvServiceSecond;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvTypeFirst;

  @NonNull
  public final BLTextView tvTypeSecond;

  private DialogServiceProviderListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Group groupType, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull RecyclerView rvServiceFirst,
      @NonNull RecyclerView rvServiceSecond, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull BLTextView tvTypeFirst,
      @NonNull BLTextView tvTypeSecond) {
    // Only bind calls this constructor, and only after all ten lookups have returned non-null.
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupType = groupType;
    this.ivClose = ivClose;
    this.line = line;
    this.rvServiceFirst = rvServiceFirst;
    this.rvServiceSecond = rvServiceSecond;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTypeFirst = tvTypeFirst;
    this.tvTypeSecond = tvTypeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceProviderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceProviderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. Because attachToRoot is
    // false, the inflater returns the inflated root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_service_provider_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceProviderListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id, which skips
    // the return; reaching the end of the block means every view was found.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below rootView, so a matching id on rootView itself would not
      // count.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_type;
      Group groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_service_first;
      RecyclerView rvServiceFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceFirst == null) {
        break missingId;
      }

      id = R.id.rv_service_second;
      RecyclerView rvServiceSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceSecond == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_first;
      BLTextView tvTypeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFirst == null) {
        break missingId;
      }

      id = R.id.tv_type_second;
      BLTextView tvTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every id resolves.
      return new DialogServiceProviderListLayoutBinding((ConstraintLayout) rootView, barrier,
          groupType, ivClose, line, rvServiceFirst, rvServiceSecond, tvConfirm, tvTitle,
          tvTypeFirst, tvTypeSecond);
    }
    // Example: if rv_service_first is absent, barrier through line resolve, the fifth break leaves
    // id at R.id.rv_service_first, and the message ends with that id's full resource name. Only
    // the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
