/*
 * Binds the link row layout: a ConstraintLayout root holding two TextViews and an HhzImageView.
 * inflate creates the tree without attaching it, optionally adds it to the parent, then calls
 * bind. bind resolves the three children in a fixed order and builds the holder through the
 * private constructor. A missing child aborts bind with a NullPointerException naming that child's
 * resource.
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

public final class ItemImRowRichTextLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView linkDesc;

  @NonNull
  public final HhzImageView linkImage;

  @NonNull
  public final TextView linkTitle;

  private ItemImRowRichTextLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView linkDesc, @NonNull HhzImageView linkImage, @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.linkDesc = linkDesc;
    this.linkImage = linkImage;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowRichTextLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowRichTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent lets the parent generate layout
    // params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_im_row_rich_text_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowRichTextLinkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order link_desc, link_image, link_title. If several children are absent,
    // only the first one checked is reported, because each failure breaks out at once.
    missingId: {
      id = R.id.link_desc;
      TextView linkDesc = ViewBindings.findChildViewById(rootView, id);
      if (linkDesc == null) {
        break missingId;
      }

      id = R.id.link_image;
      HhzImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      return new ItemImRowRichTextLinkBinding((ConstraintLayout) rootView, linkDesc, linkImage,
          linkTitle);
    }
    // getResourceName returns the package:type/entry form. For example, a missing link_title is
    // reported with a name ending in id/link_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
