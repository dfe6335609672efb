/*
 * Binds the three views of an IdeaAdapter.IdeaViewHolder from its item view and returns an
 * unbinder that sets them back to null. bind looks up each required id through the Finder, casts
 * the view into the matching holder field, and returns the InnerUnbinder made by createUnbinder,
 * which a subclass can override. The unbinder keeps the target only until the first unbind call.
 */
package com.lorroro.m.ui.acitivty.ideabook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

// Generated code from Butter Knife. Do not modify!
public class IdeaAdapter$IdeaViewHolder$$ViewBinder<T extends IdeaAdapter.IdeaViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = finder.castView(view, R.id.view_1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IdeaAdapter.IdeaViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after the first unbind makes any second call throw rather than touch a
      // released holder.
      target = null;
    }

    protected void unbind(T target) {
      target.view1 = null;
      target.tvTitle = null;
      target.tvNum = null;
    }
  }
}
