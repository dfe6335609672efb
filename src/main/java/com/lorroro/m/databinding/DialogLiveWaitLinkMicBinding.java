/*
 * Binds the dialog_live_wait_link_mic layout, holding its ConstraintLayout root, an ImageView and
 * a TextView found by id. inflate creates the view and hands it to bind, which checks ivLink then
 * tvLink and either builds the binding through the private constructor or throws naming the first
 * absent id.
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

public final class DialogLiveWaitLinkMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final TextView tvLink;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private DialogLiveWaitLinkMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLink, @NonNull TextView tvLink) {
    this.root = rootView;
    this.ivLink = ivLink;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveWaitLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveWaitLinkMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; attaching, when asked, is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_live_wait_link_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveWaitLinkMicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // If both views are absent, ivLink is checked first, so the message names ivLink.
      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogLiveWaitLinkMicBinding((ConstraintLayout) rootView, ivLink, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
