/*
 * Binds the adapter_mall_lin layout, whose LinearLayout root holds a single child LinearLayout
 * found by id. Inflate builds the tree and passes its root to bind, which either returns the
 * binding or throws if the child is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterMallLinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContainer;

  private AdapterMallLinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContainer) {
    this.rootView = rootView;
    this.linContainer = linContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallLinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mall_lin, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallLinBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is needed to track which view is missing.
    LinearLayout linContainer = rootView.findViewById(R.id.lin_container);
    if (linContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("linContainer"));
    }

    // The cast requires a LinearLayout root, or ClassCastException is thrown.
    return new AdapterMallLinBinding((LinearLayout) rootView, linContainer);
  }
}
