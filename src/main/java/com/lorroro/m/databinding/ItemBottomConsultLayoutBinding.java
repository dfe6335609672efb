/*
 * Binds the item_bottom_consult_layout layout to typed fields: a ConstraintLayout group with an
 * image and a text view, plus two BLTextViews, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which either returns a binding with all five children found or throws
 * naming the first missing one.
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
import com.noober.background.view.BLTextView;

public final class ItemBottomConsultLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contraintPhone;

  @NonNull
  public final ImageView ivBottomPhone;

  @NonNull
  public final TextView tvBottomPhone;

  @NonNull
  public final BLTextView tvChat;

  @NonNull
  public final BLTextView tvConsult;

  private ItemBottomConsultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contraintPhone, @NonNull ImageView ivBottomPhone,
      @NonNull TextView tvBottomPhone, @NonNull BLTextView tvChat, @NonNull BLTextView tvConsult) {
    this.rootView = rootView;
    this.contraintPhone = contraintPhone;
    this.ivBottomPhone = ivBottomPhone;
    this.tvBottomPhone = tvBottomPhone;
    this.tvChat = tvChat;
    this.tvConsult = tvConsult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomConsultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomConsultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the result is always the layout root, even when a
    // parent is given. Attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_consult_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomConsultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; id is set before each search so a break leaves it holding the
    // failed id. For example, a layout lacking tv_chat yields a message naming tv_chat, while the
    // checks for contraint_phone, ivBottomPhone and tvBottomPhone have already passed.
    missingId: {
      id = R.id.contraint_phone;
      ConstraintLayout contraintPhone = ViewBindings.findChildViewById(rootView, id);
      if (contraintPhone == null) {
        break missingId;
      }

      id = R.id.ivBottomPhone;
      ImageView ivBottomPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPhone == null) {
        break missingId;
      }

      id = R.id.tvBottomPhone;
      TextView tvBottomPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPhone == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      // The view found under tv_chat must be a BLTextView to match this field's declared type.
      BLTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      BLTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeds.
      return new ItemBottomConsultLayoutBinding((ConstraintLayout) rootView, contraintPhone,
          ivBottomPhone, tvBottomPhone, tvChat, tvConsult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
