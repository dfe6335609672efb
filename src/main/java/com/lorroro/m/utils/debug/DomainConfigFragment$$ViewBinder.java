/*
 * Binds DomainConfigFragment's domain input and list views to its fields, and wires the confirm
 * button to the fragment's onClick through a debouncing listener. The unbinder keeps the button so
 * that unbind can remove its listener. Unbind also nulls the two fields, and it works only once.
 */
package com.lorroro.m.utils.debug;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DomainConfigFragment$$ViewBinder<T extends DomainConfigFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: if the layout has no view with this id, binding fails here instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.etDomain, "field 'etDomain'");
    target.etDomain = finder.castView(view, R.id.etDomain, "field 'etDomain'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    // Kept in the unbinder because the fragment has no field for the button, and unbind needs it
    // to clear the listener.
    unbinder.btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DomainConfigFragment> implements Unbinder {
    private T target;

    View btnConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled below after the first unbind, so a second call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etDomain = null;
      target.recycleView = null;

      btnConfirmView.setOnClickListener(null);
    }
  }
}
