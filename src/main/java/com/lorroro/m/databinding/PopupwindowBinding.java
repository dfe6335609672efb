/*
 * Inflates or binds the popupwindow layout, keeping both its LinearLayout root and an inner
 * LinearLayout found by id. The inflate overloads delegate to bind, which throws a
 * NullPointerException naming popuplayout when that child is absent.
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

public final class PopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child with id popuplayout; it is a separate reference from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout popupLayout;

  private PopupwindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popupLayout) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root here; the addView call below attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(com.lorroro.m.R.layout.popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // A null lookup breaks out of the block to the throw, so the constructor only ever receives a
    // found view.
    missingId: {
      missingId = "popuplayout";
      LinearLayout popuplayout = rootView.findViewById(R.id.popuplayout);
      if (popuplayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws ClassCastException.
      return new PopupwindowBinding((LinearLayout) rootView, popuplayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
