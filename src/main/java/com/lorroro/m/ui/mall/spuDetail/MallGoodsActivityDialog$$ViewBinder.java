/*
 * Wires MallGoodsActivityDialog's list, close icon and title views to its fields, and hooks the
 * close icon to the dialog's click handler. bind finds each view by id in the given source, casts
 * it to the field's declared type and assigns it on the target. The close view is also kept on the
 * returned unbinder so its listener can be detached later. unbind may be called only once after
 * bind, because the first call clears the target.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsActivityDialog$$ViewBinder<T extends MallGoodsActivityDialog> implements ViewBinder<T> {
  protected MallGoodsActivityDialog$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new MallGoodsActivityDialog$$ViewBinder.ViewUnbinder(target);
  }

  public Unbinder bind(Finder finder, final T target, Object source) {
    MallGoodsActivityDialog$$ViewBinder.ViewUnbinder unbinder = this.createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = (RecyclerView)finder.castView(view, R.id.rl_list, "field 'rlList'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = (ImageView)finder.castView(view, R.id.tv_close, "field 'tvClose'");
    // Kept so releaseViews can detach the listener even after the tvClose field itself has been
    // nulled.
    unbinder.clickView = view;
    // The debouncing listener filters rapid repeated taps before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout)finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    return unbinder;
  }

  protected static class ViewUnbinder<T extends MallGoodsActivityDialog> implements Unbinder {
    private T target;

    View clickView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already released, so a repeat call fails at once
      // instead of touching released views.
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.releaseViews(target);
        this.target = null;
      }
    }

    protected void releaseViews(T target) {
      target.rlList = null;
      this.clickView.setOnClickListener(null);
      target.tvClose = null;
      target.rlTitle = null;
    }
  }
}
