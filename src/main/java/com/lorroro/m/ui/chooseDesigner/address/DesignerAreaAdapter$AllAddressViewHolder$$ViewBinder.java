/*
 * Binds the all-address row holder's tag text view from its item view and returns an unbinder that
 * clears it again. bind creates the unbinder first, then looks up the required view and casts it
 * into the holder's field. unbind nulls that field and drops the holder reference, so the pair is
 * good for one bind and one unbind.
 */
package com.lorroro.m.ui.chooseDesigner.address;

import com.lorroro.m.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DesignerAreaAdapter$AllAddressViewHolder$$ViewBinder<T extends DesignerAreaAdapter.AllAddressViewHolder> implements ViewBinder<T> {
  protected static class AllAddressUnbinder<T extends DesignerAreaAdapter.AllAddressViewHolder> implements Unbinder {
    private T target;

    protected AllAddressUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled at the end of the first unbind, so this guard makes a second call fail
      // fast instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvTag = null;
    }
  }

  protected AllAddressUnbinder<T> createUnbinder(T target) {
    return new AllAddressUnbinder<T>(target);
  }

  /**
   * findRequiredView fails when the id is missing from source; the description string only names
   * the field in that failure message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    AllAddressUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    return unbinder;
  }
}
