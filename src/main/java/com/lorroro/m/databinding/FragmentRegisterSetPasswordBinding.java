/*
 * Holds typed references to the seven views of the fragment_register_set_password layout under a
 * RelativeLayout root. The views are a password input, a title bar with back image, title and
 * subtitle, a next label, and a plain view called line. Both inflate overloads inflate that layout
 * and pass its root to bind, which also accepts a view inflated elsewhere. bind checks the ids one
 * at a time and constructs the holder only if all of them are present. Otherwise it throws with
 * the name of the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentRegisterSetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so any kind of view with the id line satisfies it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentRegisterSetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPassword, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvNext, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.line = line;
    this.rlTitleBar = rlTitleBar;
    this.tvNext = tvNext;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRegisterSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etPassword;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // a wrong view type fails with ClassCastException at this assignment instead.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can fail only by absence, never by type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root element must be a RelativeLayout, or this cast throws.
      return new FragmentRegisterSetPasswordBinding((RelativeLayout) rootView, etPassword, ivBack,
          line, rlTitleBar, tvNext, tvSubTitle, tvTitle);
    }
    // id holds the failing lookup; if etPassword is present and ivBack absent, the message names
    // ivBack, and line through tvTitle are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
