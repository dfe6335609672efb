/*
 * Gives typed access to the fragment_area_num_dialog views, a recycler view and a cancel text
 * under a LinearLayout root. It inflates the layout and binds both ids, throwing a
 * NullPointerException that names the first one missing.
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

public final class FragmentAreaNumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id rlAreaNum and typed as HhzRecyclerView.
   */
  @NonNull
  public final HhzRecyclerView areaNumRecyclerView;

  /**
   * From the id tvCancle, spelled that way in the layout.
   */
  @NonNull
  public final TextView cancelText;

  private FragmentAreaNumDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HhzRecyclerView areaNumRecyclerView, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.areaNumRecyclerView = areaNumRecyclerView;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaNumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaNumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below uses it when attachToParent is true,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_area_num_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaNumDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rlAreaNum;
      HhzRecyclerView areaNumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (areaNumRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new FragmentAreaNumDialogBinding((LinearLayout) rootView, areaNumRecyclerView,
          cancelText);
    }
    // Reached only after a break, when id is the lookup that returned null; e.g. a missing
    // tvCancle puts that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
