/*
 * Binds item_draft_photo, a SwipeLayout root with a FrameLayout, an HhzImageView, an ImageView, a
 * LinearLayout, a SimpleDraweeSpanTextView and a TextView. Either inflate overload yields the root
 * and passes it to bind. bind checks the six children in a fixed order, reuses the root as
 * swipeLayout and builds the holder through the private constructor. Because swipeLayout is the
 * root cast again, it and getRoot() are the same object, and only the six looked-up children can
 * trigger the missing-view exception.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDraftPhotoBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout draftPhotoLayout;

  @NonNull
  public final FrameLayout photoLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final SimpleDraweeSpanTextView content;

  @NonNull
  public final TextView editTime;

  @NonNull
  public final HhzImageView photo;

  @NonNull
  public final ImageView playIcon;

  private ItemDraftPhotoBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout draftPhotoLayout, @NonNull FrameLayout photoLayout,
      @NonNull SwipeLayout swipeLayout, @NonNull SimpleDraweeSpanTextView content,
      @NonNull TextView editTime, @NonNull HhzImageView photo, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.draftPhotoLayout = draftPhotoLayout;
    this.photoLayout = photoLayout;
    this.swipeLayout = swipeLayout;
    this.content = content;
    this.editTime = editTime;
    this.photo = photo;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root that the
    // caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_draft_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run flPhoto, ivPhoto, ivPlay, llDraftPhoto, tvContent, tvEditTime. When several are
      // missing, the earliest in this list is the one named in the exception.
      id = R.id.flPhoto;
      FrameLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      HhzImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.llDraftPhoto;
      LinearLayout draftPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftPhotoLayout == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a wrong root type throws ClassCastException
      // only after the first four children have been found.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvContent;
      SimpleDraweeSpanTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvEditTime;
      TextView editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      // photoLayout, photo and playIcon are found first but passed after draftPhotoLayout. The
      // constructor's parameter order, not the lookup order, decides which field receives each
      // view.
      return new ItemDraftPhotoBinding((SwipeLayout) rootView, draftPhotoLayout, photoLayout,
          swipeLayout, content, editTime, photo, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
