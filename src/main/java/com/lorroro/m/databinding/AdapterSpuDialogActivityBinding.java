/*
 * Binds the adapter_spu_dialog_activity layout, which has a LinearLayout root, to two children: a
 * view with id line and the tv_activity text view. inflate builds the tree, optionally attaches it
 * to a parent, and defers to bind. bind looks up line first and then tvActivity, so when both are
 * absent the exception names "line".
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

import com.lorroro.m.R;

public final class AdapterSpuDialogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed only as View, so the layout may use any widget for id line without a cast failing.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvActivity;

  private AdapterSpuDialogActivityBinding(@NonNull LinearLayout root, @NonNull View line,
      @NonNull TextView tvActivity) {
    this.root = root;
    this.line = line;
    this.tvActivity = tvActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterSpuDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpuDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view equal to the inflated root, which bind needs
    // as its LinearLayout.
    View root = inflater.inflate(R.layout.adapter_spu_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpuDialogActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "line";
      // No cast here, so only a missing id, not a wrong type, can stop binding at this step.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvActivity";
      TextView tvActivity = (TextView) rootView.findViewById(R.id.tv_activity);
      if (tvActivity == null) {
        break missingId;
      }

      return new AdapterSpuDialogActivityBinding((LinearLayout) rootView, line, tvActivity);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
