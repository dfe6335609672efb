/*
 * Wraps the views of the house-area dialog layout in typed final fields so that callers do not
 * have to look them up by ID. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each required child by ID in field order. It then either stores all of them with the
 * root in a new instance, or throws an error that names the first one it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentDialogSetHouseAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final RelativeLayout llHouseStatus;

  @NonNull
  public final TextView tvConfrim;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogSetHouseAreaBinding(@NonNull RelativeLayout rootView, @NonNull EditText etArea,
      @NonNull RelativeLayout llHouseStatus, @NonNull TextView tvConfrim, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etArea = etArea;
    this.llHouseStatus = llHouseStatus;
    this.tvConfrim = tvConfrim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogSetHouseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSetHouseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params for the root
    // while still returning the root itself. If inflate attached here, it would return the parent,
    // and bind would search the wrong view. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dialog_set_house_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSetHouseAreaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // For example, if etArea is found but llHouseStatus is not, id still holds R.id.llHouseStatus
    // at the break, so that name goes into the message and tvConfrim and tvTitle are never looked
    // up.
    missingId: {
      id = R.id.etArea;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.llHouseStatus;
      RelativeLayout llHouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (llHouseStatus == null) {
        break missingId;
      }

      id = R.id.tvConfrim;
      TextView tvConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogSetHouseAreaBinding((RelativeLayout) rootView, etArea,
          llHouseStatus, tvConfrim, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
