/*
 * Binds the dialog_live_stickers layout, keeping typed references to its ConstraintLayout root and
 * four views found by id, one of them a RecyclerView. Both inflate overloads end in bind, which is
 * the only caller of the private constructor and returns a complete binding or throws naming the
 * first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogLiveStickersBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvStickers;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogLiveStickersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvStickers, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.rvStickers = rvStickers;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not parent; parent only shapes
    // the root's layout params before the optional manual attach.
    View root = inflater.inflate(R.layout.dialog_live_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveStickersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Checked in the order ivClose, rvStickers, tvTitle, vLine; if rvStickers and vLine are both
      // absent, the exception names rvStickers.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvStickers;
      RecyclerView rvStickers = ViewBindings.findChildViewById(rootView, id);
      if (rvStickers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached once all four views are non-null.
      return new DialogLiveStickersBinding((ConstraintLayout) rootView, ivClose, rvStickers,
          tvTitle, vLine);
    }
    // Resolves the id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
