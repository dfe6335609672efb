/*
 * Binds the item_decoration_node_elevator layout, a LinearLayout root holding one Flow2Layout, to
 * a typed field. inflate creates and optionally attaches the view, then defers to bind. bind fails
 * fast with a NullPointerException naming flowLayout if that child is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemDecorationNodeElevatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Flow2Layout flowLayout;

  private ItemDecorationNodeElevatorBinding(@NonNull LinearLayout rootView,
      @NonNull Flow2Layout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationNodeElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationNodeElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; a non-null parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_decoration_node_elevator, parent, false);
    // attachToParent true with a null parent would throw on addView, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationNodeElevatorBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing view can be reported.
    String missingId;
    // The single check either falls through to the return or breaks to the throw with missingId
    // set to flowLayout.
    missingId: {
      missingId = "flowLayout";
      Flow2Layout flowLayout = rootView.findViewById(R.id.flowLayout);
      if (flowLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type fails
      // with ClassCastException.
      return new ItemDecorationNodeElevatorBinding((LinearLayout) rootView, flowLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
