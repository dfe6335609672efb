/*
 * Connects a LoginCacheFragment to its layout. bind looks up each required view by id and casts it
 * into the matching fragment field. Every clickable view gets a listener that forwards to the
 * fragment's single onClick, which tells the views apart by id. The views that carry a listener
 * are also kept on the InnerUnbinder that bind returns. Its unbind later removes those listeners
 * and nulls the fragment's view fields, and it may run only once per bind.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

// Generated code from Butter Knife. Do not modify!
public class LoginCacheFragment$$ViewBinder<T extends LoginCacheFragment> implements ViewBinder<T> {
  /**
   * Every listener captures target, so taps keep reaching the same fragment until unbind detaches
   * them. Each quoted description names the field or method that needs the view.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each listener-carrying view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvFindPassword, "field 'tvFindPassword' and method 'onClick'");
    target.tvFindPassword = finder.castView(view, R.id.tvFindPassword, "field 'tvFindPassword'");
    // Only views that get a click listener are kept on the unbinder, because unbind needs the view
    // itself to clear the listener. Display-only views such as ivAvatar are simply nulled on the
    // fragment.
    unbinder.tvFindPasswordView = view;
    // The view that was clicked is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvNick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tvNick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword' and method 'onClick'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    unbinder.etPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llLoginPhone, "field 'llLoginPhone'");
    target.llLoginPhone = finder.castView(view, R.id.llLoginPhone, "field 'llLoginPhone'");
    view = finder.findRequiredView(source, R.id.tvThirdLogin, "field 'tvThirdLogin' and method 'onClick'");
    target.tvThirdLogin = finder.castView(view, R.id.tvThirdLogin, "field 'tvThirdLogin'");
    unbinder.tvThirdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlIdentityLogin, "field 'rlIdentityLogin'");
    target.rlIdentityLogin = finder.castView(view, R.id.rlIdentityLogin, "field 'rlIdentityLogin'");
    view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    unbinder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvOhterAccount and rlBase have no fragment field; they are fetched only to attach a click
    // listener, so the unbinder is the only holder of them.
    view = finder.findRequiredView(source, R.id.tvOhterAccount, "method 'onClick'");
    unbinder.tvOhterAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBase, "method 'onClick'");
    unbinder.rlBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a binder for a subclass can return its own InnerUnbinder subclass with more
   * views to release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and each view that got a click listener. target doubles as the bound flag:
   * it stays non-null until unbind runs.
   */
  protected static class InnerUnbinder<T extends LoginCacheFragment> implements Unbinder {
    private T target;

    View tvFindPasswordView;

    View etPasswordView;

    View tvThirdLoginView;

    View tvLoginView;

    View tvGetCodeView;

    View tvOhterAccountView;

    View rlBaseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so an override cannot skip the once-only check. A second call finds target null and
     * throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Does the cleanup for a live binding, and subclasses can extend it. Each listener is set to
     * null before the matching field is nulled, in the same order bind set them up.
     */
    protected void unbind(T target) {
      tvFindPasswordView.setOnClickListener(null);
      target.tvFindPassword = null;
      target.ivAvatar = null;
      target.tvNick = null;
      target.tvPhone = null;
      etPasswordView.setOnClickListener(null);
      target.etPassword = null;
      target.llLoginPhone = null;
      tvThirdLoginView.setOnClickListener(null);
      target.tvThirdLogin = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      target.rlIdentityLogin = null;
      target.etVerifyCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      tvOhterAccountView.setOnClickListener(null);
      rlBaseView.setOnClickListener(null);
    }
  }
}
