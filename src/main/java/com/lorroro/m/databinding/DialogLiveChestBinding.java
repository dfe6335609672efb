/*
 * Binds the dialog_live_chest layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind finds a loading view and a RecyclerView under that root and stores them, with
 * the LinearLayout root, in final fields. Callers read the views through the public fields and
 * getRoot. A layout lacking either child fails once, at bind time, not on later use.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class DialogLiveChestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * Filled from the view whose ID is rvChest, not an ID matching this field's name.
   */
  @NonNull
  public final RecyclerView chestList;

  private DialogLiveChestBinding(@NonNull LinearLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull RecyclerView rvChest) {
    this.root = rootView;
    this.loadingView = loadingView;
    this.chestList = rvChest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveChestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root's layout_ attributes be read
    // against that parent. When attachToParent is true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_live_chest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and the first miss jumps past the return with id still holding that
    // view's ID. So a layout without rvChest throws with a resource name ending in id/rvChest.
    missingId: {
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvChest;
      RecyclerView chestList = ViewBindings.findChildViewById(rootView, id);
      if (chestList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new DialogLiveChestBinding((LinearLayout) rootView, loadingView, chestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
