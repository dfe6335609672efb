/*
 * Ties the layout_bbb tree to its DigitalTimerView so callers can drive the timer without looking
 * it up. inflate creates the tree and hands the root to bind, which requires a LinearLayout root
 * holding a view with the cutDownView id and throws a NullPointerException naming that id
 * otherwise.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;

public final class LayoutBbbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DigitalTimerView cutDownView;

  private LayoutBbbBinding(@NonNull LinearLayout rootView, @NonNull DigitalTimerView cutDownView) {
    this.rootView = rootView;
    this.cutDownView = cutDownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added to parent afterwards,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.layout_bbb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBbbBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants; a view with this id but another
    // class fails the cast with ClassCastException.
    DigitalTimerView cutDownView = (DigitalTimerView) rootView.findViewById(R.id.cutDownView);
    if (cutDownView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("cutDownView"));
    }
    return new LayoutBbbBinding((LinearLayout) rootView, cutDownView);
  }
}
