/*
 * Binds the item_photo_album layout, a ConstraintLayout root holding a RecyclerView, two TextViews
 * and an ImageView. inflate creates the tree and calls bind. bind resolves the four children by id
 * and passes them to the private constructor, or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAlbumPics;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final ImageView vDot;

  private ItemPhotoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAlbumPics, @NonNull TextView tvMonth, @NonNull TextView tvYear,
      @NonNull ImageView vDot) {
    this.rootView = rootView;
    this.rvAlbumPics = rvAlbumPics;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so the inflated root, not parent, is what bind receives. Parent
    // still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.item_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from rvAlbumPics to vDot, and each sets id before searching. After a break, id
    // therefore identifies exactly the child that was absent.
    missingId: {
      id = R.id.rvAlbumPics;
      RecyclerView rvAlbumPics = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumPics == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vDot;
      ImageView vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view message.
      return new ItemPhotoAlbumBinding((ConstraintLayout) rootView, rvAlbumPics, tvMonth, tvYear,
          vDot);
    }
    // For example, a tree lacking tvYear and vDot reports the full resource name of tvYear, the
    // earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
