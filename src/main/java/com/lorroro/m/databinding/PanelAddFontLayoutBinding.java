/*
 * Binds panel_add_font_layout: a ConstraintLayout root holding seven FrameLayouts and six
 * ImageViews. The frames are numbered 1 to 5, 7 and 8 and the images 2 to 5, 7 and 8, so
 * frameFont1 has no image field beside it. inflate hands the new tree to bind, which looks up all
 * thirteen ids, frames first, then images, and throws on the first one absent, so a returned
 * binding never holds a null field. Field names differ from the layout ids: frameFont1 is the view
 * with id flfont1 and ivFont2 the one with id ivfont2.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class PanelAddFontLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameFont1;

  @NonNull
  public final FrameLayout frameFont2;

  @NonNull
  public final FrameLayout frameFont3;

  @NonNull
  public final FrameLayout frameFont4;

  @NonNull
  public final FrameLayout frameFont5;

  @NonNull
  public final FrameLayout frameFont7;

  @NonNull
  public final FrameLayout frameFont8;

  @NonNull
  public final ImageView ivFont2;

  @NonNull
  public final ImageView ivFont3;

  @NonNull
  public final ImageView ivFont4;

  @NonNull
  public final ImageView ivFont5;

  @NonNull
  public final ImageView ivFont7;

  @NonNull
  public final ImageView ivFont8;

  /**
   * Parameters keep the layout-id spelling (flfont1, ivfont2) and map in order onto the camel-case
   * fields. The order must match the argument list in bind, since the thirteen views share two
   * types and a swap would still compile.
   */
  private PanelAddFontLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flfont1, @NonNull FrameLayout flfont2,
      @NonNull FrameLayout flfont3, @NonNull FrameLayout flfont4,
      @NonNull FrameLayout flfont5, @NonNull FrameLayout flfont7,
      @NonNull FrameLayout flfont8, @NonNull ImageView ivfont2, @NonNull ImageView ivfont3,
      @NonNull ImageView ivfont4, @NonNull ImageView ivfont5, @NonNull ImageView ivfont7,
      @NonNull ImageView ivfont8) {
    this.root = rootView;
    this.frameFont1 = flfont1;
    this.frameFont2 = flfont2;
    this.frameFont3 = flfont3;
    this.frameFont4 = flfont4;
    this.frameFont5 = flfont5;
    this.frameFont7 = flfont7;
    this.frameFont8 = flfont8;
    this.ivFont2 = ivfont2;
    this.ivFont3 = ivfont3;
    this.ivFont4 = ivfont4;
    this.ivFont5 = ivfont5;
    this.ivFont7 = ivfont7;
    this.ivFont8 = ivfont8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelAddFontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelAddFontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the root, which bind needs;
    // attachToParent true adds it with addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_add_font_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelAddFontLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every failure breaks to the throw after this block with id set to the failing lookup. If
    // ivfont3 is absent, the seven frame lookups and ivfont2 succeed, the ninth lookup fails, and
    // the message names ivfont3, whatever else is missing later in the list.
    missingId: {
      id = R.id.flfont1;
      FrameLayout frameFont1 = ViewBindings.findChildViewById(rootView, id);
      if (frameFont1 == null) {
        break missingId;
      }

      id = R.id.flfont2;
      FrameLayout frameFont2 = ViewBindings.findChildViewById(rootView, id);
      if (frameFont2 == null) {
        break missingId;
      }

      id = R.id.flfont3;
      FrameLayout frameFont3 = ViewBindings.findChildViewById(rootView, id);
      if (frameFont3 == null) {
        break missingId;
      }

      id = R.id.flfont4;
      FrameLayout frameFont4 = ViewBindings.findChildViewById(rootView, id);
      if (frameFont4 == null) {
        break missingId;
      }

      id = R.id.flfont5;
      FrameLayout frameFont5 = ViewBindings.findChildViewById(rootView, id);
      if (frameFont5 == null) {
        break missingId;
      }

      id = R.id.flfont7;
      FrameLayout frameFont7 = ViewBindings.findChildViewById(rootView, id);
      if (frameFont7 == null) {
        break missingId;
      }

      id = R.id.flfont8;
      FrameLayout frameFont8 = ViewBindings.findChildViewById(rootView, id);
      if (frameFont8 == null) {
        break missingId;
      }

      // Image lookups start here, after all frames; there is no ivfont1 lookup.
      id = R.id.ivfont2;
      ImageView ivFont2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFont2 == null) {
        break missingId;
      }

      id = R.id.ivfont3;
      ImageView ivFont3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFont3 == null) {
        break missingId;
      }

      id = R.id.ivfont4;
      ImageView ivFont4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFont4 == null) {
        break missingId;
      }

      id = R.id.ivfont5;
      ImageView ivFont5 = ViewBindings.findChildViewById(rootView, id);
      if (ivFont5 == null) {
        break missingId;
      }

      id = R.id.ivfont7;
      ImageView ivFont7 = ViewBindings.findChildViewById(rootView, id);
      if (ivFont7 == null) {
        break missingId;
      }

      id = R.id.ivfont8;
      ImageView ivFont8 = ViewBindings.findChildViewById(rootView, id);
      if (ivFont8 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view. The root cast here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new PanelAddFontLayoutBinding((ConstraintLayout) rootView, frameFont1, frameFont2,
          frameFont3, frameFont4, frameFont5, frameFont7, frameFont8, ivFont2, ivFont3, ivFont4,
          ivFont5, ivFont7, ivFont8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
