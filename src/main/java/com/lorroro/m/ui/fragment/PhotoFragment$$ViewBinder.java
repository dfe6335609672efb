/*
 * Binds PhotoFragment's views from a layout source into its fields and wires the two size toggles
 * to onClick, returning an unbinder that later reverses this. bind looks up each id through the
 * Finder, casts it to the field's type and keeps the two clickable views in the InnerUnbinder so
 * their listeners can be cleared. unbind may run once; it removes both listeners and nulls all
 * seven bound fields, and a second call throws.
 */
package com.lorroro.m.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class PhotoFragment$$ViewBinder<T extends PhotoFragment> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field and, for the toggles, the method; it is used
   * in the failure message when the id is absent from the source.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_big, "field 'tvBig' and method 'onClick'");
    target.tvBig = finder.castView(view, R.id.tv_big, "field 'tvBig'");
    // Kept so unbind can detach this listener after the target's field has been nulled.
    unbinder.tvBigView = view;
    // Both toggles route to the same target.onClick, which tells them apart by view id; the
    // debouncing base ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Assigned without castView because the field is a plain View.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_small, "field 'tvSmall' and method 'onClick'");
    target.tvSmall = finder.castView(view, R.id.tv_small, "field 'tvSmall'");
    unbinder.tvSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_pic, "field 'listPic'");
    target.listPic = finder.castView(view, R.id.list_pic, "field 'listPic'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.rl_choice, "field 'rlChoice'");
    target.rlChoice = finder.castView(view, R.id.rl_choice, "field 'rlChoice'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PhotoFragment> implements Unbinder {
    private T target;

    View tvBigView;

    View tvSmallView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a second call fail here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvBigView.setOnClickListener(null);
      target.tvBig = null;
      target.view = null;
      tvSmallView.setOnClickListener(null);
      target.tvSmall = null;
      target.listPic = null;
      target.rlRefresh = null;
      target.rlChoice = null;
      target.noData = null;
    }
  }
}
