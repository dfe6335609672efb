/*
 * Gives typed access to the item_decoration_node_contributor layout: a LinearLayout root with a
 * FlexboxLayout and two TextViews. The only way in is the static factories; inflate always routes
 * through bind, which resolves flUser, tvSubTitle and tvTitle in that order. The first one that is
 * missing aborts the binding with a NullPointerException naming it. Renaming an ID in the layout
 * therefore breaks bind at runtime rather than at compile time.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;

public final class ItemDecorationNodeContributorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flUser;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemDecorationNodeContributorBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flUser, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flUser = flUser;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationNodeContributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationNodeContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is never attached at this point
    // because false is passed.
    View root = inflater.inflate(R.layout.item_decoration_node_contributor, parent, false);
    // Needs a non-null parent when attaching; the one-argument overload sidesteps this by passing
    // null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationNodeContributorBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing view can be reported.
    String missingId;
    // A null result from any lookup breaks to the throw below. If flUser exists but tvSubTitle
    // does not, the message names tvSubTitle and tvTitle is not looked up.
    missingId: {
      missingId = "flUser";
      FlexboxLayout flUser = rootView.findViewById(R.id.flUser);
      if (flUser == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ItemDecorationNodeContributorBinding((LinearLayout) rootView, flUser, tvSubTitle,
          tvTitle);
    }
    // missingId always names a lookup that returned null, since only a break leads here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
