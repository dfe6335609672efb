/*
 * Binds the views of the ordinary_user_task layout: a ConstraintLayout root holding a rule image,
 * a progress bar, three text views and a DigitalTimerView. The inflate overloads build the view
 * tree and hand it to bind. bind resolves each child id, fails fast on the first one absent, and
 * only then calls the private constructor, so every public field of a returned instance is
 * non-null. Callers reach the tree through getRoot or the fields, and the class keeps no other
 * state.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;

import com.lorroro.m.R;

public final class OrdinaryUserTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivTaskRule;

  @NonNull
  public final ProgressBar pbTask;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final DigitalTimerView tvTaskLeaveTime;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Only bind calls this, after all six lookups have succeeded; the fields are final, so a binding
   * stays tied to the one tree it was built from.
   */
  private OrdinaryUserTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTaskRule,
      @NonNull ProgressBar pbTask, @NonNull TextView tvAction, @NonNull DigitalTimerView tvTaskLeaveTime, @NonNull TextView tvTaskProgress, @NonNull TextView tvTaskTitle) {
    this.root = rootView;
    this.ivTaskRule = ivTaskRule;
    this.pbTask = pbTask;
    this.tvAction = tvAction;
    this.tvTaskLeaveTime = tvTaskLeaveTime;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrdinaryUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdinaryUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attach is false because
    // inflating with attach true would return the parent instead of the root, so attaching is done
    // by hand with addView; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ordinary_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdinaryUserTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the return. Lookups
    // run in field order, so when several views are missing only the first is named in the
    // message, e.g. pbTask before tvAction.
    missingId: {
      id = R.id.ivTaskRule;
      ImageView ivTaskRule = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskRule == null) {
        break missingId;
      }

      id = R.id.pbTask;
      ProgressBar pbTask = ViewBindings.findChildViewById(rootView, id);
      if (pbTask == null) {
        break missingId;
      }
      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTaskLeaveTime;
      DigitalTimerView tvTaskLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLeaveTime == null) {
        break missingId;
      }
      id = R.id.tvTaskProgress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only after all children are found.
      return new OrdinaryUserTaskBinding((ConstraintLayout) rootView, ivTaskRule, pbTask, tvAction,
          tvTaskLeaveTime, tvTaskProgress, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
