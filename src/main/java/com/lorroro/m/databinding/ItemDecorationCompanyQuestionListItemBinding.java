/*
 * Binds the question-list item layout. inflate loads
 * R.layout.item_decoration_company_question_list_item and hands the root to bind. bind requires
 * the ivQa image child and the tvQa text child, and throws NullPointerException naming the first
 * one it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDecorationCompanyQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final TextView tvQa;

  private ItemDecorationCompanyQuestionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQa, @NonNull TextView tvQa) {
    this.rootView = rootView;
    this.ivQa = ivQa;
    this.tvQa = tvQa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationCompanyQuestionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationCompanyQuestionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies LayoutParams; attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_decoration_company_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationCompanyQuestionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivQa first, then tvQa. When both are absent only ivQa is reported, because the
    // break leaves id at the lookup that failed.
    missingId: {
      id = R.id.ivQa;
      ImageView ivQa = ViewBindings.findChildViewById(rootView, id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.tvQa;
      TextView tvQa = ViewBindings.findChildViewById(rootView, id);
      if (tvQa == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemDecorationCompanyQuestionListItemBinding((ConstraintLayout) rootView, ivQa,
          tvQa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
