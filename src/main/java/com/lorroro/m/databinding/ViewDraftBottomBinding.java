/*
 * Binds the two image views iv_delete and iv_edit of R.layout.view_draft_bottom beneath a
 * LinearLayout root. inflate builds the tree, attaches it only on request, and hands the root to
 * bind. bind looks up iv_delete and then iv_edit, and stops at the first one that is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewDraftBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.iv_delete; the field drops the underscore, as ivEdit does for iv_edit.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  private ViewDraftBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDraftBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDraftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the addView below attaches on request, and a
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.view_draft_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDraftBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // Reached only when both views exist. The LinearLayout cast throws ClassCastException for
      // any other root class.
      return new ViewDraftBottomBinding((LinearLayout) rootView, ivDelete, ivEdit);
    }
    // If iv_delete is missing, iv_edit is never looked up, so in that case the message always
    // names iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
