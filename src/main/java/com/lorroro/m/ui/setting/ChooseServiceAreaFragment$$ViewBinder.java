/*
 * Binds a ChooseServiceAreaFragment's layout to its fields and sends clicks on three of its views
 * to the fragment's onClick. bind looks up each required view by id through the Finder and casts
 * it into the matching field. For the three clickable views it also stores the view in an
 * AreaUnbinder and attaches a DebouncingOnClickListener. The recycler view is bound without a
 * listener. unbind then detaches those listeners and nulls the fields.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ChooseServiceAreaFragment$$ViewBinder<T extends ChooseServiceAreaFragment> implements ViewBinder<T> {

  protected static class AreaUnbinder<T extends ChooseServiceAreaFragment> implements Unbinder {

    private T target;

    View ivBackView;
    View tvNextView;
    View tvConfirmView;

    protected AreaUnbinder(T target) {
      this.target = target;
    }

    /**
     * Needs all three view references that bind stored; listeners are removed before the fields
     * are nulled.
     */
    protected void unbindViews(T target) {
        ivBackView.setOnClickListener(null);
        target.ivBack = null;

        tvNextView.setOnClickListener(null);
        target.tvNext = null;

        tvConfirmView.setOnClickListener(null);
        target.tvConfirm = null;
        target.rvServeciArea = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Target is nulled after the first unbind, so each unbinder can succeed only once and a
      // repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }

  /**
   * Factory hook; bind fills the returned unbinder with the clickable views, so a subclass can
   * supply its own unbinder type.
   */
  protected AreaUnbinder<T> createUnbinder(T target) {
    return new AreaUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AreaUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debounced listener forwards the click, and onClick tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // tvConfirm is looked up under the pv_custom_options id, so the confirm field and its click
    // handler both refer to that view.
    view = finder.findRequiredView(source, R.id.pv_custom_options, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.pv_custom_options, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The list view only needs a field, so it is not recorded in the unbinder.
    target.rvServeciArea = finder.castView(finder.findRequiredView(source, R.id.rv_serveci_area, "field 'rvServeciArea'"), R.id.rv_serveci_area, "field 'rvServeciArea'");
    return unbinder;
  }

}
