/*
 * Finds the three views that a GuideTypeAdapter.TypeHolder needs in an inflated row and stores
 * them in the holder's fields. It returns an unbinder that later clears those same fields. bind
 * and the unbinder's unbind() work as a pair, and unbind() may run only once per bind: the first
 * call drops the target, so a second call throws.
 */
package com.lorroro.m.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

public class GuideTypeAdapter$TypeHolder$$ViewBinder<T extends GuideTypeAdapter.TypeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that it holds the same target the fields below are
    // written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted name labels the error raised if the id is missing from the row or the view there
    // has the wrong type. Such an error stops the binding, leaving the later fields unset.
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name_user, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rela_layout, "field 'relaLayout'");
    target.relaLayout = finder.castView(view, R.id.rela_layout, "field 'relaLayout'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GuideTypeAdapter.TypeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is refused instead of being
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.relaLayout = null;
      target.flowLayout = null;
    }
  }
}
