/*
 * Binds the views of an ArticleFragment's layout into its fields by id and routes clicks on the
 * back icon to its OnClick method. bind returns an InnerUnbinder that later clears those fields
 * and removes the click listener.
 */
package com.lorroro.m.ui.acitivty.article;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleFragment$$ViewBinder<T extends ArticleFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.list_pic, "field 'listIdea'");
    target.listIdea = finder.castView(view, R.id.list_pic, "field 'listIdea'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.article_tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.article_tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.article_tv_num, "field 'num'");
    target.num = finder.castView(view, R.id.article_tv_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'iv' and method 'OnClick'");
    target.iv = finder.castView(view, R.id.vh_iv_back, "field 'iv'");
    // Keeps its own reference to the back icon, so unbind can detach the listener without going
    // through the target's field.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleFragment> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding is allowed once: target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field and detaches the click listener, so the fragment no longer holds on
     * to views of a destroyed layout.
     */
    protected void unbind(T target) {
      target.listIdea = null;
      target.rlRefresh = null;
      target.noData = null;
      target.title = null;
      target.num = null;
      ivBackView.setOnClickListener(null);
      target.iv = null;
    }
  }
}
