/*
 * Binds the views of the d_dialog_task_rule layout to fields. inflate builds the layout without
 * attaching it, adds it to parent only when asked, and passes it to bind. bind looks up the four
 * child ids in turn and builds the binding, or throws NullPointerException naming the first id it
 * cannot find.
 */
package com.lorroro.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.dialog.R;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

/**
 * Views of d_dialog_task_rule: c is the task art (ivBanner), e the subtitle (tvDescription), f the action
 * button (tvPraise) and g the title (tvTitle), the names TaskRuleFragment reads.
 */
public final class DDialogTaskRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleHhzImageView c;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  private DDialogTaskRuleBinding(@NonNull RelativeLayout rootView, @NonNull SimpleHhzImageView c,
      @NonNull TextView e, @NonNull TextView f, @NonNull TextView g) {
    this.rootView = rootView;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogTaskRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView returns the layout's own root,
    // which bind casts to RelativeLayout; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.d_dialog_task_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogTaskRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, which the code below turns into a resource name for the message.
    missingId: {
      id = R.id.ivBanner;
      SimpleHhzImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root view throws
      // ClassCastException here.
      return new DDialogTaskRuleBinding((RelativeLayout) rootView, c, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
