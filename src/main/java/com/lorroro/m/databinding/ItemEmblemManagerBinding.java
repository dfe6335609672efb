/*
 * Gives typed access to the checkbox and the image of the item_emblem_manager layout, whose root
 * is a LinearLayout. inflate creates the tree, attaches it if asked, and then calls bind, which
 * resolves cb_emblem and then iv_emblem under the root. If either is missing, bind throws a
 * NullPointerException naming that id. If both exist, the new instance keeps all three views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemEmblemManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEmblem;

  @NonNull
  public final HhzImageView ivEmblem;

  private ItemEmblemManagerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEmblem,
      @NonNull HhzImageView ivEmblem) {
    this.rootView = rootView;
    this.cbEmblem = cbEmblem;
    this.ivEmblem = ivEmblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmblemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor an attach is used, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmblemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emblem_manager, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmblemManagerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.cb_emblem;
      CheckBox cbEmblem = ViewBindings.findChildViewById(rootView, id);
      if (cbEmblem == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      HhzImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException even
      // though both children were found.
      return new ItemEmblemManagerBinding((LinearLayout) rootView, cbEmblem, ivEmblem);
    }
    // Resolves the numeric id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
