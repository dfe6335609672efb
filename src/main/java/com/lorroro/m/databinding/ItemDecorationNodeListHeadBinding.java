/*
 * Gives typed access to the item_decoration_node_list_head layout: a FrameLayout root holding
 * another FrameLayout, flTitle, and two TextViews. The static inflate methods create the view and
 * always finish in bind. bind resolves flTitle, tvHead and tvMore in that order and throws a
 * NullPointerException naming the first one that is missing. Each field is final and set once, so
 * any change to the layout's IDs must be mirrored here.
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

import com.lorroro.m.R;

public final class ItemDecorationNodeListHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvMore;

  private ItemDecorationNodeListHeadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull TextView tvHead, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.tvHead = tvHead;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationNodeListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationNodeListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_decoration_node_list_head, parent, false);
    // When attaching, the parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationNodeListHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing view can be reported.
    String missingId;
    // Any null lookup breaks out to the throw. If flTitle and tvHead are present but tvMore is
    // absent, the message ends with tvMore.
    missingId: {
      missingId = "flTitle";
      FrameLayout flTitle = rootView.findViewById(R.id.flTitle);
      if (flTitle == null) {
        break missingId;
      }

      missingId = "tvHead";
      TextView tvHead = rootView.findViewById(R.id.tvHead);
      if (tvHead == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; it is a separate view from flTitle even though both share
      // that type.
      return new ItemDecorationNodeListHeadBinding((FrameLayout) rootView, flTitle, tvHead,
          tvMore);
    }
    // Reached only after a break, so missingId names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
