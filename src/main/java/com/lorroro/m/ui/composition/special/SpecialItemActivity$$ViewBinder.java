/*
 * Looks up the webview, loading and header views of a SpecialItemActivity by id, casts them to
 * their widget types and stores them on its fields; the unbinder it returns sets those fields back
 * to null.
 */
package com.lorroro.m.ui.composition.special;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.NestedScrollWebView;

public class SpecialItemActivity$$ViewBinder<T extends SpecialItemActivity> implements ViewBinder<T> {

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in that error.
    target.webview = (NestedScrollWebView) finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.loadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loadingView'"), R.id.loading, "field 'loadingView'");
    target.header = (HhzHeaderLayout) finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    return unbinder;
  }

  protected static class BindingUnbinder<T extends SpecialItemActivity> implements Unbinder {
    private T activity;

    protected BindingUnbinder(T activity) {
      this.activity = activity;
    }

    /**
     * Clears exactly the three fields that bind assigned.
     */
    protected void clearFields(T target) {
      target.webview = null;
      target.loadingView = null;
      target.header = null;
    }

    @Override
    public final void unbind() {
      T target = activity;
      // A second unbind call throws, because the first one drops the activity reference below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.activity = null;
    }
  }
}
