/*
 * Wires CustomNumberInputBoard's twelve keys for Butter Knife. bind looks up each key by id in the
 * source view, stores it in the board's matching field, and sends its clicks to the board's
 * onClick. Each view it finds is also kept in an InnerUnbinder, which bind returns. Calling unbind
 * on that object later removes the click listeners and nulls the board's fields, and it may be
 * done only once. The order is bind first, then at most one unbind, since unbind reads the views
 * that bind saved.
 */
package com.lorroro.m.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

// Generated code from Butter Knife. Do not modify!
public class CustomNumberInputBoard$$ViewBinder<T extends CustomNumberInputBoard> implements ViewBinder<T> {
  /**
   * Runs once per binding: target is the board whose fields are filled, and source is the view the
   * ids are searched in, such as the board's inflated pad layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View tv1;
    // findRequiredView fails with the quoted description when the id is absent, so every key must
    // exist in the layout; castView then fits the view to the field's type (TextView here,
    // ImageView for ivDelete).
    tv1 = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.castView(tv1, R.id.tv1, "field 'tv1'");
    // The unbinder keeps its own reference so it can still clear the listener after the board's
    // field has been nulled.
    unbinder.tv1View = tv1;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap sends one
    // key; all twelve keys share target.onClick, which tells them apart by view id.
    tv1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv2;
    tv2 = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(tv2, R.id.tv2, "field 'tv2'");
    unbinder.tv2View = tv2;
    tv2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv3;
    tv3 = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = finder.castView(tv3, R.id.tv3, "field 'tv3'");
    unbinder.tv3View = tv3;
    tv3.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv4;
    tv4 = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = finder.castView(tv4, R.id.tv4, "field 'tv4'");
    unbinder.tv4View = tv4;
    tv4.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv5;
    tv5 = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = finder.castView(tv5, R.id.tv5, "field 'tv5'");
    unbinder.tv5View = tv5;
    tv5.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv6;
    tv6 = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onClick'");
    target.tv6 = finder.castView(tv6, R.id.tv6, "field 'tv6'");
    unbinder.tv6View = tv6;
    tv6.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv7;
    tv7 = finder.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
    target.tv7 = finder.castView(tv7, R.id.tv7, "field 'tv7'");
    unbinder.tv7View = tv7;
    tv7.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv8;
    tv8 = finder.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onClick'");
    target.tv8 = finder.castView(tv8, R.id.tv8, "field 'tv8'");
    unbinder.tv8View = tv8;
    tv8.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv9;
    tv9 = finder.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onClick'");
    target.tv9 = finder.castView(tv9, R.id.tv9, "field 'tv9'");
    unbinder.tv9View = tv9;
    tv9.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tvPoint;
    tvPoint = finder.findRequiredView(source, R.id.tvPoint, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = finder.castView(tvPoint, R.id.tvPoint, "field 'tvPoint'");
    unbinder.tvPointView = tvPoint;
    tvPoint.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv0;
    tv0 = finder.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onClick'");
    target.tv0 = finder.castView(tv0, R.id.tv0, "field 'tv0'");
    unbinder.tv0View = tv0;
    tv0.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivDelete;
    ivDelete = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(ivDelete, R.id.ivDelete, "field 'ivDelete'");
    unbinder.ivDeleteView = ivDelete;
    ivDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this to undo the binding; without calling unbind the listeners stay
    // attached to the key views.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply an InnerUnbinder subclass that overrides
   * unbind(T) to clear further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomNumberInputBoard> implements Unbinder {
    /**
     * Becomes null after the first unbind, and that null marks the bindings as cleared.
     */
    private T target;

    /**
     * Views saved by bind, one per key; unbind(T) needs all of them non-null, so they must come
     * from a completed bind.
     */
    View tv1View;
    View tv2View;
    View tv3View;
    View tv4View;
    View tv5View;
    View tv6View;
    View tv7View;
    View tv8View;
    View tv9View;
    View tvPointView;
    View tv0View;
    View ivDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of running the clears again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Pairs each listener removal with nulling the field, in the same order as bind, so afterwards
     * the board holds no key views and clicks no longer reach onClick.
     */
    protected void unbind(T target) {
      tv1View.setOnClickListener(null);
      target.tv1 = null;
      tv2View.setOnClickListener(null);
      target.tv2 = null;
      tv3View.setOnClickListener(null);
      target.tv3 = null;
      tv4View.setOnClickListener(null);
      target.tv4 = null;
      tv5View.setOnClickListener(null);
      target.tv5 = null;
      tv6View.setOnClickListener(null);
      target.tv6 = null;
      tv7View.setOnClickListener(null);
      target.tv7 = null;
      tv8View.setOnClickListener(null);
      target.tv8 = null;
      tv9View.setOnClickListener(null);
      target.tv9 = null;
      tvPointView.setOnClickListener(null);
      target.tvPoint = null;
      tv0View.setOnClickListener(null);
      target.tv0 = null;
      ivDeleteView.setOnClickListener(null);
      target.ivDelete = null;
    }
  }
}
