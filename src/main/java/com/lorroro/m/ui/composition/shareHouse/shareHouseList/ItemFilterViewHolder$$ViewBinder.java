/*
 * Binds the single tag label of an ItemFilterViewHolder and returns an Unbinder for it. bind finds
 * the required view by id, casts it to TextView and assigns it, with the quoted field name used in
 * ButterKnife's error. unbind nulls the field once; after that target is null.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ItemFilterViewHolder$$ViewBinder<T extends ItemFilterViewHolder> implements ViewBinder<T> {

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTag = (TextView) finder.castView(finder.findRequiredView(source, 2131365740, "field \'tvTag\'"), 2131365740, "field \'tvTag\'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ItemFilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearViews(this.target);
        this.target = null;
      }
    }

    protected void clearViews(T target) {
      target.tvTag = null;
    }
  }
}
