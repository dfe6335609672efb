/*
 * Binds the item_bottom_consult_company_layout layout to typed fields: two ConstraintLayout
 * groups, their image and text views, and a BLTextView, all under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves all seven children
 * by id and returns a binding only when every one exists, otherwise throwing with the name of the
 * first missing id.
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

public final class ItemBottomConsultCompanyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contraintChat;

  @NonNull
  public final ConstraintLayout contraintPhone;

  @NonNull
  public final ImageView ivBottomChat;

  @NonNull
  public final ImageView ivBottomPhone;

  @NonNull
  public final TextView tvBottomChat;

  @NonNull
  public final TextView tvBottomPhone;

  @NonNull
  public final BLTextView tvConsult;

  private ItemBottomConsultCompanyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contraintChat, @NonNull ConstraintLayout contraintPhone,
      @NonNull ImageView ivBottomChat, @NonNull ImageView ivBottomPhone,
      @NonNull TextView tvBottomChat, @NonNull TextView tvBottomPhone,
      @NonNull BLTextView tvConsult) {
    this.rootView = rootView;
    this.contraintChat = contraintChat;
    this.contraintPhone = contraintPhone;
    this.ivBottomChat = ivBottomChat;
    this.ivBottomPhone = ivBottomPhone;
    this.tvBottomChat = tvBottomChat;
    this.tvBottomPhone = tvBottomPhone;
    this.tvConsult = tvConsult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomConsultCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomConsultCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps parent's layout params on the root without attaching it, and
    // the result stays the layout root for bind. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_bottom_consult_company_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomConsultCompanyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order the fields are declared and stop at the first null.
    // Because id is reassigned before each search, it always holds the id being checked. For
    // example, if contraint_phone is missing, the exception names contraint_phone, and
    // ivBottomChat through tvConsult are never looked up.
    missingId: {
      id = R.id.contraint_chat;
      ConstraintLayout contraintChat = ViewBindings.findChildViewById(rootView, id);
      if (contraintChat == null) {
        break missingId;
      }

      id = R.id.contraint_phone;
      ConstraintLayout contraintPhone = ViewBindings.findChildViewById(rootView, id);
      if (contraintPhone == null) {
        break missingId;
      }

      id = R.id.ivBottomChat;
      ImageView ivBottomChat = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomChat == null) {
        break missingId;
      }

      id = R.id.ivBottomPhone;
      ImageView ivBottomPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPhone == null) {
        break missingId;
      }

      id = R.id.tvBottomChat;
      TextView tvBottomChat = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomChat == null) {
        break missingId;
      }

      id = R.id.tvBottomPhone;
      TextView tvBottomPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPhone == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      // Typed as BLTextView, so the view found under tvConsult must be of that class for the
      // generic lookup's result to be assignable.
      BLTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      // The root cast is reached only after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemBottomConsultCompanyLayoutBinding((ConstraintLayout) rootView, contraintChat,
          contraintPhone, ivBottomChat, ivBottomPhone, tvBottomChat, tvBottomPhone, tvConsult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
