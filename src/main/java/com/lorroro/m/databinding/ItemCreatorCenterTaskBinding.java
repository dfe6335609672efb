/*
 * Binds a ConstraintLayout task row that holds a name, a description and a Button. inflate builds
 * it from item_creator_center_task, optionally attaches it, and passes the root to bind. bind
 * finds all three children by ID, throws a NullPointerException naming the first missing one, and
 * otherwise returns a binding whose fields are all non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCreatorCenterTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goButton;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskName;

  private ItemCreatorCenterTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goButton, @NonNull TextView taskDesc, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.taskDesc = taskDesc;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatorCenterTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatorCenterTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params; the manual addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_creator_center_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatorCenterTaskBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btnGoTo, tvTaskDesc, tvTaskName. Any null stores that ID and leaves the
    // block early, so the later lookups are skipped and only the first missing ID reaches the
    // error message.
    missingId: {
      Button goButton = ViewBindings.findChildViewById(rootView, R.id.btnGoTo);
      if (goButton == null) {
        id = R.id.btnGoTo;
        break missingId;
      }

      TextView taskDesc = ViewBindings.findChildViewById(rootView, R.id.tvTaskDesc);
      if (taskDesc == null) {
        id = R.id.tvTaskDesc;
        break missingId;
      }

      TextView taskName = ViewBindings.findChildViewById(rootView, R.id.tvTaskName);
      if (taskName == null) {
        id = R.id.tvTaskName;
        break missingId;
      }

      // All three children were found; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemCreatorCenterTaskBinding((ConstraintLayout) rootView, goButton, taskDesc,
          taskName);
    }
    // The int ID becomes its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
