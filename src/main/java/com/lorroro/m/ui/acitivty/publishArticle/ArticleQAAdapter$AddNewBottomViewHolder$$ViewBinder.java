/*
 * Binds the single tvAddNew TextView of an AddNewBottomViewHolder by id through ButterKnife, and
 * returns an InnerUnbinder that clears it again.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleQAAdapter$AddNewBottomViewHolder$$ViewBinder<T extends ArticleQAAdapter.AddNewBottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvAddNew, "field 'tvAddNew'");
    target.tvAddNew = finder.<TextView>castView(view, R.id.tvAddNew, "field 'tvAddNew'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleQAAdapter.AddNewBottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as a used flag. The first unbind nulls the field and then the
      // target, so a second call finds null and throws instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAddNew = null;
    }
  }
}
