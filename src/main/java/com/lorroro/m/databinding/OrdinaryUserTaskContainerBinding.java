/*
 * Binds the ordinary_user_task_container layout: a LinearLayout root with an inner LinearLayout
 * linTask and a TextView tvSeeAllTask. inflate builds the tree and passes it to bind, which looks
 * up both children and throws if either is absent, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class OrdinaryUserTaskContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linTask;

  @NonNull
  public final TextView tvSeeAllTask;

  private OrdinaryUserTaskContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linTask, @NonNull TextView tvSeeAllTask) {
    this.root = rootView;
    this.linTask = linTask;
    this.tvSeeAllTask = tvSeeAllTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrdinaryUserTaskContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdinaryUserTaskContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the new root rather than the parent.
    // The parent only supplies layout params here, and addView attaches the root when asked, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.ordinary_user_task_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdinaryUserTaskContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If linTask is absent the block is left at once and tvSeeAllTask is never looked up; the
    // exception then names linTask.
    missingId: {
      id = R.id.linTask;
      LinearLayout linTask = ViewBindings.findChildViewById(rootView, id);
      if (linTask == null) {
        break missingId;
      }

      id = R.id.tvSeeAllTask;
      TextView tvSeeAllTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllTask == null) {
        break missingId;
      }

      return new OrdinaryUserTaskContainerBinding((LinearLayout) rootView, linTask, tvSeeAllTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
