/*
 * Binds the dialog_small layout, a FrameLayout root, to six required child views: a LinearLayout,
 * two RelativeLayouts and three TextViews. The inflate overloads create the tree and hand it to
 * bind. bind looks up each id once, in a fixed order, and either builds the holder or throws,
 * naming the first view it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvButtonL;

  @NonNull
  public final TextView tvButtonR;

  @NonNull
  public final TextView tvDesc;

  private DialogSmallBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llButton,
      @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlContent, @NonNull TextView tvButtonL,
      @NonNull TextView tvButtonR, @NonNull TextView tvDesc) {
    // Only bind calls this constructor, after every lookup has returned non-null.
    this.rootView = rootView;
    this.llButton = llButton;
    this.rlBase = rlBase;
    this.rlContent = rlContent;
    this.tvButtonL = tvButtonL;
    this.tvButtonR = tvButtonR;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself; the parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_small, parent, false);
    // Calling with attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break here means the current id could not be found; it skips the return and goes to the
    // throw.
    missingId: {
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rl_base;
      RelativeLayout rlBase = ViewBindings.findChildViewById(rootView, id);
      if (rlBase == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvButtonL;
      TextView tvButtonL = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonL == null) {
        break missingId;
      }

      id = R.id.tvButtonR;
      TextView tvButtonR = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonR == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout or this cast throws ClassCastException.
      return new DialogSmallBinding((FrameLayout) rootView, llButton, rlBase, rlContent, tvButtonL,
          tvButtonR, tvDesc);
    }
    // Example: with tvButtonR absent, the first four lookups succeed, the fifth break leaves id at
    // R.id.tvButtonR, and the message ends with its resource name. tvDesc is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
