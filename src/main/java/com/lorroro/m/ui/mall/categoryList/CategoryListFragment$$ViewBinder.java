/*
 * Connects the category list fragment's title, tab strip, pager, loading view and search icon to
 * its fields. Taps on the search and back icons go to the same onClick method through debouncing
 * listeners. The search icon's view serves both as a field and as a click target, while the back
 * icon is kept only in the unbinder. Unbinding clears the fields and removes both listeners, and
 * it may happen once.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class CategoryListFragment$$ViewBinder<T extends CategoryListFragment> implements ViewBinder<T> {
  protected CategoryListUnbinder<T> createUnbinder(T target) {
    return new CategoryListUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CategoryListUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    target.loadAnimationView = finder.castView(finder.findRequiredView(source, R.id.loadAnimationView, "field 'loadAnimationView'"), R.id.loadAnimationView, "field 'loadAnimationView'");
    View view;
    // One lookup is shared by the ivSearch field and the click binding, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // Both clickable views are kept here so unbindFields can detach their listeners, even though
    // only one of them has a field on the target.
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

  protected static class CategoryListUnbinder<T extends CategoryListFragment> implements Unbinder {
    private T target;

    View ivSearchView;
    View backView;

    protected CategoryListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.tvTitle = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.loadAnimationView = null;

      // The listener is cleared through the saved view and not through target.ivSearch, so the
      // order of these two lines does not matter.
      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;

      backView.setOnClickListener(null);
    }
  }
}
