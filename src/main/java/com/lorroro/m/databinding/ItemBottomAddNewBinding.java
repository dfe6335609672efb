/*
 * Binds the item_bottom_add_new layout, a RelativeLayout root with one required TextView child, to
 * typed fields. The inflate overloads end in bind, which throws if that child cannot be found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemBottomAddNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddNew;

  private ItemBottomAddNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddNew) {
    this.rootView = rootView;
    this.tvAddNew = tvAddNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added manually, so bind always gets the layout
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomAddNewBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips the constructor, and id, already set to
    // tvAddNew, names the missing view in the exception.
    missingId: {
      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemBottomAddNewBinding((RelativeLayout) rootView, tvAddNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
