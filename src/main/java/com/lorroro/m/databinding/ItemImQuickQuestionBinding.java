/*
 * Wraps a quick-question item whose whole layout is a single TextView, so the root and the
 * questionText field are the same view. No child lookup happens; bind only checks the argument for
 * null and casts it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class ItemImQuickQuestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView questionText;

  private ItemImQuickQuestionBinding(@NonNull TextView rootView, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImQuickQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImQuickQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_im_quick_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImQuickQuestionBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException carrying the message rootView, since
    // there is no child ID to report.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the view passed in is not a TextView.
    TextView questionText = (TextView) rootView;

    return new ItemImQuickQuestionBinding((TextView) rootView, questionText);
  }
}
