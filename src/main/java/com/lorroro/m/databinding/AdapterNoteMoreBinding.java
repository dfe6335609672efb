/*
 * Binds the adapter_note_more layout by resolving five HhzImageView children, iv_1 to iv_5, and
 * two TextViews under a RelativeLayout root. bind finds the children in order and only then builds
 * the object, so every public field is non-null. rlBase is the root itself, so rlBase and getRoot
 * return the same view. inflate creates the tree from R.layout.adapter_note_more and delegates to
 * bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterNoteMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzImageView iv1;

  @NonNull
  public final HhzImageView iv2;

  @NonNull
  public final HhzImageView iv3;

  @NonNull
  public final HhzImageView iv4;

  @NonNull
  public final HhzImageView iv5;

  /**
   * This is the same instance as rootView, taken by casting in bind and not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private AdapterNoteMoreBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView iv1,
      @NonNull HhzImageView iv2, @NonNull HhzImageView iv3, @NonNull HhzImageView iv4,
      @NonNull HhzImageView iv5, @NonNull RelativeLayout rlBase, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.rlBase = rlBase;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static AdapterNoteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.adapter_note_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoteMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its search, so a break keeps the first id not found. With iv_1 to
    // iv_3 present and iv_4 absent, id ends as R.id.iv_4.
    missingId: {
      id = R.id.iv_1;
      HhzImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      HhzImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      HhzImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      HhzImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      HhzImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a RelativeLayout. The cast at
      // construction relies on the same type.
      RelativeLayout rlBase = (RelativeLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterNoteMoreBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4, iv5, rlBase,
          tvMore, tvTitle);
    }
    // The message ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
