/*
 * Binds a tag child item whose RelativeLayout root is also exposed as container, with one
 * TextView, tvItem, found inside it. Either inflate overload feeds bind, which throws if tv_item
 * is absent and otherwise builds the binding.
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

public final class ItemDesignerTagChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The same view as root, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvItem;

  private ItemDesignerTagChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvItem) {
    this.root = rootView;
    this.container = container;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerTagChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerTagChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_designer_tag_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerTagChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container comes straight from the cast, so the only lookup that can fail is tv_item.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemDesignerTagChildBinding((RelativeLayout) rootView, container, tvItem);
    }
    // Only a missing tv_item reaches here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
