/*
 * Binds LoginFragment's views to its fields and routes clicks on four of them to its onClick. bind
 * looks up each required view in the source by id, casts it into the matching fragment field where
 * there is one, and attaches a debouncing click listener to the clickable ones. Each clickable
 * view is also kept on an InnerUnbinder. unbind later uses those references to remove the
 * listeners and null the fragment's fields, and it works only once.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the missing field or method in that error.
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    // The view is kept apart from target.tvLogin so unbind can still clear the listener after the
    // field is nulled.
    unbinder.tvLoginView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous click has been
    // handled, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAreaNum, "field 'tvAreaNum' and method 'onClick'");
    target.tvAreaNum = finder.castView(view, R.id.tvAreaNum, "field 'tvAreaNum'");
    unbinder.tvAreaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvFindPassword has no field on the fragment, so only the unbinder holds it.
    view = finder.findRequiredView(source, R.id.tvFindPassword, "method 'onClick'");
    unbinder.tvFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvIdentityCodeLogin, "method 'onClick'");
    unbinder.tvIdentityCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LoginFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null marks the bindings as cleared.
     */
    private T target;

    View tvLoginView;

    View tvAreaNumView;

    View tvFindPasswordView;

    View tvIdentityCodeLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etTel = null;
      target.etPassword = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      tvAreaNumView.setOnClickListener(null);
      target.tvAreaNum = null;
      tvFindPasswordView.setOnClickListener(null);
      tvIdentityCodeLoginView.setOnClickListener(null);
    }
  }
}
