/*
 * Lets a user pick a province, city and area in a bottom dialog: this part links that dialog's
 * views and click handlers to its fields and returns an Unbinder that later clears them. bind
 * finds each required view by id in source, casts it to the field's type and stores it on the
 * target. The two tab rows, the close view and the reset view also get a click listener that
 * forwards to target.onClick. Those four clickable views are kept on the unbinder so unbind can
 * remove their listeners. unbind works once per bind, and a second call throws.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ChooseAcceptAreaFragment$$ViewBinder<T extends ChooseAcceptAreaFragment> implements ViewBinder<T> {

  /**
   * Hook for subclasses to supply their own unbinder; bind stores the four clickable views on
   * whatever object this returns.
   */
  protected ChooseAcceptAreaFragmentUnbinder<T> createUnbinder(T target) {
    return new ChooseAcceptAreaFragmentUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChooseAcceptAreaFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that failure; castView then checks the view against the field's type.
    target.tvProvince = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'"), R.id.tv_province, "field 'tvProvince'");
    target.provinceSelector = (View) finder.findRequiredView(source, R.id.province_selector, "field 'provinceSelector'");
    target.tvCity = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
    target.citySelector = (View) finder.findRequiredView(source, R.id.city_selector, "field 'citySelector'");
    // The same view fills llCity and also receives the click handler, so it is looked up once and
    // reused through view.
    view = (View) finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = (LinearLayout) finder.castView(view, R.id.ll_city, "field 'llCity'");
    // Kept on the unbinder because unbind nulls the target field but must still remove this
    // listener.
    unbinder.llCityView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the fragment's
    // single onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvArea = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    target.areaSelector = (View) finder.findRequiredView(source, R.id.area_selector, "field 'areaSelector'");
    view = (View) finder.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = (LinearLayout) finder.castView(view, R.id.ll_area, "field 'llArea'");
    unbinder.llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycleView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    // close and reset have no field on the target, so the unbinder's reference is the only one
    // kept for removing their listeners later.
    unbinder.closeView = view = (View) finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    unbinder.resetView = view = (View) finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Holds the target and the four clickable views between bind and unbind.
   */
  protected static class ChooseAcceptAreaFragmentUnbinder<T extends ChooseAcceptAreaFragment> implements Unbinder {
    private T target;

    View llCityView;
    View llAreaView;
    View closeView;
    View resetView;
    protected ChooseAcceptAreaFragmentUnbinder(T target) { this.target = target; }

    /**
     * Nulls every bound field and detaches the four click listeners; it relies on bind having set
     * all four view references.
     */
    protected void resetFields(T target) {
      target.tvProvince = null;
      target.provinceSelector = null;
      target.tvCity = null;
      target.citySelector = null;
      llCityView.setOnClickListener(null);
      target.llCity = null;
      target.tvArea = null;
      target.areaSelector = null;
      llAreaView.setOnClickListener(null);
      target.llArea = null;
      target.recycleView = null;
      closeView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      // Clearing the target makes this unbinder single-use.
      this.target = null;
    }
  }
}
