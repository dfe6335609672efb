/*
 * Binds the activity_web_login layout's close icon, title bar and two text views under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks up the four
 * children in order and constructs the binding only when every one is present. Otherwise it throws
 * a NullPointerException naming the first ID not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityWebLoginBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCancleLoginWeb;

  @NonNull
  public final TextView tvConfirmLoginWeb;

  private ActivityWebLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvCancleLoginWeb,
      @NonNull TextView tvConfirmLoginWeb) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlTitleBar = rlTitleBar;
    this.tvCancleLoginWeb = tvCancleLoginWeb;
    this.tvConfirmLoginWeb = tvConfirmLoginWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller still has to attach the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so when attachToParent is true the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLoginBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvCancleLoginWeb;
      TextView tvCancleLoginWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleLoginWeb == null) {
        break missingId;
      }

      id = R.id.tvConfirmLoginWeb;
      TextView tvConfirmLoginWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLoginWeb == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so every public field is set. The
      // root must be a RelativeLayout or the cast throws.
      return new ActivityWebLoginBinding((RelativeLayout) rootView, ivClose, rlTitleBar,
          tvCancleLoginWeb, tvConfirmLoginWeb);
    }
    // Resolves the failing ID to its package:type/entry name, e.g. one ending in id/ivClose if the
    // close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
