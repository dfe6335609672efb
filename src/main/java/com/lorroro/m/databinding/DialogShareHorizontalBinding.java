/*
 * Binds the dialog_share_horizontal layout, a LinearLayout root, to six required child views:
 * three HhzRecyclerView lists, two TextViews and a plain View. Both inflate overloads inflate
 * without attaching, optionally add the root to the given parent, and pass it to bind. bind
 * resolves each id in turn and builds the holder only when every view exists; otherwise it throws,
 * naming the first missing id.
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

public final class DialogShareHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzRecyclerView rvOtherOperation;

  @NonNull
  public final HhzRecyclerView rvSharePlatform;

  @NonNull
  public final HhzRecyclerView rvShareRecent;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvRecentContactUser;

  @NonNull
  public final View viewSplitLineRecent;

  /**
   * Private, so holders are created only through bind and always carry all six views.
   */
  private DialogShareHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull HhzRecyclerView rvOtherOperation, @NonNull HhzRecyclerView rvSharePlatform,
      @NonNull HhzRecyclerView rvShareRecent, @NonNull TextView tvCancle,
      @NonNull TextView tvRecentContactUser, @NonNull View viewSplitLineRecent) {
    this.rootView = rootView;
    this.rvOtherOperation = rvOtherOperation;
    this.rvSharePlatform = rvSharePlatform;
    this.rvShareRecent = rvShareRecent;
    this.tvCancle = tvCancle;
    this.tvRecentContactUser = tvRecentContactUser;
    this.viewSplitLineRecent = viewSplitLineRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here; attaching is left to the branch below so that
    // root is always the inflated view.
    View root = inflater.inflate(R.layout.dialog_share_horizontal, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id left on the view that
    // was not found.
    missingId: {
      id = R.id.rvOtherOperation;
      // The view is looked up among rootView's descendants; rootView itself is not checked against
      // the id.
      HhzRecyclerView rvOtherOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherOperation == null) {
        break missingId;
      }

      id = R.id.rvSharePlatform;
      HhzRecyclerView rvSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvSharePlatform == null) {
        break missingId;
      }

      id = R.id.rvShareRecent;
      HhzRecyclerView rvShareRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvShareRecent == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvRecentContactUser;
      TextView tvRecentContactUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentContactUser == null) {
        break missingId;
      }

      id = R.id.viewSplitLineRecent;
      View viewSplitLineRecent = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLineRecent == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new DialogShareHorizontalBinding((LinearLayout) rootView, rvOtherOperation,
          rvSharePlatform, rvShareRecent, tvCancle, tvRecentContactUser, viewSplitLineRecent);
    }
    // Example: if rvShareRecent is absent, the first two lists resolve, the third break leaves id
    // at R.id.rvShareRecent, and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
