/*
 * Inflates or binds the item_qa layout and holds its LinearLayout root plus two nested
 * LinearLayouts, lin_question and lin_question_container. bind finds them in that order and throws
 * on the first one absent, so a layout lacking both reports only lin_question. Both inflate
 * overloads pass their inflated root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linQuestion;

  @NonNull
  public final LinearLayout linQuestionContainer;

  private ItemQaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linQuestion,
      @NonNull LinearLayout linQuestionContainer) {
    this.rootView = rootView;
    this.linQuestion = linQuestion;
    this.linQuestionContainer = linQuestionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so a caller that adds
    // it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each failed lookup stores its id and breaks out. The code after the block runs only on that
    // path, because success returns from inside.
    missingId: {
      LinearLayout linQuestion = ViewBindings.findChildViewById(rootView, R.id.lin_question);
      if (linQuestion == null) {
        id = R.id.lin_question;
        break missingId;
      }

      LinearLayout linQuestionContainer = ViewBindings.findChildViewById(rootView, R.id.lin_question_container);
      if (linQuestionContainer == null) {
        id = R.id.lin_question_container;
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemQaBinding((LinearLayout) rootView, linQuestion, linQuestionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
