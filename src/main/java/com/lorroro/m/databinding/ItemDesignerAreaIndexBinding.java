/*
 * Holds typed references to the views of the item_designer_area_index layout: a LinearLayout root
 * and one TextView with id tvIndex. Both inflate methods build the view tree and pass it to bind.
 * bind looks up the TextView, throws a NullPointerException naming the id if it is absent, and
 * otherwise wraps both views in a new instance whose fields never change.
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

public final class ItemDesignerAreaIndexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvIndex;

    private ItemDesignerAreaIndexBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tvIndex) {
      this.rootView = rootView;
      this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemDesignerAreaIndexBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerAreaIndexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can give the root layout params that suit it.
      // Attaching is done by hand below, so attachToParent set to true needs a non-null parent or
      // addView throws.
      View root = inflater.inflate(R.layout.item_designer_area_index, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemDesignerAreaIndexBinding bind(@NonNull View rootView) {
      // On a missing view, the block is left with id holding the view to report.
      int id;
      missingId: {
        id = R.id.tvIndex;
        TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
        if (tvIndex == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new ItemDesignerAreaIndexBinding((LinearLayout) rootView, tvIndex);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
