/*
 * Binds the item_note_tag_location layout, whose RelativeLayout root holds two TextViews, tv and
 * tvLocal; inflate creates the tree, and bind finds both by id and returns them with the root.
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

public final class ItemNoteTagLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvLocal;

  private ItemNoteTagLocationBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvLocal) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvLocal = tvLocal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteTagLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteTagLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but the inflater does not attach; addView below attaches once
    // when asked.
    View root = inflater.inflate(R.layout.item_note_tag_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteTagLocationBinding bind(@NonNull View rootView) {
    int id;
    // tv is checked before tvLocal, and id keeps the id being searched, so if both are absent the
    // error names tv.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      // Reached only when both children exist; the root is then cast to RelativeLayout.
      return new ItemNoteTagLocationBinding((RelativeLayout) rootView, tv, tvLocal);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
