/*
 * Binds DecorateGoodsFragment's recycleView and loadAnimationView from the inflated source view,
 * and returns an unbinder that sets both fields back to null.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class DecorateGoodsFragment$$ViewBinder<T extends DecorateGoodsFragment> implements ViewBinder<T> {
  protected FragmentUnbinder<T> createUnbinder(T activity) {
    return new FragmentUnbinder(activity);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Each view is found and cast to its field's type. A missing view makes the bind fail, and the
    // string names the field in the failure message.
    target.recycleView = (HhzRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363783, "field 'recycleView'"), 2131363783, "field 'recycleView'");
    target.loadAnimationView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, 2131363599, "field 'loadAnimationView'"), 2131363599, "field 'loadAnimationView'");
    return unbinder;
  }

  /**
   * Holds the fragment until unbind. A second unbind throws, because target is cleared after the
   * first.
   */
  protected static class FragmentUnbinder<T extends DecorateGoodsFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.recycleView = null;
      target.loadAnimationView = null;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }
  }
}
