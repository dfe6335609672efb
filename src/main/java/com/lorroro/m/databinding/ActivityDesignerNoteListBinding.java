/*
 * Gives typed access to the two parts of the activity_designer_note_list layout: a FrameLayout
 * content container and the header, wrapped in ViewHeaderNewBinding. inflate builds the tree and
 * calls bind. bind needs both ids present and a LinearLayout root, and otherwise throws.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityDesignerNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id fl_content. The binding holds only the container, not anything later added to
   * it.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private ActivityDesignerNoteListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.contentFrame = flContent;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignerNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignerNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below, and only when requested; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_designer_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignerNoteListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.view_head;
      // Looked up as a plain View because it is wrapped in its own binding right after, not used
      // directly.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // Casting fails with ClassCastException unless the layout root is a LinearLayout.
      return new ActivityDesignerNoteListBinding((LinearLayout) rootView, flContent,
          binding_viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
