/*
 * Binds the item_flash_sale_title layout, a LinearLayout with two TextViews, tv_descrip and
 * tv_time. inflate builds the tree and passes it to bind. bind looks up both views in turn and
 * builds the binding, or throws a NullPointerException naming the first ID not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFlashSaleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvDescrip;

  @NonNull
  public final TextView tvTime;

  private ItemFlashSaleTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescrip,
      @NonNull TextView tvTime) {
    this.root = rootView;
    this.tvDescrip = tvDescrip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFlashSaleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flash_sale_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSaleTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Code past this block runs only when a lookup failed. The successful path returns inside it,
    // with rootView cast to LinearLayout.
    missingId: {
      id = R.id.tv_descrip;
      TextView tvDescrip = ViewBindings.findChildViewById(rootView, id);
      if (tvDescrip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemFlashSaleTitleBinding((LinearLayout) rootView, tvDescrip, tvTime);
    }
    // id still holds the ID of the failed lookup, e.g. R.id.tv_time when only the second lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
