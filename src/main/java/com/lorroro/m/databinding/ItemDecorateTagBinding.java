/*
 * Wraps the item_decorate_tag layout, whose FrameLayout root holds a tv_tags TextView. inflate
 * loads the layout and passes its root to bind. bind requires tv_tags to be present and otherwise
 * throws a NullPointerException naming that id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDecorateTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTags;

  private ItemDecorateTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decorate_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flContent is the root itself, so flContent and getRoot() return the same FrameLayout. No
      // lookup is done, and this cast throws ClassCastException if the root is another type.
      FrameLayout flContent = (FrameLayout) rootView;

      TextView tvTags = ViewBindings.findChildViewById(rootView, R.id.tv_tags);
      if (tvTags == null) {
        id = R.id.tv_tags;
        break missingId;
      }

      return new ItemDecorateTagBinding((FrameLayout) rootView, flContent, tvTags);
    }
    // tv_tags is the only lookup that can fail, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
