/*
 * Binds the small designer item, whose LinearLayout root also serves as llTag, with a
 * RelativeLayout and a TextView found beneath it. Callers inflate through either overload or call
 * bind on an existing view. Both paths end in the private constructor, which receives the root
 * view twice.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the same object as root, because bind passes the root view for both parameters.
   */
  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvTag;

  private ItemDesignerSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTag,
      @NonNull RelativeLayout rlTag, @NonNull TextView tvTag) {
    this.root = rootView;
    this.llTag = llTag;
    this.rlTag = rlTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_designer_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused rather than looked up, so llTag can never cause the missing-view
      // exception. Only rl_tag and tv_tag are searched.
      LinearLayout llTag = (LinearLayout) rootView;

      id = R.id.rl_tag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      // Reached only after rl_tag was found. If tv_tag is missing, id now holds R.id.tv_tag, and
      // the exception names that view rather than rl_tag.
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemDesignerSmallBinding((LinearLayout) rootView, llTag, rlTag, tvTag);
    }
    // Only a failed lookup reaches this point. Every successful path returns from inside the
    // labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
