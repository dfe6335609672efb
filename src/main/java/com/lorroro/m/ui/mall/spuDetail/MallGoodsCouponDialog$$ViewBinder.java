/*
 * Wires MallGoodsCouponDialog's close icon, title bar, list, loading view and title text to its
 * fields, and attaches the close icon's click handler. Each required view is found by id in the
 * source, cast to the field's declared type and assigned on the target. The close view is also
 * held by the unbinder so its listener can be dropped. Unbinding clears every field and is allowed
 * only once.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class MallGoodsCouponDialog$$ViewBinder<T extends MallGoodsCouponDialog> implements ViewBinder<T> {
  protected MallGoodsCouponDialog$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new MallGoodsCouponDialog$$ViewBinder.ViewUnbinder(target);
  }

  public Unbinder bind(Finder finder, final T target, Object source) {
    MallGoodsCouponDialog$$ViewBinder.ViewUnbinder unbinder = this.createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = (ImageView)finder.castView(view, R.id.tv_close, "field 'tvClose'");
    // The close view is the only one that carries a listener here, so it is the only view the
    // unbinder has to keep.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout)finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = (RecyclerView)finder.castView(view, R.id.rl_list, "field 'rlList'");
    // The loading view must exist in the layout, because the dialog drives it before data arrives
    // and again when a request fails.
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (HHZLoadingView)finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected static class ViewUnbinder<T extends MallGoodsCouponDialog> implements Unbinder {
    private T target;

    View clickView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran, so a repeat call throws rather than silently
      // doing nothing.
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.releaseViews(target);
        this.target = null;
      }
    }

    protected void releaseViews(T target) {
      // The listener is removed through clickView, which still points at the close view even
      // though tvClose is about to be nulled.
      this.clickView.setOnClickListener(null);
      target.tvClose = null;
      target.rlTitle = null;
      target.rlList = null;
      target.loading = null;
      target.tvTitle = null;
    }
  }
}
