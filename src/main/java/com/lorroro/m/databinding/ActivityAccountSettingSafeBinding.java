/*
 * Holds typed, final references to the views of the activity_account_setting_safe layout. inflate
 * creates the layout and passes its root to bind. bind resolves seven child ids plus the included
 * header, then builds the instance through the private constructor. If an id cannot be found, bind
 * throws and names the first missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityAccountSettingSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flChangePhone;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindThirdAccount;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetPassword;

  /**
   * Holds the nested binding of the included header, not the header's root View.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private ActivityAccountSettingSafeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChangePhone, @NonNull TextView tvBindPhone,
      @NonNull TextView tvBindThirdAccount, @NonNull TextView tvChangePassword,
      @NonNull TextView tvLogoff, @NonNull TextView tvPhone, @NonNull TextView tvSetPassword,
      @NonNull ViewHeaderNewBinding viewHead) {
    this.root = rootView;
    this.flChangePhone = flChangePhone;
    this.tvBindPhone = tvBindPhone;
    this.tvBindThirdAccount = tvBindThirdAccount;
    this.tvChangePassword = tvChangePassword;
    this.tvLogoff = tvLogoff;
    this.tvPhone = tvPhone;
    this.tvSetPassword = tvSetPassword;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccountSettingSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of parent, and any attach happens on
    // the next lines. attachToParent=true therefore needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_account_setting_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingSafeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // Lookups follow declaration order and stop at the first gap. For example, if tvBindPhone is
    // found but tvLogoff is not, id still holds R.id.tvLogoff and tv_phone is never searched.
    missingId: {
      id = R.id.flChangePhone;
      // findChildViewById casts its generic result here. A view with this id but a different class
      // throws ClassCastException instead of breaking out.
      FrameLayout flChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (flChangePhone == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvBindThirdAccount;
      TextView tvBindThirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindThirdAccount == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvLogoff;
      TextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff == null) {
        break missingId;
      }

      // The field tvPhone is filled from id tv_phone, so the field name does not match the id
      // text.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSetPassword;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // The header's own children are resolved by its binding, so this class needs only the
      // header's root.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAccountSettingSafeBinding((LinearLayout) rootView, flChangePhone,
          tvBindPhone, tvBindThirdAccount, tvChangePassword, tvLogoff, tvPhone, tvSetPassword,
          binding_viewHead);
    }
    // Runs only after a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
