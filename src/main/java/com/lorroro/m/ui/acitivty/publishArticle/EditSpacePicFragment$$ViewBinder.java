/*
 * Connects EditSpacePicFragment's title, picture list and loading views to its fields, and sends
 * clicks on the back button to its onClick. bind looks up each view by id, casts it into the
 * matching field and keeps the back view so its listener can be removed later. The returned
 * Unbinder clears those fields and that listener.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class EditSpacePicFragment$$ViewBinder<T extends com.lorroro.m.ui.acitivty.publishArticle.EditSpacePicFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rvSpacePic, "field 'rvSpacePic'");
    target.rvSpacePic = finder.castView(view, R.id.rvSpacePic, "field 'rvSpacePic'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    // DebouncingOnClickListener is the ButterKnife listener that ignores repeat clicks arriving
    // straight after one another, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.publishArticle.EditSpacePicFragment> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.rvSpacePic = null;
      target.loadingView = null;

      // Removing the listener drops the anonymous listener's hold on the fragment.
      backView.setOnClickListener(null);
    }
  }
}
