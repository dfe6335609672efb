/*
 * Binds the fragment_reset_user_nick layout: a RelativeLayout root with a title bar, a close icon,
 * a background image, a name input, and text views for hint, rule, save, title and an unavailable
 * reason. inflate builds the view tree and hands it to bind. bind looks up each of the ten
 * required children in order and builds the binding, or throws NullPointerException naming the
 * first one missing. Every field is final and non-null once an instance exists.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentResetUserNickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * userNameInput is R.id.etUserName and backgroundImage is R.id.iv_bg. The ids mix camel case and
   * snake case, so they must be matched exactly.
   */
  @NonNull
  public final EditText userNameInput;

  @NonNull
  public final HhzImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * setUserNameLayout and titleBarLayout hold R.id.llSetUserName and R.id.rlTitleBar.
   */
  @NonNull
  public final LinearLayout setUserNameLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds R.id.tvUnAvailableReason.
   */
  @NonNull
  public final TextView unavailableReasonText;

  /**
   * Argument order matters: each parameter maps to the field assigned in the same position below,
   * and bind passes them in that order.
   */
  private FragmentResetUserNickBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUserName, @NonNull HhzImageView ivBg, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSetUserName, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvHint, @NonNull TextView tvRule, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvUnAvailableReason) {
    this.rootView = rootView;
    this.userNameInput = etUserName;
    this.backgroundImage = ivBg;
    this.closeImage = ivClose;
    this.setUserNameLayout = llSetUserName;
    this.titleBarLayout = rlTitleBar;
    this.hintText = tvHint;
    this.ruleText = tvRule;
    this.saveText = tvSave;
    this.titleText = tvTitle;
    this.unavailableReasonText = tvUnAvailableReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetUserNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetUserNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is. Attaching is done by addView below, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_user_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetUserNickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in a fixed order, and the first null breaks out with id still holding that
    // lookup's id. For example, if R.id.tvSave is absent, the first seven checks pass and the
    // eighth breaks, so the message names tvSave even when tvTitle is also absent.
    missingId: {
      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSetUserName;
      LinearLayout llSetUserName = ViewBindings.findChildViewById(rootView, id);
      if (llSetUserName == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnAvailableReason;
      TextView tvUnAvailableReason = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAvailableReason == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new FragmentResetUserNickBinding((RelativeLayout) rootView, etUserName, ivBg, ivClose,
          llSetUserName, rlTitleBar, tvHint, tvRule, tvSave, tvTitle, tvUnAvailableReason);
    }
    // Reached only through a break; the message carries the resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
