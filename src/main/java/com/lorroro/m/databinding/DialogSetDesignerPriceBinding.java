/*
 * Inflates or wraps the dialog_set_designer_price layout and binds its eleven required child views
 * to final fields, with a ConstraintLayout as root. Both inflate overloads create the view tree
 * and hand it to bind. bind resolves the ids in a fixed order and either constructs the holder or
 * throws for the first one it could not find. The holder does no work after construction beyond
 * returning the root from getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogSetDesignerPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * etSize is the only editable view in this holder; every other text field is a plain TextView.
   */
  @NonNull
  public final EditText etSize;

  @NonNull
  public final ImageView ivClose;

  /**
   * llSize and llSpace are containers bound alongside their own child text views, so callers can
   * change a whole row or a single label.
   */
  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSpace;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvCodeDesc;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpace1;

  @NonNull
  public final TextView tvSpace2;

  @NonNull
  public final TextView tvSpace3;

  private DialogSetDesignerPriceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSize,
      @NonNull ImageView ivClose, @NonNull LinearLayout llSize, @NonNull LinearLayout llSpace,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvCodeDesc, @NonNull TextView tvSend,
      @NonNull TextView tvSize, @NonNull TextView tvSpace1, @NonNull TextView tvSpace2,
      @NonNull TextView tvSpace3) {
    // Reachable only from bind, so every argument has already been checked for null there.
    this.rootView = rootView;
    this.etSize = etSize;
    this.ivClose = ivClose;
    this.llSize = llSize;
    this.llSpace = llSpace;
    this.rlHead = rlHead;
    this.tvCodeDesc = tvCodeDesc;
    this.tvSend = tvSend;
    this.tvSize = tvSize;
    this.tvSpace1 = tvSpace1;
    this.tvSpace2 = tvSpace2;
    this.tvSpace3 = tvSpace3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetDesignerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetDesignerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately: the inflater returns the new root instead of the parent, and
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.dialog_set_designer_price, parent, false);
    // This branch assumes a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetDesignerPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block through any break means one lookup failed; id then still names that view.
    missingId: {
      id = R.id.etSize;
      // Each result is typed by the local variable it is assigned to, so a view whose class does
      // not match fails with ClassCastException rather than returning null.
      EditText etSize = ViewBindings.findChildViewById(rootView, id);
      if (etSize == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_space;
      LinearLayout llSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSpace == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvCodeDesc;
      TextView tvCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDesc == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSpace1;
      TextView tvSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace1 == null) {
        break missingId;
      }

      id = R.id.tvSpace2;
      TextView tvSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace2 == null) {
        break missingId;
      }

      id = R.id.tvSpace3;
      TextView tvSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogSetDesignerPriceBinding((ConstraintLayout) rootView, etSize, ivClose, llSize,
          llSpace, rlHead, tvCodeDesc, tvSend, tvSize, tvSpace1, tvSpace2, tvSpace3);
    }
    // Example: with tvSend absent, the first six lookups succeed, the seventh break leaves id at
    // R.id.tvSend, and the message ends with its resource name. Later views such as tvSize are not
    // checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
