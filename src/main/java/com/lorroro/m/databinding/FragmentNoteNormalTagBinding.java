/*
 * Binds the normal-tag note layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root and bind does no child lookups.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class FragmentNoteNormalTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private FragmentNoteNormalTagBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNoteNormalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteNormalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note_normal_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteNormalTagBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail at once with a NullPointerException naming
    // rootView, despite the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FragmentNoteNormalTagBinding((ConstraintLayout) rootView);
  }
}
