/*
 * Binds the add-new row holder's single view. bind finds tvAddNew in the source by id, casts it to
 * TextView and stores it on the holder. It then returns an unbinder that later clears that field.
 * Unbinding works only once, and a second unbind call throws.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleSpaceAdapter$AddNewBottomViewHolder$$ViewBinder<T extends ArticleSpaceAdapter.AddNewBottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvAddNew, "field 'tvAddNew'");
    target.tvAddNew = (TextView) finder.castView(view, R.id.tvAddNew, "field 'tvAddNew'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArticleSpaceAdapter.AddNewBottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag, so a second unbind throws instead of quietly
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAddNew = null;
    }
  }
}
