/*
 * Binds the fragment_guest_login_new layout, a RelativeLayout screen with a logo, a tip TextView,
 * four LinearLayout rows and two included sub-layouts. bind resolves nine ids in order and wraps
 * the views found under llProtocol and third_layout in their own binding classes. It fills
 * contentLayout from the root itself rather than from a lookup. A missing id makes bind throw a
 * NullPointerException naming it; otherwise the private constructor stores each reference once.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentGuestLoginNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from ivLogo.
   */
  @NonNull
  public final ImageView logoImage;

  /**
   * A TextView despite the ivNetTip id; bind looks it up as a TextView.
   */
  @NonNull
  public final TextView netTipText;

  /**
   * Taken from linAccount.
   */
  @NonNull
  public final LinearLayout accountLayout;

  /**
   * Taken from linOneKeyLoginTip.
   */
  @NonNull
  public final LinearLayout oneKeyLoginTipLayout;

  /**
   * Taken from lin_phone; weixinLayout below comes from lin_weixin.
   */
  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout weixinLayout;

  /**
   * Object returned by ViewLoginRuleBinding.bind for the view with id llProtocol.
   */
  @NonNull
  public final ViewLoginRuleBinding protocolBinding;

  /**
   * Always the same object as rootView, so getRoot and contentLayout return one view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Object returned by LayoutThirdPlatformGroupBinding.bind for the view with id third_layout.
   */
  @NonNull
  public final LayoutThirdPlatformGroupBinding thirdPlatformBinding;

  /**
   * Looked up under tvDesinerRegist.
   */
  @NonNull
  public final TextView registerText;

  /**
   * Takes the root twice, once as rootView and once as relaContent; bind passes the same reference
   * for both.
   */
  private FragmentGuestLoginNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView ivNetTip, @NonNull LinearLayout linAccount,
      @NonNull LinearLayout linOneKeyLoginTip, @NonNull LinearLayout linPhone,
      @NonNull LinearLayout linWeixin, @NonNull ViewLoginRuleBinding llProtocol,
      @NonNull RelativeLayout relaContent, @NonNull LayoutThirdPlatformGroupBinding thirdLayout,
      @NonNull TextView tvDesinerRegist) {
    this.rootView = rootView;
    this.logoImage = ivLogo;
    this.netTipText = ivNetTip;
    this.accountLayout = linAccount;
    this.oneKeyLoginTipLayout = linOneKeyLoginTip;
    this.phoneLayout = linPhone;
    this.weixinLayout = linWeixin;
    this.protocolBinding = llProtocol;
    this.contentLayout = relaContent;
    this.thirdPlatformBinding = thirdLayout;
    this.registerText = tvDesinerRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the new root. A true attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_guest_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestLoginNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Checks run top to bottom. With ivLogo present but ivNetTip absent, the exception names
      // ivNetTip.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivNetTip;
      TextView ivNetTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNetTip == null) {
        break missingId;
      }

      id = R.id.linAccount;
      LinearLayout linAccount = ViewBindings.findChildViewById(rootView, id);
      if (linAccount == null) {
        break missingId;
      }

      id = R.id.linOneKeyLoginTip;
      LinearLayout linOneKeyLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (linOneKeyLoginTip == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.lin_weixin;
      LinearLayout linWeixin = ViewBindings.findChildViewById(rootView, id);
      if (linWeixin == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      View llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }
      // Built before third_layout and tvDesinerRegist are checked.
      ViewLoginRuleBinding bindingLlProtocol = ViewLoginRuleBinding.bind(llProtocol);

      // No lookup is made here, so this step cannot cause a break. It casts the root to
      // RelativeLayout, so a root of another type throws ClassCastException before the remaining
      // lookups run.
      RelativeLayout relaContent = (RelativeLayout) rootView;

      id = R.id.third_layout;
      View thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }
      LayoutThirdPlatformGroupBinding bindingThirdLayout = LayoutThirdPlatformGroupBinding.bind(thirdLayout);

      id = R.id.tvDesinerRegist;
      TextView tvDesinerRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvDesinerRegist == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new FragmentGuestLoginNewBinding((RelativeLayout) rootView, ivLogo, ivNetTip,
          linAccount, linOneKeyLoginTip, linPhone, linWeixin, bindingLlProtocol, relaContent,
          bindingThirdLayout, tvDesinerRegist);
    }
    // id holds the id that failed, so its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
