/*
 * Wraps the item_birth layout, a LinearLayout root holding one TextView, tvBirth. Callers inflate
 * it, optionally attaching it to a parent, or bind an existing view; both routes go through bind,
 * which throws if tvBirth is absent.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;

public final class ItemBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBirth;

  private ItemBirthBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBirth) {
    this.rootView = rootView;
    this.tvBirth = tvBirth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot is always
    // false here.
    View root = inflater.inflate(R.layout.item_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // With one required view, the block either returns a binding or falls through with id equal to
    // R.id.tvBirth.
    missingId: {
      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other view type fails with
      // ClassCastException.
      return new ItemBirthBinding((LinearLayout) rootView, tvBirth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
