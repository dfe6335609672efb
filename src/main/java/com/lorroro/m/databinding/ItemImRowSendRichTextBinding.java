/*
 * Binds a chat row layout whose RelativeLayout root has six required children: an HhzImageView, an
 * ImageView, a ProgressBar, a RecyclerView, a ConstraintLayout and a TextView. inflate builds the
 * tree without attaching it, optionally adds it to a parent, then calls bind. bind resolves the
 * children in a fixed order and passes them to the private constructor. Nothing here configures
 * the RecyclerView. Any missing child ends bind with a NullPointerException naming its id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowSendRichTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView richRecyclerView;

  @NonNull
  public final ConstraintLayout sendRichTextLayout;

  @NonNull
  public final TextView timestamp;

  private ItemImRowSendRichTextBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzImageView ivUserhead, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView richRecyclerView,
      @NonNull ConstraintLayout sendRichTextLayout, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.richRecyclerView = richRecyclerView;
    this.sendRichTextLayout = sendRichTextLayout;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowSendRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowSendRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done explicitly next.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_im_row_send_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowSendRichTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivUserhead;
      HhzImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.msgStatus;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rich_recycler_view;
      // The RecyclerView is found like any other view. Its adapter and layout manager stay unset
      // after bind, and it shows no items until a caller supplies both.
      RecyclerView richRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (richRecyclerView == null) {
        break missingId;
      }

      id = R.id.send_rich_text_layout;
      ConstraintLayout sendRichTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendRichTextLayout == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a layout whose root changes type
      // fails here with ClassCastException.
      return new ItemImRowSendRichTextBinding((RelativeLayout) rootView, ivUserhead, msgStatus,
          progressBar, richRecyclerView, sendRichTextLayout, timestamp);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, a missing
    // rich_recycler_view gives a message ending in id/rich_recycler_view, and the two later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
