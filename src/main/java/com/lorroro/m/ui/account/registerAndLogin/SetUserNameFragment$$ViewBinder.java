/*
 * Binds the name field and the next button of SetUserNameFragment from the layout source into the
 * target's fields, and sends each debounced click on the next button to target.onClick. The
 * returned InnerUnbinder keeps the next button's view, so unbind can remove that listener and null
 * the fields. Unbind works only once.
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

public class SetUserNameFragment$$ViewBinder<T extends com.lorroro.m.ui.account.registerAndLogin.SetUserNameFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    // Kept on the unbinder because unbind must remove this listener after the target's field has
    // been cleared.
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.account.registerAndLogin.SetUserNameFragment> implements Unbinder {
    private T target;
    View tvNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each unbinder releases its bindings exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listener as well as the fields, so the view no longer holds a reference to the
     * fragment.
     */
    protected void unbind(T target) {
      target.etUserName = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
    }
  }
}
