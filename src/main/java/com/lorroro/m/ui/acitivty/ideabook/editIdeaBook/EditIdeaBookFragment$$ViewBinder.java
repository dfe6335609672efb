/*
 * Binds the views of EditIdeaBookFragment's layout into the fragment's fields and attaches click
 * listeners that forward to the fragment's onClick. Each required view is looked up by id, and a
 * missing view fails with the given description. The returned InnerUnbinder keeps the three
 * clickable views, so unbind can remove their listeners and clear the fragment's view fields.
 * Unbinding works once per bind.
 */
package com.lorroro.m.ui.acitivty.ideabook.editIdeaBook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class EditIdeaBookFragment$$ViewBinder<T extends EditIdeaBookFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    unbinder.tvRightView = view;
    // Debouncing drops rapid repeat taps before forwarding the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEditIdeaBookTitle, "field 'etEditIdeaBookTitle'");
    target.etEditIdeaBookTitle = finder.castView(view, R.id.etEditIdeaBookTitle, "field 'etEditIdeaBookTitle'");
    view = finder.findRequiredView(source, R.id.etEditIdeaBookDesc, "field 'etEditIdeaBookDesc'");
    target.etEditIdeaBookDesc = finder.castView(view, R.id.etEditIdeaBookDesc, "field 'etEditIdeaBookDesc'");
    view = finder.findRequiredView(source, R.id.tvDescNum, "field 'tvDescNum'");
    target.tvDescNum = finder.castView(view, R.id.tvDescNum, "field 'tvDescNum'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The back and delete views have no fragment field; they are kept only on the unbinder so
    // their listeners can be detached later.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDeleteIdeaBook, "method 'onClick'");
    unbinder.tvDeleteIdeaBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the views whose listeners must be cleared on unbind.
   */
  protected static class InnerUnbinder<T extends EditIdeaBookFragment> implements Unbinder {
    private T target;

    View tvRightView;

    View ivLeftView;

    View tvDeleteIdeaBookView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaching listeners and nulling fields stops the fragment from holding views or being
     * reached through their listeners after unbind.
     */
    protected void unbind(T target) {
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      target.etEditIdeaBookTitle = null;
      target.etEditIdeaBookDesc = null;
      target.tvDescNum = null;
      target.loadingView = null;
      ivLeftView.setOnClickListener(null);
      tvDeleteIdeaBookView.setOnClickListener(null);
    }
  }
}
