/*
 * Binds the designer-card row layout to typed view references. inflate turns the layout resource
 * into a view tree without attaching it, optionally adds it to a parent, then hands it to bind.
 * bind looks up each required child by id and passes them to the private constructor, so bind is
 * the only path to an instance. The root must be a ConstraintLayout, and it serves as both
 * getRoot() and merchantCard. A missing child ends bind with a NullPointerException naming the
 * absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowRichTextDesignerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final HhzImageView cardHead;

  @NonNull
  public final ConstraintLayout merchantCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemImRowRichTextDesignerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull HhzImageView cardHead,
      @NonNull ConstraintLayout merchantCard, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.cardHead = cardHead;
    this.merchantCard = merchantCard;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowRichTextDesignerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowRichTextDesignerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is done explicitly
    // below. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_im_row_rich_text_designer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowRichTextDesignerCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_head;
      HhzImageView cardHead = ViewBindings.findChildViewById(rootView, id);
      if (cardHead == null) {
        break missingId;
      }

      // merchantCard is taken from rootView itself rather than by lookup, so it and getRoot() are
      // the same object.
      ConstraintLayout merchantCard = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemImRowRichTextDesignerCardBinding((ConstraintLayout) rootView, button, cardHead,
          merchantCard, tvDesc, tvTitle);
    }
    // This is reached only through a break, and id still holds the lookup that failed. For
    // example, a missing card_head gives a message ending in id/card_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
