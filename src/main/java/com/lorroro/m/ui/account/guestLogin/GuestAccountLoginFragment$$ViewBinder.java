/*
 * Connects GuestAccountLoginFragment to its layout. bind looks up each required view by id,
 * assigns it to the matching fragment field and, for five clickable views, installs a debouncing
 * listener that forwards to the fragment's single onClick. Those clickable views are kept in an
 * InnerUnbinder. Its unbind nulls the fragment fields and removes the listeners, so bind must run
 * before unbind, and unbind may run only once.
 */
package com.lorroro.m.ui.account.guestLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

// Generated code from Butter Knife. Do not modify!
public class GuestAccountLoginFragment$$ViewBinder<T extends com.lorroro.m.ui.account.guestLogin.GuestAccountLoginFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the inflated layout, so the layout must
   * contain every view listed here. DebouncingOnClickListener drops a click that arrives right
   * after another one, which stops double taps from starting an action twice.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivVerifyCodeLogin, "field 'ivVerifyCodeLogin'");
    target.ivVerifyCodeLogin = finder.castView(view, R.id.ivVerifyCodeLogin, "field 'ivVerifyCodeLogin'");
    view = finder.findRequiredView(source, R.id.tvAreaNum, "field 'tvAreaNum' and method 'onClick'");
    target.tvAreaNum = finder.castView(view, R.id.tvAreaNum, "field 'tvAreaNum'");
    // The view is kept on the unbinder so that unbind can clear its listener after the fragment
    // field has been set to null.
    unbinder.tvAreaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlGuestLoginTop, "field 'rlGuestLoginTop'");
    target.rlGuestLoginTop = finder.castView(view, R.id.rlGuestLoginTop, "field 'rlGuestLoginTop'");
    // tvFindPassword has no fragment field, only a click handler, so the unbinder holds the only
    // reference used to detach its listener.
    view = finder.findRequiredView(source, R.id.tvFindPassword, "method 'onClick'");
    unbinder.tvFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvVerifyCodeLogin, "method 'onClick'");
    unbinder.tvVerifyCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDesinerRegist, "method 'onClick'");
    unbinder.tvDesinerRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.account.guestLogin.GuestAccountLoginFragment> implements Unbinder {
    private T target;

    View tvAreaNumView;

    View tvLoginView;

    View tvFindPasswordView;

    View tvVerifyCodeLoginView;

    View tvDesinerRegistView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target was set to null after the first one. Calling
     * unbind(target) with a null target would fail on the first field assignment.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners as well as nulling the fields, because each listener captures target
     * and would otherwise keep the fragment reachable from its views.
     */
    protected void unbind(T target) {
      target.ivTitle = null;
      target.tvTitle = null;
      target.ivVerifyCodeLogin = null;
      tvAreaNumView.setOnClickListener(null);
      target.tvAreaNum = null;
      target.etTel = null;
      target.etPassword = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      target.rlGuestLoginTop = null;
      tvFindPasswordView.setOnClickListener(null);
      tvVerifyCodeLoginView.setOnClickListener(null);
      tvDesinerRegistView.setOnClickListener(null);
    }
  }
}
