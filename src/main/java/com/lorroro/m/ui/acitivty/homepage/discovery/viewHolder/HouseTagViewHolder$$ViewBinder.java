/*
 * Connects the nine view fields of a HouseTagViewHolder to their views by resource id. Each
 * snake_case id maps to a camelCase field, and the field name is quoted in the lookup so a missing
 * view can be traced. bind assigns the fields one after another and returns an unbinder tied to
 * the holder. unbind nulls all nine fields and forgets the holder, so a second call throws
 * IllegalStateException. No string resources are bound for this holder.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class HouseTagViewHolder$$ViewBinder<T extends HouseTagViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: a layout without this id fails here, during bind, instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_address_user, "field 'tvAddressUser'");
    target.tvAddressUser = finder.castView(view, R.id.tv_address_user, "field 'tvAddressUser'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'");
    target.tvRoom = finder.castView(view, R.id.tv_room, "field 'tvRoom'");
    view = finder.findRequiredView(source, R.id.rl_room, "field 'rlRoom'");
    target.rlRoom = finder.castView(view, R.id.rl_room, "field 'rlRoom'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.rl_size, "field 'rlSize'");
    target.rlSize = finder.castView(view, R.id.rl_size, "field 'rlSize'");
    view = finder.findRequiredView(source, R.id.tv_example, "field 'tvExample'");
    target.tvExample = finder.castView(view, R.id.tv_example, "field 'tvExample'");
    view = finder.findRequiredView(source, R.id.rl_example, "field 'rlExample'");
    target.rlExample = finder.castView(view, R.id.rl_example, "field 'rlExample'");
    // title is cast to the LinearLayout type that the holder declares, so a layout using another
    // view type for this id fails at the cast.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    return unbinder;
  }

  /**
   * An override point so that a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HouseTagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind the target is null, and that null is what rejects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the references so that the holder no longer keeps the views reachable after unbinding.
     */
    protected void unbind(T target) {
      target.tvAddressUser = null;
      target.rlAddress = null;
      target.tvRoom = null;
      target.rlRoom = null;
      target.tvSize = null;
      target.rlSize = null;
      target.tvExample = null;
      target.rlExample = null;
      target.title = null;
    }
  }
}
