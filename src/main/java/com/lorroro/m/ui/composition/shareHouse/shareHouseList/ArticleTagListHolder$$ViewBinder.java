/*
 * Binds the name label and nested RecyclerView of an ArticleTagListHolder and returns an Unbinder
 * for them. bind finds each required view by id, casts it to the field's type and assigns it; the
 * quoted field name appears in ButterKnife's error if the view is missing or mistyped. unbind
 * nulls both fields and then its own reference.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArticleTagListHolder$$ViewBinder<T extends ArticleTagListHolder> implements ViewBinder<T> {

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvName = (TextView) finder.castView(finder.findRequiredView(source, 2131365631, "field \'tvName\'"), 2131365631, "field \'tvName\'");
    target.rlTag = (RecyclerView) finder.castView(finder.findRequiredView(source, 2131364136, "field \'rlTag\'"), 2131364136, "field \'rlTag\'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ArticleTagListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after clearing, any later call throws here.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearViews(this.target);
        this.target = null;
      }
    }

    protected void clearViews(T target) {
      target.tvName = null;
      target.rlTag = null;
    }
  }
}
