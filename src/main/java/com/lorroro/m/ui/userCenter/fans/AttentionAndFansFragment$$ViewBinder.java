/*
 * Connects the fragment's tab strip and pager fields to views found by id in the given source.
 * Clicks on the back icon go through a debouncing listener to the fragment's onClick. bind returns
 * an unbinder that holds the target and the back view. The first unbind nulls both view fields and
 * detaches the listener; a later call throws IllegalStateException because the target reference is
 * cleared after the first release.
 */
package com.lorroro.m.ui.userCenter.fans;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class AttentionAndFansFragment$$ViewBinder<T extends AttentionAndFansFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    // The back view is kept on the unbinder rather than the fragment, so releaseViews can remove
    // its listener later.
    unbinder.clickTarget = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.clickTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
         target.onClick();
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends AttentionAndFansFragment> implements Unbinder {
    private T target;

    View clickTarget;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tabLayout = null;
      target.viewPager = null;

      clickTarget.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after release, so null here marks a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
