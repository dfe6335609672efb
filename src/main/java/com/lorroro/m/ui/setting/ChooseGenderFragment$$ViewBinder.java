/*
 * Binds a ChooseGenderFragment's two label views and two check-mark views, and wires four
 * clickable views to its onClick. bind looks up each view by integer id through the Finder, casts
 * it to the field's type and stores it on the target. The four click views are kept on the
 * GenderUnbinder so their listeners can be removed later. The returned Unbinder clears everything
 * once; calling unbind a second time throws.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseGenderFragment$$ViewBinder<T extends ChooseGenderFragment> implements ViewBinder<T> {
  /**
   * Being protected, this method can be overridden by a subclass of this binder to return a
   * different GenderUnbinder.
   */
  protected ChooseGenderFragment$$ViewBinder.GenderUnbinder<T> createUnbinder(T target) {
    return new ChooseGenderFragment$$ViewBinder.GenderUnbinder(target);
  }

  public Unbinder bind(Finder finder, T target, Object source) {
    ChooseGenderFragment$$ViewBinder.GenderUnbinder unbinder = this.createUnbinder(target);
    View view;
    // findRequiredView fails with this description in its message when the source has no view with
    // that id. A layout lacking any of these views therefore stops binding here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, 2131364587, "field \'tvMale\'");
    target.tvMale = (TextView)finder.castView(view, 2131364587, "field \'tvMale\'");
    view = finder.findRequiredView(source, 2131362748, "field \'ivMale\'");
    target.ivMale = (ImageView)finder.castView(view, 2131362748, "field \'ivMale\'");
    view = finder.findRequiredView(source, 2131364475, "field \'tvFemale\'");
    target.tvFemale = (TextView)finder.castView(view, 2131364475, "field \'tvFemale\'");
    view = finder.findRequiredView(source, 2131362703, "field \'ivFeMale\'");
    target.ivFeMale = (ImageView)finder.castView(view, 2131362703, "field \'ivFeMale\'");
    view = finder.findRequiredView(source, 2131363190, "method \'onClick\'");
    unbinder.maleClickView = view;
    // All four click views forward to the same target.onClick, which tells them apart by view id.
    // DebouncingOnClickListener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131363164, "method \'onClick\'");
    unbinder.femaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364345, "method \'onClick\'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364399, "method \'onClick\'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected static class GenderUnbinder<T extends ChooseGenderFragment> implements Unbinder {
    private T target;

    View maleClickView;

    View femaleClickView;

    View closeView;

    View confirmView;

    protected GenderUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.tvMale = null;
      target.ivMale = null;
      target.tvFemale = null;
      target.ivFeMale = null;
      // Removing the listeners drops the anonymous classes that capture target, so the views no
      // longer reference the fragment after unbinding.
      this.maleClickView.setOnClickListener(null);
      this.femaleClickView.setOnClickListener(null);
      this.closeView.setOnClickListener(null);
      this.confirmView.setOnClickListener(null);
    }

    public final void unbind() {
      T target = this.target;
      // target is nulled only after unbindFields returns, and the null check is what makes a
      // second unbind fail.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.unbindFields(target);
      this.target = null;
    }
  }
}
