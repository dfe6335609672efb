/*
 * Connects RegisterSetPasswordFragment to its inflated layout. bind looks up the password field,
 * the next button, the title and subtitle views and the back icon by id, and stores them in the
 * fragment's package-visible fields. It also routes clicks on the next button and the back icon to
 * the fragment's onClick. It returns an InnerUnbinder that keeps the two clickable views, so a
 * later unbind can detach their listeners and null the fragment's fields. bind must run after the
 * view exists, and unbind may run only once afterwards.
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

public class RegisterSetPasswordFragment$$ViewBinder<T extends RegisterSetPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    // findRequiredView throws when the id is absent from the source and puts this description in
    // the message. The same view then feeds both the field and the click wiring.
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tvSubTitle, "field 'tvSubTitle'");
    // The back icon has no field in the fragment, so it is kept only on the unbinder, where unbind
    // can remove its listener.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterSetPasswordFragment> implements Unbinder {
    private T target;

    View tvNextView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is nulled, so a second call throws here and unbinding
      // stays one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etPassword = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      target.tvTitle = null;
      target.tvSubTitle = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
