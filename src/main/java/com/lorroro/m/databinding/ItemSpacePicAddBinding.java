/*
 * Binds the item_space_pic_add layout, whose RelativeLayout root holds one required image found
 * under R.id.ivSpacePicCover and exposed as spacePicCover. inflate builds the tree, and bind
 * checks for that image, throwing with its resource name when it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemSpacePicAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView spacePicCover;

  private ItemSpacePicAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView spacePicCover) {
    this.rootView = rootView;
    this.spacePicCover = spacePicCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacePicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpacePicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns the layout's root.
    // Attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_space_pic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacePicAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSpacePicCover;
      ImageView spacePicCover = ViewBindings.findChildViewById(rootView, id);
      if (spacePicCover == null) {
        break missingId;
      }

      // The cast fails if the root is not a RelativeLayout. The image is typed ImageView here,
      // though the same id is bound as HhzImageView in ItemSpacePicBinding.
      return new ItemSpacePicAddBinding((RelativeLayout) rootView, spacePicCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
