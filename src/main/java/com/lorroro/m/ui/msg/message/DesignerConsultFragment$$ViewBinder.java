/*
 * Binds the five view fields of DesignerConsultFragment by resource id and returns an unbinder
 * that clears them again. bind looks up each view with findRequiredView, so a layout missing any
 * of these ids fails at bind time rather than leaving a null field. The quoted descriptions only
 * name the field in that error. The InnerUnbinder holds the target until unbind, then drops it, so
 * a second unbind throws instead of running twice.
 */
package com.lorroro.m.ui.msg.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DesignerConsultFragment$$ViewBinder<T extends com.lorroro.m.ui.msg.message.DesignerConsultFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'backView'");
    target.backView = finder.castView(view, R.id.vh_iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.im_rv, "field 'imRv'");
    target.imRv = finder.castView(view, R.id.im_rv, "field 'imRv'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.vh_tv_title, "field 'titleView'");
    return unbinder;
  }

  /**
   * Kept separate and protected so a subclass binder can supply an unbinder that also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.msg.message.DesignerConsultFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared after its fields are nulled, which marks this unbinder as used.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.backView = null;
      target.mSwipeRefresh = null;
      target.mLoadingView = null;
      target.imRv = null;
      target.titleView = null;
    }
  }
}
