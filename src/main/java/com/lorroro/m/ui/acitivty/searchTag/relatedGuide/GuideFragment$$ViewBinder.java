/*
 * Binds the guide screen's title bar, list and loading views onto the fragment's fields and wires
 * the back button's click to the fragment's onClick. The back button view is also kept in the
 * unbinder. This lets unbind detach its listener before it nulls each field it set.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedGuide;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This one lookup serves both the ivLeft field and the click binding, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = (ImageView) finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The view is kept here so unbind can remove the listener even after target.ivLeft is nulled.
    unbinder.ivLeftView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive within a short window, so one
    // tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvSmallTitle = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'"), R.id.tv_small_title, "field 'tvSmallTitle'");
    target.rlTitleBar = (RelativeLayout) finder.castView(view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'"), R.id.rlTitleBar, "field 'rlTitleBar'");
    // No cast to a concrete class is written here, so the assignment relies on castView's generic
    // return type.
    target.rvIdeaBook = finder.castView(view = finder.findRequiredView(source, R.id.rvIdeaBook, "field 'rvIdeaBook'"), R.id.rvIdeaBook, "field 'rvIdeaBook'");
    target.loadingView = (HHZLoadingView) finder.castView(view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideFragment> implements Unbinder {
    private T target;

    View ivLeftView;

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
      // The listener is removed first, since its closure refers to target and would keep the
      // fragment reachable from the view.
      ivLeftView.setOnClickListener(null);
      target.ivLeft = null;
      target.tvTitle = null;
      target.tvSmallTitle = null;
      target.rlTitleBar = null;
      target.rvIdeaBook = null;
      target.loadingView = null;
    }
  }
}
