/*
 * Binds a layout that holds a single countdown text view. inflate creates the tree, optionally
 * attaches it to a parent, and passes the root to bind. bind finds the text by id and wraps it
 * together with the root, which must be a LinearLayout.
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

public final class ViewMallCutdownTextBinding implements ViewBinding {
  @NonNull
  public final TextView cutDownText;

  @NonNull
  private final LinearLayout rootView;

  private ViewMallCutdownTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cutDownText) {
    this.rootView = rootView;
    this.cutDownText = cutDownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallCutdownTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallCutdownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root; a parent only
    // lends layout params unless attachToParent asks for addView below, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_mall_cutdown_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallCutdownTextBinding bind(@NonNull View rootView) {
    // Records the name reported for the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tvCutDownText;
      missingId = "tvCutDownText";
      TextView cutDownText = rootView.findViewById(id);
      if (cutDownText == null) {
        // With only one required view, this break is the sole path to the exception naming
        // "tvCutDownText".
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ViewMallCutdownTextBinding((LinearLayout) rootView, cutDownText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
