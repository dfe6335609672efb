/*
 * Binds the item_evaluate_choose_item layout, which has an icon and a text under a
 * ConstraintLayout root. inflate builds the tree with the parent's layout params and passes it to
 * bind. bind finds evaluation_icon and then evaluation_text, and throws with the name of the first
 * one missing. The syncEvaluateDesignerLayout field is not a child but the root itself, so it and
 * getRoot refer to one view.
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

public final class ItemEvaluateChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView evaluationIcon;

  @NonNull
  public final TextView evaluationText;

  /**
   * The same object as rootView; it is set from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout syncEvaluateDesignerLayout;

  private ItemEvaluateChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView evaluationIcon, @NonNull TextView evaluationText,
      @NonNull ConstraintLayout syncEvaluateDesignerLayout) {
    this.rootView = rootView;
    this.evaluationIcon = evaluationIcon;
    this.evaluationText = evaluationText;
    this.syncEvaluateDesignerLayout = syncEvaluateDesignerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but unattached, so the optional addView below
    // controls attachment.
    View root = inflater.inflate(R.layout.item_evaluate_choose_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateChooseItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.evaluation_icon;
      ImageView evaluationIcon = ViewBindings.findChildViewById(rootView, id);
      if (evaluationIcon == null) {
        break missingId;
      }

      id = R.id.evaluation_text;
      TextView evaluationText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationText == null) {
        break missingId;
      }

      // Taken from the root, so no id lookup or null check applies. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout syncEvaluateDesignerLayout = (ConstraintLayout) rootView;

      return new ItemEvaluateChooseItemBinding((ConstraintLayout) rootView, evaluationIcon,
          evaluationText, syncEvaluateDesignerLayout);
    }
    // Only the two looked-up children can reach this line; the root field never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
