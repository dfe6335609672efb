/*
 * Binds IntroduceActivity's banner and three text views by resource id, and sends clicks on the
 * three text views to the activity's onClick through debouncing listeners. The returned unbinder
 * keeps the clickable views so unbind can remove their listeners and null the activity's fields.
 * It can be used only once.
 */
package com.lorroro.m.ui.account.logo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class IntroduceActivity$$ViewBinder<T extends IntroduceActivity> implements ViewBinder<T> {

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    target.cbIntroduce = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, 2131362059, "field 'cbIntroduce'"), 2131362059, "field 'cbIntroduce'");
    View view;
    view = (View) finder.findRequiredView(source, 2131364580, "field 'tvLoginMode' and method 'onClick'");
    target.tvLoginMode = (TextView) finder.castView(view, 2131364580, "field 'tvLoginMode'");
    // Kept on the unbinder so clearViews can remove this listener without going through the
    // activity's field.
    unbinder.loginModeView = view;
    // The debouncing listener drops a click that comes too soon after another. All three views
    // share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, 2131364835, "field 'tvVisitMode' and method 'onClick'");
    target.tvVisitMode = (TextView) finder.castView(view, 2131364835, "field 'tvVisitMode'");
    unbinder.visitModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, 2131364809, "field 'tvToHomePage' and method 'onClick'");
    target.tvToHomePage = (TextView) finder.castView(view, 2131364809, "field 'tvToHomePage'");
    unbinder.toHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected static class ViewUnbinder<T extends IntroduceActivity> implements Unbinder {
    private T target;

  View loginModeView;

  View visitModeView;

  View toHomePageView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target.cbIntroduce = null;
      loginModeView.setOnClickListener(null);
      target.tvLoginMode = null;
      visitModeView.setOnClickListener(null);
      target.tvVisitMode = null;
      toHomePageView.setOnClickListener(null);
      target.tvToHomePage = null;
    }

    /**
     * A second unbind throws IllegalStateException, because target is set to null after the first
     * one.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
