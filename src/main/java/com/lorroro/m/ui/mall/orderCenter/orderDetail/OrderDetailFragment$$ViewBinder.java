/*
 * Binds the order detail fragment's views and its close button to the fragment with ButterKnife,
 * and returns an unbinder that undoes those bindings. bind looks up each required view in the
 * source, casts it into the matching field of the target, and sets a debounced listener on the
 * close view that calls onViewClicked. The unbinder keeps the close view so that unbind can remove
 * that listener later. Each unbinder can unbind only once: the second call throws.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.ui.mall.orderCenter.OrderHandleView;
import com.lorroro.m.widget.HHZLoadingView;

public class OrderDetailFragment$$ViewBinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.OrderDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the close view can be stored on it as soon as that view is
    // looked up.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.handleview = finder.castView(finder.findRequiredView(source, R.id.handleview, "field 'handleview'"), R.id.handleview, "field 'handleview'");
    target.viewSplitLine = finder.findRequiredView(source, R.id.view_split_line, "field 'viewSplitLine'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    unbinder.viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.OrderDetailFragment> implements Unbinder {
    private T target;

    View viewClose;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearing is what makes a repeated unbind throw here instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Drops every view reference the fragment holds and detaches the close listener, which itself
     * holds the fragment.
     */
    protected void clearFields(T target) {
      target.list = null;
      target.handleview = null;
      target.viewSplitLine = null;
      target.loading = null;

      viewClose.setOnClickListener(null);
    }
  }
}
