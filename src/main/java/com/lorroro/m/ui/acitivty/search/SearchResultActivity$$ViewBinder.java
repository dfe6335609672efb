/*
 * Wires up SearchResultActivity's views. It fills the tvSearch, tlSearchResult, vpSearchResult and
 * activitySearchResult fields and sends clicks on tvSearch and ivBack to target.onClick. The two
 * clickable views are kept in the unbinder so unbind can detach their listeners before it clears
 * the four fields. Every lookup is required, so a layout missing any of these ids fails when bind
 * runs.
 */
package com.lorroro.m.ui.acitivty.search;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    // Kept so unbind can remove this listener, since the activity's tvSearch field is cleared to
    // null.
    unbinder.tvSearchView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tlSearchResult, "field 'tlSearchResult'");
    target.tlSearchResult = finder.castView(view, R.id.tlSearchResult, "field 'tlSearchResult'");
    view = finder.findRequiredView(source, R.id.vpSearchResult, "field 'vpSearchResult'");
    target.vpSearchResult = finder.castView(view, R.id.vpSearchResult, "field 'vpSearchResult'");
    view = finder.findRequiredView(source, R.id.activity_search_result, "field 'activitySearchResult'");
    target.activitySearchResult = finder.castView(view, R.id.activity_search_result, "field 'activitySearchResult'");
    // ivBack has no field on the activity; only its click handler is attached, so this reference
    // exists only in the unbinder.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchResultActivity> implements Unbinder {
    private T target;

    View tvSearchView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * tvSearchView and ivBackView are set only by bind, so unbind must follow a bind. Listeners
     * are detached as well as the fields cleared.
     */
    protected void unbind(T target) {
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.tlSearchResult = null;
      target.vpSearchResult = null;
      target.activitySearchResult = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
