/*
 * Binds the dialog_live_finish_confirm layout to typed fields. bind finds an image, three text
 * views and a plain background view under a ConstraintLayout root, then builds the instance from
 * them. Either inflate overload first builds the view tree from that layout and then passes the
 * root to bind, so both routes share the same checks. The public fields are final and set only in
 * the private constructor, and bind calls that constructor only after all five lookups succeed.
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

public final class DialogLiveFinishConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView cancelFinishText;

  @NonNull
  public final TextView confirmFinishText;

  @NonNull
  public final TextView descText;

  /**
   * Typed only as View, so the layout may use any view class for vBg.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Parameters keep the layout IDs (ivCover, tvCancelFinish, tvConfirmFinish, tvDesc, vBg) and are
   * stored under the descriptive field names.
   */
  private DialogLiveFinishConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvCancelFinish,
      @NonNull TextView tvConfirmFinish, @NonNull TextView tvDesc, @NonNull View vBg) {
    this.root = rootView;
    this.coverImage = ivCover;
    this.cancelFinishText = tvCancelFinish;
    this.confirmFinishText = tvConfirmFinish;
    this.descText = tvDesc;
    this.backgroundView = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveFinishConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the root's layout_ attributes against,
    // so the view's final size is left to whatever later hosts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveFinishConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, so the parent is used only for
    // layout parameters and the one addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_live_finish_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveFinishConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run ivCover, tvCancelFinish, tvConfirmFinish, tvDesc, vBg. Only the first absent one
    // is reported: if tvCancelFinish and tvDesc are both missing, the message names
    // tvCancelFinish.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvCancelFinish;
      TextView tvCancelFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFinish == null) {
        break missingId;
      }

      id = R.id.tvConfirmFinish;
      TextView tvConfirmFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmFinish == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new DialogLiveFinishConfirmBinding((ConstraintLayout) rootView, ivCover,
          tvCancelFinish, tvConfirmFinish, tvDesc, vBg);
    }
    // id still holds the failed lookup's ID, so getResourceName returns its full name in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
