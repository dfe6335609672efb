/*
 * Wires a SubscribeViewHolder's three view fields to views found by id under the given source, and
 * returns an Unbinder that later clears them. bind creates the unbinder first. Then, for each
 * field, it looks the view up as required and casts it to that field's type. The unbinder's unbind
 * may run only once, because it forgets the holder after nulling the holder's fields.
 */
package com.lorroro.m.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SubscribeAdapter$SubscribeViewHolder$$ViewBinder<T extends SubscribeAdapter.SubscribeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_tit, "field 'tvTit'");
    target.tvTit = finder.castView(view, R.id.tv_tit, "field 'tvTit'");
    view = finder.findRequiredView(source, R.id.sub_img, "field 'subImg'");
    target.subImg = finder.castView(view, R.id.sub_img, "field 'subImg'");
    view = finder.findRequiredView(source, R.id.ll_sub, "field 'llSub'");
    target.llSub = finder.castView(view, R.id.ll_sub, "field 'llSub'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubscribeAdapter.SubscribeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTit = null;
      target.subImg = null;
      target.llSub = null;
    }
  }
}
