/*
 * Exposes the item_decoration_node_guide layout as a binding whose only child field is llCardList,
 * a LinearLayout inside the LinearLayout root. inflate creates the view tree and attaches it only
 * when asked, then calls bind. bind looks up llCardList and throws a NullPointerException naming
 * it if it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemDecorationNodeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCardList;

  private ItemDecorationNodeGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCardList) {
    this.rootView = rootView;
    this.llCardList = llCardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationNodeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationNodeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so any parent given only determines the root's layout parameters.
    View root = inflater.inflate(R.layout.item_decoration_node_guide, parent, false);
    // Attaching needs a non-null parent; passing null with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationNodeGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing view can be reported.
    String missingId;
    // Either the lookup succeeds and the block returns, or it breaks with missingId set to
    // llCardList.
    missingId: {
      missingId = "llCardList";
      LinearLayout llCardList = rootView.findViewById(R.id.llCardList);
      if (llCardList == null) {
        break missingId;
      }

      // Both the root and llCardList are LinearLayouts, but they are distinct views: the root is
      // the argument to bind, and llCardList is found by ID beneath it.
      return new ItemDecorationNodeGuideBinding((LinearLayout) rootView, llCardList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
