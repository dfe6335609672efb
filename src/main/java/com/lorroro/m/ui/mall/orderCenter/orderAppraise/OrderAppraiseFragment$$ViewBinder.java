/*
 * Connects OrderAppraiseFragment to its layout: four views are stored in fields, and clicks on the
 * submit and back views are routed to the fragment's onClick. The unbinder keeps its own
 * references to the two clickable views, because the back view has no field on the target. It
 * needs those references to detach the click listeners in releaseViews. unbind may run once per
 * bind; a second call throws.
 */
package com.lorroro.m.ui.mall.orderCenter.orderAppraise;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class OrderAppraiseFragment$$ViewBinder<T extends OrderAppraiseFragment> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
    OrderAppraiseFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.et_appraise, "field 'etAppraise'");
    target.etAppraise = finder.castView(view, R.id.et_appraise, "field 'etAppraise'");
    view = finder.findRequiredView(source, R.id.load_animation_view, "field 'loadAnimationView'");
    target.loadAnimationView = finder.castView(view, R.id.load_animation_view, "field 'loadAnimationView'");
    // The submit view is both a field and a click target, so one lookup feeds both.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    unbinder.submitView = view;
    // Debounced listener: after a tap, further taps are ignored until a posted reset runs on the
    // main thread, so one burst cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is only a click target, so it is kept on the unbinder rather than on the
    // fragment.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected OrderAppraiseFragmentUnbinder<T> createUnbinder(T target) {
    return new OrderAppraiseFragmentUnbinder<>(target);
  }

  protected static class OrderAppraiseFragmentUnbinder<T extends OrderAppraiseFragment> implements Unbinder {
    private T target;

    View submitView;

    View backView;

    protected OrderAppraiseFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        releaseViews(target);
        target = null;

    }

    protected void releaseViews(T target) {
      target.ratingBar = null;
      target.etAppraise = null;
      target.loadAnimationView = null;
      // Listeners are detached from the stored views, so they no longer reference the fragment
      // after unbind.
      submitView.setOnClickListener(null);
      target.tvSubmit = null;
      backView.setOnClickListener(null);
    }
  }
}
