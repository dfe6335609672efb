/*
 * Wraps the item_original_statement layout: a RelativeLayout root holding an image, a kyleduo
 * SwitchButton and a text view. inflate creates the tree and calls bind, which finds the three
 * children by id and builds the binding. The root is exposed twice, through getRoot and through
 * the public relaOrigin field, and both refer to the same object.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class ItemOriginalStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final RelativeLayout relaOrigin;

  @NonNull
  public final SwitchButton ssSwitch;

  @NonNull
  public final TextView tvMe;

  private ItemOriginalStatementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOrigin,
      @NonNull RelativeLayout relaOrigin, @NonNull SwitchButton ssSwitch, @NonNull TextView tvMe) {
    this.rootView = rootView;
    this.ivOrigin = ivOrigin;
    this.relaOrigin = relaOrigin;
    this.ssSwitch = ssSwitch;
    this.tvMe = tvMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOriginalStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOriginalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_original_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOriginalStatementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      // relaOrigin is the root itself, cast rather than looked up. It therefore can never be the
      // missing view reported at the end, and the same object reaches the constructor twice.
      RelativeLayout relaOrigin = (RelativeLayout) rootView;

      id = R.id.ss_switch;
      SwitchButton ssSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ssSwitch == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      return new ItemOriginalStatementBinding((RelativeLayout) rootView, ivOrigin, relaOrigin,
          ssSwitch, tvMe);
    }
    // id still holds whichever of iv_origin, ss_switch or tv_me failed first, checked in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
