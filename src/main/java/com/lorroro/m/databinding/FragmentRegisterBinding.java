/*
 * Holds typed references to the thirteen views of the fragment_register layout under a
 * RelativeLayout root. The views are the phone and verification-code inputs, a title bar with back
 * image and title, the send-code and protocol rows, and several text labels. The inflate overloads
 * inflate the layout and hand its root to bind, which may also be called directly on an already
 * inflated view. bind resolves the ids strictly in field order and builds the immutable holder
 * only after all of them resolve. Otherwise it throws as soon as the first id is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final RelativeLayout rlSendCode;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvAreaNum;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument is a looked-up, non-null view and the fields never
   * change afterwards.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTel,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivBack, @NonNull LinearLayout llProtocol,
      @NonNull LinearLayout llTel, @NonNull RelativeLayout rlSendCode,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvAreaNum, @NonNull TextView tvGetCode,
      @NonNull TextView tvNext, @NonNull TextView tvProblem, @NonNull TextView tvProtocol,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etTel = etTel;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.llProtocol = llProtocol;
    this.llTel = llTel;
    this.rlSendCode = rlSendCode;
    this.rlTitleBar = rlTitleBar;
    this.tvAreaNum = tvAreaNum;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvProblem = tvProblem;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the returned root is detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that attaching happens only through addView below; with attachToParent
    // true a null parent fails at addView, and attaching precedes bind, so the root stays in
    // parent if bind throws.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etTel;
      // The search covers rootView's descendants, excluding rootView itself; a found view of the
      // wrong type throws ClassCastException at this assignment.
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.llTel;
      // The fields are also found in alphabetical order, and this order sets which missing id gets
      // reported.
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.rlSendCode;
      RelativeLayout rlSendCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSendCode == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvAreaNum;
      TextView tvAreaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNum == null) {
        break missingId;
      }

      // For example, if only tvGetCode is absent, the eight earlier lookups succeed, id is set to
      // tvGetCode, and the break skips the four remaining lookups.
      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast requires the layout's root element to be a
      // RelativeLayout.
      return new FragmentRegisterBinding((RelativeLayout) rootView, etTel, etVerifyCode, ivBack,
          llProtocol, llTel, rlSendCode, rlTitleBar, tvAreaNum, tvGetCode, tvNext, tvProblem,
          tvProtocol, tvTitle);
    }
    // id identifies the first lookup that returned null, so the exception names exactly one view
    // even when several are absent; fix them one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
