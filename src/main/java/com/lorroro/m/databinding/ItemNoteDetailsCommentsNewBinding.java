/*
 * Wraps the root of the item_note_details_comments_new layout, which is itself a CommentView with
 * no bound children, so the binding's only view is the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.ui.comment.widget.CommentView;

public final class ItemNoteDetailsCommentsNewBinding implements ViewBinding {
  @NonNull
  private final CommentView rootView;

  private ItemNoteDetailsCommentsNewBinding(@NonNull CommentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteDetailsCommentsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteDetailsCommentsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so layout params come from it, but never attaches here;
    // attaching happens below only when asked, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_note_details_comments_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteDetailsCommentsNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ItemNoteDetailsCommentsNewBinding((CommentView) rootView);
  }
}
