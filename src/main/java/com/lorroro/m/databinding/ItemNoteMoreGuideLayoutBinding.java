/*
 * Binds the item_note_more_guide_layout layout by inflating it and resolving eight child views
 * under the ConstraintLayout root: a nested ConstraintLayout, three HhzImageViews, a LinearLayout,
 * two TextViews and a SimpleDraweeSpanTextView. clGuide is a descendant found by id rather than
 * the root, so the root itself is reachable only through getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemNoteMoreGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container looked up by id; a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final HhzImageView imgView;

  @NonNull
  public final HhzImageView ivGuide;

  @NonNull
  public final HhzImageView ivGuideAvatar;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final TextView tvGuideDetail;

  /**
   * Typed as Fresco's span text view so callers can use its drawee-span API without a cast.
   */
  @NonNull
  public final SimpleDraweeSpanTextView tvGuideTitle;

  @NonNull
  public final TextView tvTip;

  private ItemNoteMoreGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuide, @NonNull HhzImageView imgView,
      @NonNull HhzImageView ivGuide, @NonNull HhzImageView ivGuideAvatar,
      @NonNull LinearLayout llGuide, @NonNull TextView tvGuideDetail,
      @NonNull SimpleDraweeSpanTextView tvGuideTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clGuide = clGuide;
    this.imgView = imgView;
    this.ivGuide = ivGuide;
    this.ivGuideAvatar = ivGuideAvatar;
    this.llGuide = llGuide;
    this.tvGuideDetail = tvGuideDetail;
    this.tvGuideTitle = tvGuideTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteMoreGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteMoreGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView below attaches the view when asked, so
    // inflate never adds it twice.
    View root = inflater.inflate(R.layout.item_note_more_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteMoreGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, each setting id first; the first null breaks out, so the
    // error names exactly that view and later views are not searched.
    missingId: {
      id = R.id.clGuide;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.imgView;
      HhzImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      HhzImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivGuideAvatar;
      HhzImageView ivGuideAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideAvatar == null) {
        break missingId;
      }

      id = R.id.llGuide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tvGuideDetail;
      TextView tvGuideDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDetail == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id of another class throws ClassCastException here.
      SimpleDraweeSpanTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Only the root is cast explicitly; a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups succeed.
      return new ItemNoteMoreGuideLayoutBinding((ConstraintLayout) rootView, clGuide, imgView,
          ivGuide, ivGuideAvatar, llGuide, tvGuideDetail, tvGuideTitle, tvTip);
    }
    // A missing tvTip is reported by its package:id/name resource name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
