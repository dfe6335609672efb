/*
 * Connects a DemandDecorationInfoFragment to the views in its layout. bind looks up seven views
 * and stores them in the fragment's fields. It looks up four clickable views and gives each a
 * listener that forwards the click to the fragment's onViewClicked. The returned ViewUnbinder
 * keeps the target and the four clickable views until unbind, which nulls the fields and removes
 * the listeners. unbind works only once per bind; a second call throws.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LastInputEditText;

// Generated code from Butter Knife. Do not modify!
public class DemandDecorationInfoFragment$$ViewBinder<T extends DemandDecorationInfoFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails when the id is not in the source, and the quoted description names
   * the field or method in the error. The views are cast to the types of the matching fields.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);

    target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
    target.tvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    target.tvBudget = finder.castView(finder.findRequiredView(source, R.id.tv_budget, "field 'tvBudget'"), R.id.tv_budget, "field 'tvBudget'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.llStyle = finder.castView(finder.findRequiredView(source, R.id.ll_style, "field 'llStyle'"), R.id.ll_style, "field 'llStyle'");
    target.flStyle = finder.castView(finder.findRequiredView(source, R.id.fl_style, "field 'flStyle'"), R.id.fl_style, "field 'flStyle'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
    // The clickable views are kept on the unbinder instead of the fragment because the fragment
    // has no fields for them and unbindViews needs them to remove their listeners.
    unbinder.locationView = finder.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks. All four listeners call the same
    // onViewClicked, which tells them apart by view id.
    unbinder.locationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.statusView = finder.findRequiredView(source, R.id.ll_status, "method 'onViewClicked'");
    unbinder.statusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.closeView = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    unbinder.closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.submitView = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    unbinder.submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so bind always returns an unbinder that holds this target.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends DemandDecorationInfoFragment>
      implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to mark the bindings as
     * cleared.
     */
    private T target;

    View locationView;

    View statusView;

    View closeView;

    View submitView;


    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the seven fragment fields, then detaches the four click listeners so the views no
     * longer hold references back to the fragment.
     */
    protected void unbindViews(T target) {
      target.tvCity = null;
      target.tvArea = null;
      target.tvBudget = null;
      target.tvStatus = null;
      target.llStyle = null;
      target.flStyle = null;
      target.loadingView = null;

      locationView.setOnClickListener(null);
      statusView.setOnClickListener(null);
      closeView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }

    @Override public final void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        unbindViews(target);

        // Cleared only after unbindViews succeeds.
        this.target = null;
    }
  }
}
