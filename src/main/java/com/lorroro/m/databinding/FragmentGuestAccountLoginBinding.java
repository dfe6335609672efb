/*
 * Binds the fragment_guest_account_login layout, a RelativeLayout screen with phone and password
 * inputs, several login and navigation text buttons, and two included sub-layouts. bind walks
 * sixteen ids in a fixed order and stores plain views as found. The views found under llProtocol
 * and third_layout are instead handed to their own binding classes' bind, so callers reach their
 * contents through protocolBinding and thirdPlatformBinding. The first id that cannot be found
 * stops the walk and is named in a NullPointerException; the private constructor runs only when
 * all sixteen are present.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentGuestAccountLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from etPassword; telInput below comes from etTel.
   */
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText telInput;

  /**
   * Taken from frameOneKeyLogin.
   */
  @NonNull
  public final FrameLayout oneKeyLoginFrame;

  @NonNull
  public final ImageView backIcon;

  /**
   * A TextView even though its id is ivOneKeyLoginTip. bind looks it up as a TextView, so a
   * different view type under that id throws ClassCastException.
   */
  @NonNull
  public final TextView oneKeyLoginTip;

  /**
   * Also a TextView, looked up under ivQuestion.
   */
  @NonNull
  public final TextView questionIcon;

  /**
   * Taken from linOneKeyLoginTip.
   */
  @NonNull
  public final LinearLayout oneKeyLoginTipLayout;

  /**
   * Not a view but the object returned by ViewLoginRuleBinding.bind for the view with id
   * llProtocol.
   */
  @NonNull
  public final ViewLoginRuleBinding protocolBinding;

  /**
   * Taken from llTel.
   */
  @NonNull
  public final LinearLayout telLayout;

  /**
   * Object returned by LayoutThirdPlatformGroupBinding.bind for the view with id third_layout.
   */
  @NonNull
  public final LayoutThirdPlatformGroupBinding thirdPlatformBinding;

  /**
   * Taken from tvAreaNum.
   */
  @NonNull
  public final TextView areaNumText;

  /**
   * Looked up under tvDesinerRegist.
   */
  @NonNull
  public final TextView registerText;

  /**
   * The remaining TextView fields come from tvFindPassword, tvLoginAccountButton, tvOneKeyLogin
   * and tvVerifyCodeLogin, in that order.
   */
  @NonNull
  public final TextView findPasswordText;

  @NonNull
  public final TextView loginAccountButton;

  @NonNull
  public final TextView oneKeyLoginButton;

  @NonNull
  public final TextView verifyCodeLoginButton;

  /**
   * Parameters follow the id order used in bind, and each is assigned to exactly one field. The
   * constructor does no checks of its own, and because it is private, bind is the only path that
   * supplies it with non-null values.
   */
  private FragmentGuestAccountLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etTel,
      @NonNull FrameLayout frameOneKeyLogin, @NonNull ImageView ivBack,
      @NonNull TextView ivOneKeyLoginTip, @NonNull TextView ivQuestion,
      @NonNull LinearLayout linOneKeyLoginTip, @NonNull ViewLoginRuleBinding llProtocol,
      @NonNull LinearLayout llTel, @NonNull LayoutThirdPlatformGroupBinding thirdLayout,
      @NonNull TextView tvAreaNum, @NonNull TextView tvDesinerRegist,
      @NonNull TextView tvFindPassword, @NonNull TextView tvLoginAccountButton,
      @NonNull TextView tvOneKeyLogin, @NonNull TextView tvVerifyCodeLogin) {
    this.rootView = rootView;
    this.passwordInput = etPassword;
    this.telInput = etTel;
    this.oneKeyLoginFrame = frameOneKeyLogin;
    this.backIcon = ivBack;
    this.oneKeyLoginTip = ivOneKeyLoginTip;
    this.questionIcon = ivQuestion;
    this.oneKeyLoginTipLayout = linOneKeyLoginTip;
    this.protocolBinding = llProtocol;
    this.telLayout = llTel;
    this.thirdPlatformBinding = thirdLayout;
    this.areaNumText = tvAreaNum;
    this.registerText = tvDesinerRegist;
    this.findPasswordText = tvFindPassword;
    this.loginAccountButton = tvLoginAccountButton;
    this.oneKeyLoginButton = tvOneKeyLogin;
    this.verifyCodeLoginButton = tvVerifyCodeLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that bind received and cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentGuestAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred because inflating with attach set to true returns the parent rather
    // than the new root, and bind needs the root. A true attachToParent with a null parent cannot
    // reach addView successfully.
    View root = inflater.inflate(R.layout.fragment_guest_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestAccountLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Each lookup overwrites id before its check, so after a break id names the first missing
      // view. For example, with etPassword and etTel present but frameOneKeyLogin absent, the
      // message reports frameOneKeyLogin.
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etTel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.frameOneKeyLogin;
      FrameLayout frameOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOneKeyLoginTip;
      TextView ivOneKeyLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyLoginTip == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      TextView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.linOneKeyLoginTip;
      LinearLayout linOneKeyLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (linOneKeyLoginTip == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      // Looked up as a plain View because only its nested binding class resolves the children
      // inside it.
      View llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before any of the later ids
      // are checked.
      ViewLoginRuleBinding bindingLlProtocol = ViewLoginRuleBinding.bind(llProtocol);

      id = R.id.llTel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.third_layout;
      // Same pattern as llProtocol: the found view is only a container passed to
      // LayoutThirdPlatformGroupBinding.bind.
      View thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }
      LayoutThirdPlatformGroupBinding bindingThirdLayout = LayoutThirdPlatformGroupBinding.bind(thirdLayout);

      id = R.id.tvAreaNum;
      TextView tvAreaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNum == null) {
        break missingId;
      }

      id = R.id.tvDesinerRegist;
      TextView tvDesinerRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvDesinerRegist == null) {
        break missingId;
      }

      id = R.id.tvFindPassword;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginAccountButton;
      TextView tvLoginAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccountButton == null) {
        break missingId;
      }

      id = R.id.tvOneKeyLogin;
      TextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tvVerifyCodeLogin;
      TextView tvVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeLogin == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new FragmentGuestAccountLoginBinding((RelativeLayout) rootView, etPassword, etTel,
          frameOneKeyLogin, ivBack, ivOneKeyLoginTip, ivQuestion, linOneKeyLoginTip,
          bindingLlProtocol, llTel, bindingThirdLayout, tvAreaNum, tvDesinerRegist,
          tvFindPassword, tvLoginAccountButton, tvOneKeyLogin, tvVerifyCodeLogin);
    }
    // id still holds the id that failed, and that name is included in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
