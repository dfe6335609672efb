/*
 * Inflates or binds the item_birth layout and exposes its single TextView for the birth date under
 * a LinearLayout root. The inflate overloads call bind, which resolves tvBirth or throws a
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
 * 标注出生日期
 */
public final class ItemBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birth;

  private ItemBirthBinding(@NonNull LinearLayout rootView, @NonNull TextView birth) {
    this.rootView = rootView;
    this.birth = birth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here; attachment is done below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(com.lorroro.m.R.layout.item_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // With one lookup, the only message this block can produce is "Missing required view with ID:
    // tvBirth".
    missingId: {
      missingId = "tvBirth";
      TextView birth = rootView.findViewById(R.id.tvBirth);
      if (birth == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ItemBirthBinding((LinearLayout) rootView, birth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
