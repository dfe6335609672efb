/*
 * Binds a CheckTimeFragment's views and click handlers from an inflated layout, and returns an
 * Unbinder that later clears them. bind looks up each required view by id and casts it into the
 * matching target field. For the five card views it also installs a debouncing listener that
 * forwards to target.onClick, and records the view on the InnerUnbinder so the listener can be
 * removed later. Unbinding may happen only once; afterwards every bound field on the target is
 * null again.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class CheckTimeFragment$$ViewBinder<T extends CheckTimeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.tvMsgCount = finder.castView(view, R.id.tvMsgCount, "field 'tvMsgCount'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.card_prepare, "field 'cardPrepare' and method 'onClick'");
    target.cardPrepare = finder.castView(view, R.id.card_prepare, "field 'cardPrepare'");
    // Keeping the raw view here lets unbind clear its listener even after target.cardPrepare has
    // been set to null.
    unbinder.cardPrepareView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap runs onClick once. All five cards feed the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_ing, "field 'cardIng' and method 'onClick'");
    target.cardIng = finder.castView(view, R.id.card_ing, "field 'cardIng'");
    unbinder.cardIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_living, "field 'cardLiving' and method 'onClick'");
    target.cardLiving = finder.castView(view, R.id.card_living, "field 'cardLiving'");
    unbinder.cardLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_none, "field 'cardNone' and method 'onClick'");
    target.cardNone = finder.castView(view, R.id.card_none, "field 'cardNone'");
    unbinder.cardNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_desgin, "field 'cardDesgin' and method 'onClick'");
    target.cardDesgin = finder.castView(view, R.id.card_desgin, "field 'cardDesgin'");
    unbinder.cardDesginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBase and loadingView get no listeners, so they are not tracked on the unbinder.
    view = finder.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    target.llBase = finder.castView(view, R.id.ll_base, "field 'llBase'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  /**
   * This method is protected so a subclass binder can return its own InnerUnbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbinding, plus the five card views whose listeners it must detach.
   */
  protected static class InnerUnbinder<T extends CheckTimeFragment> implements Unbinder {
    private T target;

    View cardPrepareView;

    View cardIngView;

    View cardLivingView;

    View cardNoneView;

    View cardDesginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each card's listener is detached before its field is nulled, so the views stop referencing
     * the fragment.
     */
    protected void unbind(T target) {
      target.tvMsgCount = null;
      target.rlTop = null;
      cardPrepareView.setOnClickListener(null);
      target.cardPrepare = null;
      cardIngView.setOnClickListener(null);
      target.cardIng = null;
      cardLivingView.setOnClickListener(null);
      target.cardLiving = null;
      cardNoneView.setOnClickListener(null);
      target.cardNone = null;
      cardDesginView.setOnClickListener(null);
      target.cardDesgin = null;
      target.llBase = null;
      target.loadingView = null;
    }
  }
}
