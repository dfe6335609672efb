/*
 * Binds the item_course_evaluation layout: a ConstraintLayout root, exposed again as clEvaluation,
 * and the tvEvaluation text view. Callers obtain it either by inflating the layout or by passing
 * an existing view to bind; both paths end in the same lookup, so tvEvaluation is never null in a
 * returned binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCourseEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clEvaluation;

  @NonNull
  public final TextView tvEvaluation;

  private ItemCourseEvaluationBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clEvaluation, @NonNull TextView tvEvaluation) {
    this.root = root;
    this.clEvaluation = clEvaluation;
    this.tvEvaluation = tvEvaluation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseEvaluationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // clEvaluation is the root cast, not a child lookup, and the cast precedes the search, so a
      // root that is not a ConstraintLayout throws ClassCastException before tvEvaluation is
      // checked.
      ConstraintLayout clEvaluation = (ConstraintLayout) rootView;

      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, R.id.tvEvaluation);
      if (tvEvaluation == null) {
        id = R.id.tvEvaluation;
        break missingId;
      }

      return new ItemCourseEvaluationBinding((ConstraintLayout) rootView, clEvaluation,
          tvEvaluation);
    }
    // getResourceName yields the full name in package:type/entry form, so for tvEvaluation the
    // message ends in id/tvEvaluation and points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
