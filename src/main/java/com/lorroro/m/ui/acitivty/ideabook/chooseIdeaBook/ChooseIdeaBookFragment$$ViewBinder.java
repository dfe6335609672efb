/*
 * Connects ChooseIdeaBookFragment's fields and click handlers to its layout through ButterKnife.
 * bind looks up each required view by id, casts it into the target's fields, and sends clicks on
 * the add view and the back view to target.onClick. The InnerUnbinder it returns keeps those two
 * views so that unbind can detach their listeners and clear the fields, and unbind works only
 * once.
 */
package com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class ChooseIdeaBookFragment$$ViewBinder<T extends ChooseIdeaBookFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    target.rvIdeaBook = (RecyclerView) finder.castView(view, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.flAddIdeaBook, "field 'flAddIdeaBook' and method 'onClick'");
    target.flAddIdeaBook = (FrameLayout) finder.castView(view, R.id.flAddIdeaBook, "field 'flAddIdeaBook'");
    // The unbinder keeps its own reference because unbind clears target.flAddIdeaBook before it
    // would need this view.
    unbinder.flAddIdeaBookView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivLeft has no field on the fragment, so this unbinder reference is the only way to reach it
    // at unbind time.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseIdeaBookFragment> implements Unbinder {
    private T target;

    View flAddIdeaBookView;

    View ivLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields so the views no longer call back into the fragment
     * after unbinding.
     */
    protected void unbind(T target) {
      target.rvIdeaBook = null;
      target.loadingView = null;
      flAddIdeaBookView.setOnClickListener(null);
      target.flAddIdeaBook = null;
      ivLeftView.setOnClickListener(null);
    }
  }
}
