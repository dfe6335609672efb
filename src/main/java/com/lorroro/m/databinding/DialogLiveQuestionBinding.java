/*
 * Binds the dialog_live_question layout to typed fields. Under a LinearLayout root it holds a
 * loading view and a RecyclerView. inflate builds the tree and hands the root to bind. bind
 * requires both children before storing them in final fields. A missing child raises a
 * NullPointerException naming its resource ID, and a non-LinearLayout root raises a
 * ClassCastException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class DialogLiveQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * Filled from the view with ID rvQuestion.
   */
  @NonNull
  public final RecyclerView questionList;

  private DialogLiveQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull RecyclerView rvQuestion) {
    this.root = rootView;
    this.loadingView = loadingView;
    this.questionList = rvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have nothing to resolve against and
    // the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is this layout's own view; attachToParent then
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_live_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks loadingView first, then rvQuestion. If both are absent only loadingView is named,
    // since the block is left at the first miss.
    missingId: {
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new DialogLiveQuestionBinding((LinearLayout) rootView, loadingView, questionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
