/*
 * Binds the d_dialog_decoration_alert layout: a LinearLayout root with title, description and two
 * side text views. bind resolves the four text views and exposes the root twice, through getRoot
 * and as containerLayout.
 */
package com.lorroro.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.dialog.R;

public final class DDialogDecorationAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private DDialogDecorationAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView descText, @NonNull TextView leftText,
      @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.descText = descText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogDecorationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDialogDecorationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToRoot false, the returned view is the
    // LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.d_dialog_decoration_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogDecorationAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerLayout is the root itself, not a child lookup. This cast sits inside the block
      // but cannot break out of it, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Field names differ from the ids: descText, leftText, rightText and titleText come from
      // tvDesc, tvLeft, tvRight and tvTitle, and the error message shows the id name, not the
      // field name.
      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DDialogDecorationAlertBinding((LinearLayout) rootView, containerLayout, descText,
          leftText, rightText, titleText);
    }
    // Reached only through a break, with id set to the first of the four ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
