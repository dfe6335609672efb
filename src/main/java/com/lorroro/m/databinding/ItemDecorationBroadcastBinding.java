/*
 * Binds the item_decoration_broadcast layout, a LinearLayout root with tvDesc and tvLabel
 * TextViews. The inflate overloads load the layout and pass its root to bind. bind checks tvDesc
 * first and tvLabel second, and either returns the holder or throws a NullPointerException naming
 * the first missing id.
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

public final class ItemDecorationBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  private ItemDecorationBroadcastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent: the view is created without parent layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forwarded as false and applied by hand, so the view given to bind is
    // always the layout root.
    View root = inflater.inflate(R.layout.item_decoration_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationBroadcastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        id = R.id.tvDesc;
        break missingId;
      }

      // Checked only once tvDesc exists, so with both views missing the error names tvDesc.
      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
      if (tvLabel == null) {
        id = R.id.tvLabel;
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here,
      // after both lookups have passed.
      return new ItemDecorationBroadcastBinding((LinearLayout) rootView, tvDesc, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
