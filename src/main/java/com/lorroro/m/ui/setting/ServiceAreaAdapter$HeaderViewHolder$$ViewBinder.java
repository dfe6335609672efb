/*
 * Fills ServiceAreaAdapter.HeaderViewHolder's three view fields: the GPS location text, the
 * select-all icon and the select-all container. bind looks up each id in the source, casts the
 * view to the field's type and stores it on the holder, failing if any id is absent. No listeners
 * are set here; the holder's constructor attaches them once binding is done. The returned unbinder
 * nulls the three fields and works only once.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ServiceAreaAdapter$HeaderViewHolder$$ViewBinder<T extends com.lorroro.m.ui.setting.ServiceAreaAdapter.HeaderViewHolder> implements ViewBinder<T> {
  protected HeaderViewHolderUnbinder<T> createUnbinder(T target) {
    return new HeaderViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    HeaderViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvGpsLocation = finder.castView(finder.findRequiredView(source, R.id.tvGpsLocation, "field 'tvGpsLocation'"), R.id.tvGpsLocation, "field 'tvGpsLocation'");
    target.ivSelectAll = finder.castView(finder.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll'"), R.id.ivSelectAll, "field 'ivSelectAll'");
    // The mixed-case name rlSelectALl is kept as it is because it must match both the holder's
    // field and the layout id.
    target.rlSelectALl = finder.castView(finder.findRequiredView(source, R.id.rlSelectALl, "field 'rlSelectALl'"), R.id.rlSelectALl, "field 'rlSelectALl'");
    return unbinder;
  }

  protected static class HeaderViewHolderUnbinder<T extends com.lorroro.m.ui.setting.ServiceAreaAdapter.HeaderViewHolder> implements Unbinder {
    private T target;

    protected HeaderViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tvGpsLocation = null;
      target.ivSelectAll = null;
      target.rlSelectALl = null;
    }

    @Override
    public final void unbind() {
      // Throws on a second call because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
