/*
 * Binds the item_choose_album layout, a RelativeLayout root with an AppCompatImageView, two
 * TextViews and a plain View. bind looks up the four children by id in order. It either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemChooseAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final TextView tvAbumPath;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewChoosedTag;

  private ItemChooseAlbumBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivAlbum,
      @NonNull TextView tvAbumPath, @NonNull TextView tvPhotoCount,
      @NonNull View viewChoosedTag) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.tvAbumPath = tvAbumPath;
    this.tvPhotoCount = tvPhotoCount;
    this.viewChoosedTag = viewChoosedTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the row root. Attaching happens by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAlbum;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tvAbumPath;
      TextView tvAbumPath = ViewBindings.findChildViewById(rootView, id);
      if (tvAbumPath == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.viewChoosedTag;
      View viewChoosedTag = ViewBindings.findChildViewById(rootView, id);
      if (viewChoosedTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ItemChooseAlbumBinding((RelativeLayout) rootView, ivAlbum, tvAbumPath,
          tvPhotoCount, viewChoosedTag);
    }
    // If only viewChoosedTag is absent, say, the first three lookups succeed and the message names
    // viewChoosedTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
