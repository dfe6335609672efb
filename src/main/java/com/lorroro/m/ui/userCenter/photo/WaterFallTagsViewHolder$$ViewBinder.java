/*
 * Binds the single table layout of a WaterFallTagsViewHolder from its id and returns an unbinder
 * that nulls that field. The unbinder keeps its own target reference, so it clears that holder
 * once and throws if unbind is called again.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class WaterFallTagsViewHolder$$ViewBinder<T extends WaterFallTagsViewHolder> implements ViewBinder<T> {
  protected WaterFallTagsViewHolderUnbinder<T> createUnbinder(T target){
    return new WaterFallTagsViewHolderUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    WaterFallTagsViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'");
    // findRequiredView throws if the layout lacks the id. castView then turns the found view into
    // a TableLayout for the field.
    target.tableLayout = finder.castView(view, R.id.tableLayout, "field 'tableLayout'");
    return unbinder;
  }

  protected static class WaterFallTagsViewHolderUnbinder<T extends WaterFallTagsViewHolder>
      implements Unbinder {
    private T target;

    protected WaterFallTagsViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.tableLayout = null;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
