/*
 * Wires a CustomNumberInputBoard to its key views for the ButterKnife library. bind looks up each
 * of twelve views by resource id in the source, casts it and stores it in the matching target
 * field. It also keeps each view in the unbinder and gives it a debouncing click listener that
 * forwards to target.onClick. The returned unbinder holds the target and the views, so that unbind
 * can null the fields and remove the listeners exactly once.
 */
package com.lorroro.m.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CustomNumberInputBoard$$ViewBinder<T extends CustomNumberInputBoard> implements ViewBinder<T> {
  /**
   * Every view must exist in source, since findRequiredView fails with an exception for an id it
   * can't find, using the description text that names the field and method.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each view can be recorded as soon as it is found; the unbinder needs the
    // views later to clear their listeners.
    CustomNumberInputBoard$$ViewBinder.ViewBindingUnbinder<T> viewBindingUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131364569, "field 'tv1' and method 'onClick'");
    // castView checks the found view against the field's type, using the id and description for
    // the error when they don't match.
    target.tv1 = finder.castView(view, 2131364569, "field 'tv1'");
    viewBindingUnbinder.tv1View = view;
    // Each listener is a fresh DebouncingOnClickListener that hands the clicked view to
    // target.onClick, which tells the keys apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364570, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(view, 2131364570, "field 'tv2'");
    viewBindingUnbinder.tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364571, "field 'tv3' and method 'onClick'");
    target.tv3 = finder.castView(view, 2131364571, "field 'tv3'");
    viewBindingUnbinder.tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364572, "field 'tv4' and method 'onClick'");
    target.tv4 = finder.castView(view, 2131364572, "field 'tv4'");
    viewBindingUnbinder.tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364573, "field 'tv5' and method 'onClick'");
    target.tv5 = finder.castView(view, 2131364573, "field 'tv5'");
    viewBindingUnbinder.tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364574, "field 'tv6' and method 'onClick'");
    target.tv6 = finder.castView(view, 2131364574, "field 'tv6'");
    viewBindingUnbinder.tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364575, "field 'tv7' and method 'onClick'");
    target.tv7 = finder.castView(view, 2131364575, "field 'tv7'");
    viewBindingUnbinder.tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364576, "field 'tv8' and method 'onClick'");
    target.tv8 = finder.castView(view, 2131364576, "field 'tv8'");
    viewBindingUnbinder.tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364577, "field 'tv9' and method 'onClick'");
    target.tv9 = finder.castView(view, 2131364577, "field 'tv9'");
    viewBindingUnbinder.tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131365129, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = finder.castView(view, 2131365129, "field 'tvPoint'");
    viewBindingUnbinder.tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364568, "field 'tv0' and method 'onClick'");
    target.tv0 = finder.castView(view, 2131364568, "field 'tv0'");
    viewBindingUnbinder.tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete key is bound the same way as the digit keys; only target.onClick treats its id
    // differently.
    view = finder.findRequiredView(source, 2131362845, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, 2131362845, "field 'ivDelete'");
    viewBindingUnbinder.ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBindingUnbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own unbinder type.
   */
  protected CustomNumberInputBoard$$ViewBinder.ViewBindingUnbinder<T> createUnbinder(T target) {
    return new CustomNumberInputBoard$$ViewBinder.ViewBindingUnbinder<>(target);
  }

  /**
   * Keeps the target and the bound views until unbind; target also serves as the flag for whether
   * the bindings are still live.
   */
  protected static class ViewBindingUnbinder<T extends CustomNumberInputBoard> implements Unbinder {
    private T target;

    /**
     * References to the bound views, kept only so clearBindings can remove their listeners.
     */
    View ivDeleteView;

    View tv0View;

    View tvPointView;

    View tv9View;

    View tv8View;

    View tv7View;

    View tv6View;

    View tv5View;

    View tv4View;

    View tv3View;

    View tv2View;

    View tv1View;

    protected ViewBindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(this.target);
      // Drops the reference to the board so the unbinder no longer keeps it reachable.
      this.target = null;
    }

    /**
     * Nulls each of the twelve target fields and removes the click listener from the matching
     * stored view; the views themselves stay in this unbinder.
     */
    protected void clearBindings(T target) {
      target.tv1 = null;
      this.tv1View.setOnClickListener(null);
      target.tv2 = null;
      this.tv2View.setOnClickListener(null);
      target.tv3 = null;
      this.tv3View.setOnClickListener(null);
      target.tv4 = null;
      this.tv4View.setOnClickListener(null);
      target.tv5 = null;
      this.tv5View.setOnClickListener(null);
      target.tv6 = null;
      this.tv6View.setOnClickListener(null);
      target.tv7 = null;
      this.tv7View.setOnClickListener(null);
      target.tv8 = null;
      this.tv8View.setOnClickListener(null);
      target.tv9 = null;
      this.tv9View.setOnClickListener(null);
      target.tvPoint = null;
      this.tvPointView.setOnClickListener(null);
      target.tv0 = null;
      this.tv0View.setOnClickListener(null);
      target.ivDelete = null;
      this.ivDeleteView.setOnClickListener(null);
    }
  }
}
