/*
 * Binds the four status options, their four indicator images and the next button of
 * SetUserStatusFragment from the layout source into the target's fields. Five of these views, the
 * four options and next, share one debounced listener that calls target.onClick, which tells them
 * apart by view id. The four images get no listener. The returned InnerUnbinder keeps the five
 * clickable views so unbind can remove their listeners, and it nulls all nine fields. Unbind works
 * only once.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SetUserStatusFragment$$ViewBinder<T extends com.lorroro.m.ui.account.registerAndLogin.SetUserStatusFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each clickable view gets its own listener instance, but all of them call the same
    // target.onClick.
    view = finder.findRequiredView(source, R.id.tvNome, "field 'tvNome' and method 'onClick'");
    target.tvNome = finder.castView(view, R.id.tvNome, "field 'tvNome'");
    // Kept because unbind must remove this listener after the target's field has been cleared.
    unbinder.tvNomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrepare, "field 'tvPrepare' and method 'onClick'");
    target.tvPrepare = finder.castView(view, R.id.tvPrepare, "field 'tvPrepare'");
    unbinder.tvPrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvIng, "field 'tvIng' and method 'onClick'");
    target.tvIng = finder.castView(view, R.id.tvIng, "field 'tvIng'");
    unbinder.tvIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLiving, "field 'tvLiving' and method 'onClick'");
    target.tvLiving = finder.castView(view, R.id.tvLiving, "field 'tvLiving'");
    unbinder.tvLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image views are only bound to fields and need no listener. The unbinder therefore keeps
    // no reference to them.
    view = finder.findRequiredView(source, R.id.ivNome, "field 'ivNome'");
    target.ivNome = finder.castView(view, R.id.ivNome, "field 'ivNome'");
    view = finder.findRequiredView(source, R.id.ivPrepare, "field 'ivPrepare'");
    target.ivPrepare = finder.castView(view, R.id.ivPrepare, "field 'ivPrepare'");
    view = finder.findRequiredView(source, R.id.ivIng, "field 'ivIng'");
    target.ivIng = finder.castView(view, R.id.ivIng, "field 'ivIng'");
    view = finder.findRequiredView(source, R.id.ivLiving, "field 'ivLiving'");
    target.ivLiving = finder.castView(view, R.id.ivLiving, "field 'ivLiving'");
    // The next button shares target.onClick with the four options, where its id selects the branch
    // that reports the choice.
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Each bind call creates a new unbinder tied to that target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.account.registerAndLogin.SetUserStatusFragment> implements Unbinder {
    private T target;
    View tvNomeView;
    View tvPrepareView;
    View tvIngView;
    View tvLivingView;
    /**
     * Holds one entry for each view that was given a click listener in bind.
     */
    View tvNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so bindings are released exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from the five clickable views and nulls every bound field, so no view
     * keeps a reference to the fragment.
     */
    protected void unbind(T target) {
      tvNomeView.setOnClickListener(null);
      target.tvNome = null;
      tvPrepareView.setOnClickListener(null);
      target.tvPrepare = null;
      tvIngView.setOnClickListener(null);
      target.tvIng = null;
      tvLivingView.setOnClickListener(null);
      target.tvLiving = null;
      target.ivNome = null;
      target.ivPrepare = null;
      target.ivIng = null;
      target.ivLiving = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
    }
  }
}
