/*
 * Connects a NewAttentFragment to its layout: bind looks up each required view in the source,
 * casts it to the field's type and stores it on the fragment. It also hooks the back image to the
 * fragment's onClick. The returned unbinder keeps the fragment and the clickable view so unbind
 * can later remove the listener and null every bound field. unbind may run once per bind; a second
 * call throws.
 */
package com.lorroro.m.ui.msg.message;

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

public class NewAttentFragment$$ViewBinder<T extends com.lorroro.m.ui.msg.message.NewAttentFragment> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the back view can be stored on it for the listener to be
    // removed later.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error message.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack' and method 'onClick'");
    target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    unbinder.clickView = view;
    // The debouncing listener drops extra taps that arrive before the first one has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'");
    target.mVhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'mVhTvRight'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass binder can return its own unbinder type.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  @SuppressWarnings("UnusedParameters")
  protected static class FragmentUnbinder<T extends com.lorroro.m.ui.msg.message.NewAttentFragment> implements Unbinder {
    private T target;

    /**
     * Set during bind to the back image, the only view given a listener, so clearViews can detach
     * it.
     */
    View clickView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the listener first, then nulls all five fields that bind assigned, so the fragment no
     * longer holds views after its view is destroyed.
     */
    protected void clearViews(T target) {
      clickView.setOnClickListener(null);
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      target.mVhTvRight = null;
      target.tabLayout = null;
      target.viewPager = null;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; the state check stops the views from being cleared
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
