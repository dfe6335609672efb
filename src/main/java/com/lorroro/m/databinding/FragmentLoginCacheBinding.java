/*
 * Gives typed access to the views of the fragment_login_cache layout, so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id in a fixed order, stops at the first one that is absent and throws
 * with that id's resource name. The private constructor only stores what bind found, so a returned
 * binding has every field set. The included protocol area is wrapped in its own
 * ViewLoginRuleBinding rather than kept as a plain view.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentLoginCacheBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; base holds this same view object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final HhzImageView avatar;

  @NonNull
  public final LinearLayout loginPhone;

  /**
   * Nested binding for the included area found under R.id.llProtocol, built by
   * ViewLoginRuleBinding.bind from that subtree.
   */
  @NonNull
  public final ViewLoginRuleBinding protocol;

  @NonNull
  public final RelativeLayout accountLogin;

  /**
   * Same object as root: bind assigns the cast root view here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final RelativeLayout identityLogin;

  @NonNull
  public final TextView findPassword;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView otherAccount;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView thirdLogin;

  /**
   * Private, so instances come only from bind, after every lookup returned a non-null view.
   */
  private FragmentLoginCacheBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etVerifyCode,
      @NonNull HhzImageView ivAvatar, @NonNull LinearLayout llLoginPhone,
      @NonNull ViewLoginRuleBinding llProtocol, @NonNull RelativeLayout rlAccountLogin,
      @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlIdentityLogin,
      @NonNull TextView tvFindPassword, @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull TextView tvNick, @NonNull TextView tvOhterAccount, @NonNull TextView tvPhone,
      @NonNull TextView tvThirdLogin) {
    this.root = rootView;
    this.password = etPassword;
    this.verifyCode = etVerifyCode;
    this.avatar = ivAvatar;
    this.loginPhone = llLoginPhone;
    this.protocol = llProtocol;
    this.accountLogin = rlAccountLogin;
    this.base = rlBase;
    this.identityLogin = rlIdentityLogin;
    this.findPassword = tvFindPassword;
    this.getCodeText = tvGetCode;
    this.login = tvLogin;
    this.nick = tvNick;
    this.otherAccount = tvOhterAccount;
    this.phone = tvPhone;
    this.thirdLogin = tvThirdLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentLoginCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params come from parent.
    // The view is added by hand only when attachToParent is true, and in that case parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. rootView must be a RelativeLayout, because
   * it is cast for both root and base.
   */
  @NonNull
  public static FragmentLoginCacheBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that
    // failed. For example, if etPassword is found but etVerifyCode is not, the block exits with id
    // equal to R.id.etVerifyCode and the later lookups never run.
    missingId: {
      id = R.id.etPassword;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.llLoginPhone;
      LinearLayout loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      View llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }
      // Builds the nested binding as soon as llProtocol is found. This runs before the remaining
      // lookups, so it happens even if a later view turns out to be missing.
      ViewLoginRuleBinding protocol = ViewLoginRuleBinding.bind(llProtocol);

      id = R.id.rlAccountLogin;
      RelativeLayout accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      // Uses the root itself, not a child lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after the earlier lookups have passed.
      RelativeLayout rlBase = (RelativeLayout) rootView;

      id = R.id.rlIdentityLogin;
      RelativeLayout identityLogin = ViewBindings.findChildViewById(rootView, id);
      if (identityLogin == null) {
        break missingId;
      }

      id = R.id.tvFindPassword;
      TextView findPassword = ViewBindings.findChildViewById(rootView, id);
      if (findPassword == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.tvOhterAccount;
      TextView otherAccount = ViewBindings.findChildViewById(rootView, id);
      if (otherAccount == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvThirdLogin;
      TextView thirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (thirdLogin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and rlBase become root and base, the
      // same object passed twice.
      return new FragmentLoginCacheBinding((RelativeLayout) rootView, password, verifyCode, avatar,
          loginPhone, protocol, accountLogin, rlBase, identityLogin, findPassword, getCodeText,
          login, nick, otherAccount, phone, thirdLogin);
    }
    // getResourceName returns the full name in the form package:type/entry, e.g. ending in
    // id/etVerifyCode, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
