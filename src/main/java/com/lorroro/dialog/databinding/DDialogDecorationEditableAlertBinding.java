/*
 * Binds the d_dialog_decoration_editable_alert layout: a FrameLayout root with a LinearLayout, an
 * EditText and four text views beneath it. bind looks up each of the six children by id, in order,
 * and builds the binding only if none is missing. If one is missing, it throws a
 * NullPointerException naming the first absent id.
 */
package com.lorroro.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.dialog.R;

public final class DDialogDecorationEditableAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the decoration alert binding, this LinearLayout is a child found by id, not the root;
   * the root stays reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final EditText etTask;

  @NonNull
  public final TextView tvEditDesc;

  @NonNull
  public final TextView tvEditLeft;

  @NonNull
  public final TextView tvEditRight;

  @NonNull
  public final TextView tvEditTitle;

  private DDialogDecorationEditableAlertBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull EditText etTask, @NonNull TextView tvEditDesc,
      @NonNull TextView tvEditLeft, @NonNull TextView tvEditRight, @NonNull TextView tvEditTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.etTask = etTask;
    this.tvEditDesc = tvEditDesc;
    this.tvEditLeft = tvEditLeft;
    this.tvEditRight = tvEditRight;
    this.tvEditTitle = tvEditTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogDecorationEditableAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDialogDecorationEditableAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the FrameLayout root; returning the parent
    // instead would break the root cast in bind.
    View root = inflater.inflate(R.layout.d_dialog_decoration_editable_alert, parent, false);
    // A true flag with a null parent fails on addView, so callers who attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogDecorationEditableAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogLayout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.etTask;
      // The variable's EditText type drives the generic lookup, so a view with id etTask of
      // another class throws ClassCastException instead of taking the null break.
      EditText etTask = ViewBindings.findChildViewById(rootView, id);
      if (etTask == null) {
        break missingId;
      }

      id = R.id.tvEditDesc;
      TextView tvEditDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDesc == null) {
        break missingId;
      }

      id = R.id.tvEditLeft;
      TextView tvEditLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLeft == null) {
        break missingId;
      }

      id = R.id.tvEditRight;
      TextView tvEditRight = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRight == null) {
        break missingId;
      }

      id = R.id.tvEditTitle;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      // The root is cast last, only after all six lookups have succeeded.
      return new DDialogDecorationEditableAlertBinding((FrameLayout) rootView, dialogLayout, etTask,
          tvEditDesc, tvEditLeft, tvEditRight, tvEditTitle);
    }
    // Example: if tvEditLeft is absent, dialogLayout, etTask and tvEditDesc were already found, id
    // equals the tvEditLeft id, and the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
