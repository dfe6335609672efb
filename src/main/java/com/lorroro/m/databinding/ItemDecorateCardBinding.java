/*
 * Binds a LinearLayout card item holding an HhzImageView and a title TextView. inflate builds it
 * from item_decorate_card and delegates to bind. bind resolves iv_card and then tv_title by ID
 * and, on the first one missing, throws a NullPointerException that carries its resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView cardImage;

  @NonNull
  public final TextView title;

  private ItemDecorateCardBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView cardImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent shapes the layout params, then it is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decorate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateCardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores that ID and breaks to the shared throw below. If both views are absent,
    // only iv_card is reported because it is checked first.
    missingId: {
      HhzImageView cardImage = ViewBindings.findChildViewById(rootView, R.id.iv_card);
      if (cardImage == null) {
        id = R.id.iv_card;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (title == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // This is reached only with both children found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemDecorateCardBinding((LinearLayout) rootView, cardImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
