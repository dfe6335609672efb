/*
 * Binds the domain-name text view of one list row into its DomainViewHolder. The returned unbinder
 * clears that field and can be used only once.
 */
package com.lorroro.m.utils.debug;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DomainConfigFragment$DomainAdapter$DomainViewHolder$$ViewBinder<T extends DomainConfigFragment.DomainAdapter.DomainViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvDomainName, "field 'tvDomainName'");
    // castView assigns the found view to the holder's TextView field, so onBindViewHolder can set
    // text on it without any further lookup.
    target.tvDomainName = finder.castView(view, R.id.tvDomainName, "field 'tvDomainName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DomainConfigFragment.DomainAdapter.DomainViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so calling unbind again throws instead of
      // clearing the holder a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDomainName = null;
    }
  }
}
