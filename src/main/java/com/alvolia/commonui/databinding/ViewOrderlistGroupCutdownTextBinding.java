/*
 * Binds view_orderlist_group_cutdown_text, exposing the LinearLayout root and the text view under
 * R.id.tvCutDownText. inflate builds the tree and calls bind. bind returns a binding only if that
 * view exists, and otherwise throws NullPointerException with the ID name.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;

public final class ViewOrderlistGroupCutdownTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The lookup searches only below this layout's root, so other layouts using the ID tvCutDownText
   * do not affect it.
   */
  @NonNull
  public final TextView tvCutDownText;

  private ViewOrderlistGroupCutdownTextBinding(@NonNull LinearLayout root,
      @NonNull TextView tvCutDownText) {
    this.root = root;
    this.tvCutDownText = tvCutDownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOrderlistGroupCutdownTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderlistGroupCutdownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs. Attaching is done
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_orderlist_group_cutdown_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderlistGroupCutdownTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID below.
    int id;
    missingId: {
      id = R.id.tvCutDownText;
      TextView tvCutDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvCutDownText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewOrderlistGroupCutdownTextBinding((LinearLayout) rootView, tvCutDownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
