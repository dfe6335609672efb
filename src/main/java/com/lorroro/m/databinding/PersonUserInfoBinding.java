/*
 * Binds person_user_info, whose root is a LinearLayout that the binding exposes both as root and
 * as frameContainer. The two fields therefore always refer to the same view, and bind needs no
 * child lookup.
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

public final class PersonUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout frameContainer;

  private PersonUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameContainer) {
    this.root = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.person_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonUserInfoBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    LinearLayout frameContainer = (LinearLayout) rootView;

    return new PersonUserInfoBinding((LinearLayout) rootView, frameContainer);
  }
}
