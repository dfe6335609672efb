/*
 * Wires the brand category fragment's views to its fields and its back button to onClick,
 * following Butter Knife's ViewBinder contract. bind finds each required view by id, casts it into
 * the target's field and attaches a debouncing click listener. The returned unbinder clears those
 * fields and that listener, and it may be used only once.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class BrandCategoryListFragment$$ViewBinder<T extends BrandCategoryListFragment> implements ViewBinder<T> {
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.rvSubcategory = finder.castView(finder.findRequiredView(source, R.id.rv_subcategory, "field 'rvSubcategory'"), R.id.rv_subcategory, "field 'rvSubcategory'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbindFields can remove the listener later, because the back button has no field of
    // its own on the target.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected static class FragmentUnbinder<T extends BrandCategoryListFragment> implements Unbinder {
    private T target;

    View clickView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.rvSubcategory = null;
      target.loadingView = null;

      clickView.setOnClickListener(null);
    }
  }
}
