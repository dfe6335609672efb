/*
 * Binds one question-list layout to typed view references. inflate loads
 * R.layout.item_decoration_company_question_list and passes its root to bind. bind looks up five
 * required children by id, and only then builds the holder through the private constructor.
 * Callers that already hold the inflated view call bind directly. A missing child stops binding
 * with a NullPointerException that names that child's resource, so every instance that gets built
 * holds all five references.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDecorationCompanyQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView notifyQuestionList;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final View split;

  @NonNull
  public final View splitsmall;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so each instance comes from bind after every child lookup has returned non-null.
   */
  private ItemDecorationCompanyQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView notifyQuestionList, @NonNull RecyclerView rlList,
      @NonNull View split, @NonNull View splitsmall, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.notifyQuestionList = notifyQuestionList;
    this.rlList = rlList;
    this.split = split;
    this.splitsmall = splitsmall;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationCompanyQuestionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_ attributes are not turned into LayoutParams,
    // and the view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationCompanyQuestionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies LayoutParams; addView then
    // attaches the view only when asked. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_decoration_company_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationCompanyQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first child that was
    // not found. For example, if rl_list is absent, notify_question_list has already matched, id
    // equals R.id.rl_list, the message names that resource, and the last three lookups never run.
    missingId: {
      id = R.id.notify_question_list;
      AppCompatTextView notifyQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (notifyQuestionList == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.splitsmall;
      View splitsmall = ViewBindings.findChildViewById(rootView, id);
      if (splitsmall == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ItemDecorationCompanyQuestionListBinding((ConstraintLayout) rootView,
          notifyQuestionList, rlList, split, splitsmall, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
