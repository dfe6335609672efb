/*
 * View binding for the d_adapter_dialog_button layout: an image view and a BLTextView under a
 * FrameLayout root. inflate builds the view unattached and passes the root to bind. bind finds the
 * two children by id in order and throws a NullPointerException naming the first missing one. When
 * both are found, it keeps all three views.
 */
package com.lorroro.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.dialog.R;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;
import com.noober.background.view.BLTextView;

public final class DAdapterDialogButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleHhzImageView ivButton;

  @NonNull
  public final BLTextView tvButton;

  private DAdapterDialogButtonBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleHhzImageView ivButton, @NonNull BLTextView tvButton) {
    this.rootView = rootView;
    this.ivButton = ivButton;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DAdapterDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DAdapterDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.d_adapter_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DAdapterDialogButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and is reported below.
    int id;
    missingId: {
      // ivButton is searched first, so if both views are absent the message names ivButton only.
      id = R.id.ivButton;
      SimpleHhzImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.tvButton;
      BLTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a root of the wrong type
      // shows up as a ClassCastException rather than as the missing-view message.
      return new DAdapterDialogButtonBinding((FrameLayout) rootView, ivButton, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
