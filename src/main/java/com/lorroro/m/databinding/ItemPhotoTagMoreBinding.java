/*
 * Inflates or binds the item_photo_tag_more layout and exposes its single tag TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves tvTag or throws a
 * NullPointerException naming it.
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

import com.lorroro.m.R;

/**
 * 照片的标签
 */
public final class ItemPhotoTagMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tag;

  private ItemPhotoTagMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoTagMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoTagMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater read its layout params without attaching; the explicit
    // addView does the attaching and needs parent to be non-null.
    View root = inflater.inflate(com.lorroro.m.R.layout.item_photo_tag_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoTagMoreBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // If tvTag is absent the break skips the constructor call, and the throw reports "Missing
    // required view with ID: tvTag".
    missingId: {
      missingId = "tvTag";
      TextView tag = rootView.findViewById(R.id.tvTag);
      if (tag == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ItemPhotoTagMoreBinding((LinearLayout) rootView, tag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
