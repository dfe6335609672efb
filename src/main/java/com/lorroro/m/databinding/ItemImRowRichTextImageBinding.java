/*
 * Wraps the image row layout, a ConstraintLayout root with one required HhzImageView child, in a
 * holder that exposes that image. inflate builds the tree unattached, optionally adds it to the
 * parent, and delegates to bind. bind is the only path to the private constructor and throws if
 * the image child is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowRichTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView richTextImage;

  private ItemImRowRichTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView richTextImage) {
    this.rootView = rootView;
    this.richTextImage = richTextImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowRichTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowRichTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens explicitly below. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_im_row_rich_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowRichTextImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rich_text_image;
      HhzImageView richTextImage = ViewBindings.findChildViewById(rootView, id);
      if (richTextImage == null) {
        break missingId;
      }

      // The root is cast rather than checked. A root of another type raises ClassCastException
      // here instead of the missing-view error.
      return new ItemImRowRichTextImageBinding((ConstraintLayout) rootView, richTextImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
