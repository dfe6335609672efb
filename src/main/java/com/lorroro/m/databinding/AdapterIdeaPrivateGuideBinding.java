/*
 * Wraps the adapter_idea_private_guide layout, a FrameLayout root with a single tvDesc TextView,
 * in a typed holder. bind finds that one child by id and returns the holder, or throws a
 * NullPointerException naming tvDesc when the child is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterIdeaPrivateGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private AdapterIdeaPrivateGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIdeaPrivateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIdeaPrivateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; a true attachToParent then calls
    // addView on it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_idea_private_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIdeaPrivateGuideBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean tvDesc is missing, and id already holds its
    // value.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type raises ClassCastException at this
      // cast.
      return new AdapterIdeaPrivateGuideBinding((FrameLayout) rootView, tvDesc);
    }
    // The exception text carries the package:id/tvDesc name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
