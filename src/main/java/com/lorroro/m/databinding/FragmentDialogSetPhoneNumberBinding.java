/*
 * Binds the fourteen child views of the phone-number dialog layout to final typed fields under a
 * RelativeLayout root. Every inflate path goes through bind, which looks the children up by ID in
 * field order. It returns an instance only when all fourteen exist; otherwise it throws a
 * NullPointerException naming the first absent ID. After that, callers read the fields directly
 * with no further lookups.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentDialogSetPhoneNumberBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPhoneEdit;

  /**
   * Declared as a LinearLayout; the constructor parameter and the lookup in bind use the same
   * type, so all three must change together if the layout element changes.
   */
  @NonNull
  public final LinearLayout rlSendCode;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreaCodeText;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final TextView tvConfrim;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTel;

  /**
   * Private; only bind calls it, after every argument has passed a null check.
   */
  private FragmentDialogSetPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etTel, @NonNull EditText etVerifyCode, @NonNull LinearLayout llTel,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPhoneEdit, @NonNull LinearLayout rlSendCode,
      @NonNull TextView tvAreaCode, @NonNull TextView tvAreaCodeText, @NonNull TextView tvChange,
      @NonNull TextView tvCodeText, @NonNull TextView tvConfrim, @NonNull TextView tvGetCode,
      @NonNull TextView tvTel) {
    this.root = rootView;
    this.etTel = etTel;
    this.etVerifyCode = etVerifyCode;
    this.llTel = llTel;
    this.rlHead = rlHead;
    this.rlPhone = rlPhone;
    this.rlPhoneEdit = rlPhoneEdit;
    this.rlSendCode = rlSendCode;
    this.tvAreaCode = tvAreaCode;
    this.tvAreaCodeText = tvAreaCodeText;
    this.tvChange = tvChange;
    this.tvCodeText = tvCodeText;
    this.tvConfrim = tvConfrim;
    this.tvGetCode = tvGetCode;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogSetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is done separately so that inflate returns the root rather than the parent, which is what
    // bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_set_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSetPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at any break id names the view just searched
      // for. For example, with etTel and etVerifyCode present and llTel absent, the message names
      // llTel and the remaining eleven lookups are skipped.
      id = R.id.etTel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.llTel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlPhoneEdit;
      RelativeLayout rlPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneEdit == null) {
        break missingId;
      }

      id = R.id.rlSendCode;
      LinearLayout rlSendCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSendCode == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvAreaCodeText;
      TextView tvAreaCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCodeText == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCodeText;
      TextView tvCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tvConfrim;
      TextView tvConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout, otherwise ClassCastException is thrown.
      return new FragmentDialogSetPhoneNumberBinding((RelativeLayout) rootView, etTel, etVerifyCode,
          llTel, rlHead, rlPhone, rlPhoneEdit, rlSendCode, tvAreaCode, tvAreaCodeText, tvChange,
          tvCodeText, tvConfrim, tvGetCode, tvTel);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message shows
    // a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
