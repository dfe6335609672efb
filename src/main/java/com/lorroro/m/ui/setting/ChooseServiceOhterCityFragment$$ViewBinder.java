/*
 * Binds the other-city fragment's recycler view field and attaches debounced click listeners to
 * the back and confirm views, which forward to onClick. The two clickable views get no fields of
 * their own. CityUnbinder holds them only so unbind can remove their listeners. unbind also nulls
 * the list field and succeeds once per unbinder.
 */
package com.lorroro.m.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ChooseServiceOhterCityFragment$$ViewBinder<T extends ChooseServiceOhterCityFragment> implements ViewBinder<T> {

  protected static class CityUnbinder<T extends ChooseServiceOhterCityFragment> implements Unbinder {

    private T target;

    View backView;
    View confirmView;

    protected CityUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      // Only the list is a field on the fragment; the other two views only need their listeners
      // removed.
      target.rvOtherCitys = null;

        backView.setOnClickListener(null);
        confirmView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }

  protected CityUnbinder<T> createUnbinder(T target) {
    return new CityUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CityUnbinder<T> unbinder = createUnbinder(target);
    View view;

    target.rvOtherCitys = finder.castView(finder.findRequiredView(source, R.id.rv_other_citys, "field 'rvOtherCitys'"), R.id.rv_other_citys, "field 'rvOtherCitys'");

    // The description names only the method, since this view is not stored in a fragment field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.pv_custom_options, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

}
